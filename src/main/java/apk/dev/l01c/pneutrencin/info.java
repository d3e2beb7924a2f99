/*
 * Shows an info screen with two buttons: one opens the admin login activity, the other hands a
 * fixed shop web address to whatever app can view it, usually a browser.
 */
package apk.dev.l01c.pneutrencin;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class info extends AppCompatActivity {

    Button btnAdmin, btnEshop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        //Disable landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        btnAdmin = findViewById(R.id.btnAdmin);
        btnEshop = findViewById(R.id.btnEshop);

        btnAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goAdmin = new Intent(getBaseContext(),loginAdmin.class);
                startActivity(goAdmin);
            }
        });

        btnEshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with a web Uri lets the system choose the handling app;
                // startActivity throws ActivityNotFoundException if none is installed.
                Intent goEshop = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://shop.example/"));
                startActivity(goEshop);
            }
        });

    }
}

/*
 * Grants access to the admin screen either by device identity or through a name and password form.
 * onCreate only starts a FireJSON task with this activity. handle takes a result string and parses
 * it as JSON. It opens the admin activity when the device's ANDROID_ID equals the value stored
 * under admin, developerID or developerID2. Only after those checks does handle find the form
 * views and wire the login button, so the button does nothing before handle has run.
 */
package apk.dev.l01c.pneutrencin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class loginAdmin extends AppCompatActivity {

    Button btnLogin;
    EditText edtName;
    EditText edtPass;

    /**
     * The field initialiser runs at construction, so context is this activity; handle uses it only
     * to reach the content resolver.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_admin);

        //Disable landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        FireJSON fire = new FireJSON(this);
        fire.execute("");
    }

    public void handle(String result) {

        try {
            JSONObject jsonObject;
            try {
                // Text that is not valid JSON falls back to an empty object, so none of the three
                // ids can match and only the form login remains.
                jsonObject = new JSONObject(result);
            } catch (JSONException e) {
                // bez nacitanych dat sa prihlasuje menom a heslom
                jsonObject = new JSONObject();
            }

            if(jsonObject.has("admin")) {
                String theAdmin = jsonObject.getString("admin");
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // The match is exact string equality. A match starts the admin activity, but the
                // method still goes on to check the remaining keys and wire the form.
                if (androidId.equals(theAdmin)) {
                    startActivity(new Intent(getApplicationContext(), admin.class));
                }
            }

            if(jsonObject.has("developerID")) {
                String theDev = jsonObject.getString("developerID");
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (androidId.equals(theDev)) {
                    startActivity(new Intent(getApplicationContext(), admin.class));
                }
            }

            if(jsonObject.has("developerID2")) {
                String theDev2 = jsonObject.getString("developerID2");
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (androidId.equals(theDev2)) {
                    startActivity(new Intent(getApplicationContext(), admin.class));
                }
            }

            edtName = findViewById(R.id.nameAdminLogin);
            edtPass = findViewById(R.id.passAdminLogin);
            btnLogin = findViewById(R.id.loginAdminBtn);

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both fields must equal fixed strings exactly, with no trimming, so leading
                    // or trailing spaces make the login fail.
                    if(edtName.getText().toString().equals("admin") && edtPass.getText().toString().equals("ADMIN_PASSWORD_PLACEHOLDER")) {
                        Toast.makeText(loginAdmin.this, "Prihlásený.", Toast.LENGTH_SHORT).show();
                        Intent goAdmin = new Intent(getBaseContext(), admin.class);
                        startActivity(goAdmin);
                    }
                    else{
                        Toast.makeText(loginAdmin.this, "Zlé meno alebo heslo.", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

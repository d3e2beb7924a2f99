/*
 * Collects a customer's name, tyre size, car and phone number for a slot chosen earlier, writes
 * the booking to Firebase Realtime Database and emails it. The date, database date key and hour
 * arrive as intent extras, and onCreate builds database references from them. The continue button
 * validates the form and writes the fields under either the day's node or a parallel node for
 * later hours. It then starts SendMail, which reads the same form fields and the stored date and
 * hour, and closes the screen only if the mail is sent.
 */
package apk.dev.l01c.pneutrencin;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class order extends AppCompatActivity {

    EditText edtName, edtSize, edtContact, edtCar;
    CheckBox checkBox;
    Button btn;
    /**
     * Copies of the intent extras kept as fields so SendMail can build the mail body from them.
     */
    String dateto, timeto, datedbto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        //Disable landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        btn = findViewById(R.id.contOrder);
        edtName = findViewById(R.id.nameOrder);
        edtSize = findViewById(R.id.sizeOrder);
        edtContact = findViewById(R.id.contactOrder);
        edtCar = findViewById(R.id.carOrder);
        checkBox = findViewById(R.id.radioBut);

        String date = getIntent().getStringExtra("date");
        String dateDb = getIntent().getStringExtra("datedb");
        String time = getIntent().getStringExtra("time");
        System.out.println("datedb: " + dateDb);

        dateto = date;
        datedbto = dateDb;
        timeto = time;

        TextView txt = findViewById(R.id.dateOrder);
        // The hour arrives as a bare number, so :00 is appended for display; hour 16 shows as
        // 16:00.
        txt.setText("Dátum a čas: " + date + ", " + time + ":00");

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference(dateDb);

        // Each booking field lives at the path key/hour/field, so for hour 10 the name goes to
        // <key>/10/name; these references write nothing until setValue is called.
        DatabaseReference refC = database.getReference(dateDb + "/" + time);
        DatabaseReference dateFull = database.getReference(dateDb + "/" + time + "/" + "date");
        DatabaseReference aproved = database.getReference(dateDb + "/" + time + "/" + "aproved");
        DatabaseReference name = database.getReference(dateDb + "/" + time + "/" + "name");
        DatabaseReference number = database.getReference(dateDb + "/" + time + "/" + "number");
        DatabaseReference size = database.getReference(dateDb + "/" + time + "/" + "size");
        DatabaseReference timeDB = database.getReference(dateDb + "/" + time + "/" + "time");
        DatabaseReference car = database.getReference(dateDb + "/" + time + "/" + "car");
        DatabaseReference check = database.getReference(dateDb + "/" + time + "/" + "check");

        // The same field paths under the key with 2 appended, used by the click handler for hours
        // 15 through 19.
        DatabaseReference dateFull2 = database.getReference(dateDb + "2" + "/" + time + "/" + "date");
        DatabaseReference aproved2 = database.getReference(dateDb + "2"+ "/" + time + "/" + "aproved");
        DatabaseReference name2 = database.getReference(dateDb + "2" + "/" + time + "/" + "name");
        DatabaseReference number2 = database.getReference(dateDb + "2" + "/" + time + "/" + "number");
        DatabaseReference size2 = database.getReference(dateDb + "2" + "/" + time + "/" + "size");
        DatabaseReference timeDB2 = database.getReference(dateDb + "2" + "/" + time + "/" + "time");
        DatabaseReference car2 = database.getReference(dateDb + "2" + "/" + time + "/" + "car");
        DatabaseReference check2 = database.getReference(dateDb + "2" + "/" + time + "/" + "check");

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order name, size, car, phone, consent; only the first failing
                // one shows its toast, and nothing is written until all of them pass.
                if(edtName.getText().toString().isEmpty()){
                    Toast.makeText(order.this, "Zadaj meno", Toast.LENGTH_SHORT).show();
                }
                else if(edtSize.getText().toString().isEmpty()){
                    Toast.makeText(order.this, "Zadaj veľkosť pneumatík", Toast.LENGTH_SHORT).show();
                }
                else if(edtCar.getText().toString().isEmpty()){
                    Toast.makeText(order.this, "Zadaj vozidlo", Toast.LENGTH_SHORT).show();
                }
                else if(edtContact.getText().toString().isEmpty()){
                    Toast.makeText(order.this, "Zadaj telefónne číslo", Toast.LENGTH_SHORT).show();
                }
                else if(checkBox.isChecked() == false){
                    Toast.makeText(order.this, "Zaškrknite súhlas so spracovaním osobných údajov", Toast.LENGTH_SHORT).show();
                }
                else{

                    // Hour 16 is written under <key>2/16, while hour 10 goes to <key>/10. The hour
                    // is compared as a string, so only the exact texts 15 to 19 select the second
                    // node.
                    if(   time.equals("15")
                       || time.equals("16")
                       || time.equals("17")
                       || time.equals("18")
                       || time.equals("19")
                    ) {
                        dateFull2.setValue(date);
                        name2.setValue(edtName.getText().toString());
                        number2.setValue(edtContact.getText().toString());
                        size2.setValue(edtSize.getText().toString());
                        car2.setValue(edtCar.getText().toString());
                        // Both branches store check as 1, aproved as 0 (both strings) and the hour
                        // with :00 appended.
                        check2.setValue("1");
                        timeDB2.setValue(time + ":00");
                        aproved2.setValue("0");
                    }
                    else {
                        dateFull.setValue(date);
                        name.setValue(edtName.getText().toString());
                        number.setValue(edtContact.getText().toString());
                        size.setValue(edtSize.getText().toString());
                        car.setValue(edtCar.getText().toString());
                        timeDB.setValue(time + ":00");
                        check.setValue("1");
                        aproved.setValue("0");
                    }

                    // setValue returns without waiting for the server, so the mail and the success
                    // toast follow at once, whether or not the writes later succeed.
                    new SendMail().execute("");
                    Toast.makeText(order.this, "Termín rezervovaný", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Sends the order mail off the UI thread while a non-cancelable progress dialog covers the
     * screen.
     */
    private class SendMail extends AsyncTask<String, Integer, Void> {

        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(order.this,"Prosím čakajte","spracovávam",true,false);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // doInBackground returns even when sending fails or throws, so the dialog is closed in
            // every case.
            progressDialog.dismiss();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // The mail password is read from the JVM system property mail.password.
            Mail m = new Mail("sender@mail.example", System.getProperty("mail.password"));

            String[] toArr = {"orders@mail.example"};
            m.setTo(toArr);
            m.setFrom("APLIKACIA");
            m.setSubject("Prezuj sa Trenčín - app");
            m.setBody("Nová objednávka!!!" + "\n\n\nMeno: " + edtName.getText().toString() +
                    "\nVeľkosť gúm: " + edtSize.getText().toString() + "\nVozidlo: " +
                    edtCar.getText().toString() + "\nKontakt: " + edtContact.getText().toString() +
                    "\nDátum: " + dateto + ", " + timeto + ":00" + "\nSúhlasil: Ano");

            try {
                if (m.send()) {
                    // The screen is closed only after a successful send; on failure the user stays
                    // on the filled form.
                    finish();
                } else {
                    // doInBackground runs on a worker thread, so the failure toast is posted to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(order.this, ":(", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception e) {
                // Exceptions from sending are only logged; the screen stays open and no toast
                // appears.
                Log.e("MailApp", "Could not send email", e);
            }
            return null;
        }
    }
}

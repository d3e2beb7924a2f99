/*
 * Admin screen that opens or closes booking days in the Firebase date tree. onCreate hides the
 * date controls and starts a FireJSON download, whose result arrives in handle. handle writes this
 * device's Android ID to the admin node unless it equals one of the stored developer IDs, then
 * attaches every button listener. Picking a date fills dateToTerm and dateToTermDatabase and
 * reveals the action buttons. Those buttons clear that day, write twelve default slots through
 * makeFireBase, or open dateAdmin with both date strings. Until handle succeeds, no button has a
 * listener.
 */
package apk.dev.l01c.pneutrencin;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class admin extends AppCompatActivity {
    private TextView mDisplayDate;
    private Button mButtonDate;

    /**
     * These three buttons, like the date label, stay hidden until a date is picked.
     */
    private Button btnAdminClear;
    private Button btnAdminFree;
    private Button btnAdminDateFull;

    /**
     * Captures the activity at construction so listeners can reach the content resolver and show
     * toasts, where this would mean the listener itself.
     */
    private Context context = this;

    /**
     * Parsed copy of the whole database from the last FireJSON response, set at the start of
     * handle.
     */
    JSONObject db;
    JSONObject data;

    /**
     * The Firebase handles are created at field initialization, before onCreate. The field named
     * admin shares the class name, so inside this class admin means this reference and admin.this
     * is needed for the activity.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    final DatabaseReference admin = database.getReference("admin");
    /**
     * Points at the date tree; dialogClear removes children of it by key.
     */
    final DatabaseReference databaseRef = database.getReference("date");

    /**
     * Assigned in handle after the date button's listener; this works because onClick reads the
     * field only when the button is tapped.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener;

    /**
     * dateToTerm is the dotted day.month.year text used for display and each slot's date field;
     * dateToTermDatabase is the padded key under date. Both stay null until a date is picked.
     */
    String dateToTerm;
    String dateToTermDatabase;

    /**
     * Starts FireJSON with this activity, so its onPostExecute calls handle; the string passed to
     * execute is appended after "/.json" in the request URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);

        // natocim apku do portrait modu
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mDisplayDate = findViewById(R.id.txtAdminDate);

        mButtonDate = findViewById(R.id.btnAdminDate);
        btnAdminClear = findViewById(R.id.btnAdminClear);
        btnAdminFree = findViewById(R.id.btnAdminFree);
        btnAdminDateFull = findViewById(R.id.btnAdminDateFull);

        // Hiding every date-dependent control means no clear, free or detail action can run before
        // onDateSet fills the date fields.
        mDisplayDate.setVisibility(View.GONE);
        btnAdminFree.setVisibility(View.GONE);
        btnAdminClear.setVisibility(View.GONE);
        btnAdminDateFull.setVisibility(View.GONE);

        // Spustim asynchroniu classu FireJSON
        FireJSON fireJSON = new FireJSON(this);
        // ziskanie dat z databazy cez link
        fireJSON.execute("");
    }

    // Po done execute v FireJSON
    public void handle(String rsp) {
        // Runs on the UI thread from FireJSON.onPostExecute. The "0" string FireJSON returns on
        // failure is not a JSON object, so parsing throws, every listener below is skipped, and
        // the failure toast is shown.
        try {
            //Data premenam na JSONObject
            db = new JSONObject(rsp);
            //Ziskam android_id
            final String android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // nastavim variable
            String androidID = "";
            String androidID2 = "";
            //Ak obsahuje pridem na funkcionalitu admin sekcie
            if(db.has("developerID")) {
                // nastavim aktualny developerID a developerID2
                androidID = db.getString("developerID");
                // getString throws when developerID2 is missing even though developerID exists,
                // which also lands in the catch and leaves the screen without listeners.
                androidID2 = db.getString("developerID2");
                // nemozme sa zhodovat s androidom ktory je v databaze
                if(androidID.equals(android_id) || androidID2.equals(android_id)) {

                }else {
                    // A device matching neither stored ID overwrites the admin node with its own
                    // Android ID, and a matching device writes nothing. The same write happens
                    // when developerID is absent.
                    admin.setValue(android_id);
                }
            }else {
                // Ak neobsahuje polozku developerID (to isto ako keby bola DB prazdna)
                // znamena aj ze som developerom, teda android hned nastavim
                admin.setValue(android_id);
            }

            // Okno ktore vysklakuje po dopiti tlacidla pre vyber datumu
            mButtonDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ziskam si aktualny datum
                    Calendar cal = Calendar.getInstance();
                    // Both Calendar.MONTH and DatePickerDialog use zero-based months, so the
                    // current date is passed unchanged and the picker opens on today.
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    // Vytvorim dialogové okno pre datum
                    DatePickerDialog dialog = new DatePickerDialog(
                            admin.this,
                            AlertDialog.THEME_HOLO_DARK,
                            mDateSetListener,
                            year, month, day);
                    // Pozadie diaklogovej skrinky bude priehladna
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    // zobrazim dialog
                    dialog.show();
                }
            });

            // Listener pre vysklakovaci dialog dátumu
            mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // The picker reports months zero-based, so month index 2 becomes 3 before
                    // either date string is built.
                    month = month + 1;

                    // Revealing the buttons only here guarantees both date fields are set before
                    // any action that builds a database path can be tapped.
                    mDisplayDate.setVisibility(View.VISIBLE);
                    btnAdminClear.setVisibility(View.VISIBLE);
                    btnAdminFree.setVisibility(View.VISIBLE);
                    btnAdminDateFull.setVisibility(View.VISIBLE);

                    // For day 5 and month 3 this gives "5.3." followed by the year, with no
                    // padding.
                    dateToTerm = day + "." + month + "." + year;
                    // The padded key puts day and month in fixed two-digit positions: day 5 and
                    // month 3 give "0503" followed by the year digits. makeFireBase and
                    // dialogClear build their paths from this key.
                    dateToTermDatabase = String.format("%02d%02d%d", day, month, year);

                    String date = "Vybraný dátum: " + day + "." + month + "." + year;
                    mDisplayDate.setText(date);
                }
            };

            // vymaze data z databazy, pre vybrany datum
            btnAdminClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is removed until the user confirms in the dialog.
                    dialogClear();
                }
            });

            // vrati data do databazy, pre vybrany datum
            btnAdminFree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default slots are written only after confirmation.
                    dialogFree();
                }
            });

            // zobrazi mi obrazovku podrobneho prezerania vybraneho dna (intent admin->dateAdmin)
            btnAdminDateFull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes both the display form and the database key of the chosen day, so
                    // dateAdmin does not need to rebuild either.
                    Intent openDateAdmin = new Intent(getBaseContext(), dateAdmin.class);
                    openDateAdmin.putExtra("date", dateToTerm);
                    openDateAdmin.putExtra("datedb", dateToTermDatabase);
                    startActivity(openDateAdmin);
                }
            });
        }catch (JSONException e) {
            e.printStackTrace();
            // After this toast the date button stays visible but has no listener, so the screen
            // does nothing until it is reopened.
            Toast.makeText(context, "Nepodarilo sa načítať údaje.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation, then deletes both nodes of the chosen day: the plain key holding
     * hours 8 to 14 and the key with a "2" suffix holding hours 15 to 19. This is the split
     * makeFireBase writes.
     */
    public void dialogClear()
    {
        // Definicia vlastnej temy AlertDialogu
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        // nastavenie textu spravy
        builder.setMessage("Ste si istý ?");
        // nasatvenie mozoznsti zrusit okno alertu
        builder.setCancelable(true);
        // nastavenie tlcidla ÁNO
        builder.setPositiveButton("Áno",  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // vymazem vybrany den cez databaseRef
                databaseRef.child(dateToTermDatabase).removeValue();
                // Removes the afternoon node; without this line slots 15 to 19 would stay after
                // the morning node is gone.
                databaseRef.child(dateToTermDatabase+"2").removeValue();
                // removeValue is asynchronous and its result is not checked here, so the toast
                // appears as soon as the removals are requested.
                Toast.makeText(context, "Hotovo.", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        // nastavenie tlcidla Zrusit
        builder.setNegativeButton("Zrušiť", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // zobrazim dialog
        builder.show();
    }


    /**
     * Asks for confirmation, then writes default slots for the chosen day through makeFireBase.
     * Each write targets a single leaf, so other children already under those slot nodes are kept.
     */
    public void dialogFree()
    {
        // Definicia vlastnej temy AlertDialogu
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        // nastavenie textu spravy
        builder.setMessage("Ste si istý ?");
        // nasatvenie mozoznsti zrusit okno alertu
        builder.setCancelable(true);
        // nastavenie tlcidla ÁNO
        builder.setPositiveButton("Áno",  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Vytvorenie dna
                makeFireBase();
                // As with clearing, the toast appears right after the writes are requested,
                // without waiting for them to finish.
                Toast.makeText(context, "Hotovo.", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        // nastavenie tlcidla Zrusit
        builder.setNegativeButton("Zrušiť", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // zobrazim dialog
        builder.show();
    }

    // Vytvorenie noveho dna
    // Funkcia sa vola ak sa uzivatel rozhodol ze chce spristupnit den
    void makeFireBase() {
        // 1 DEN = 12 slotov
        // reference date
        DatabaseReference time8Date = database.getReference("date/"+dateToTermDatabase+"/8/date");
        // Builds one reference per field for each of twelve hourly slots, hours 8 to 19. Each path
        // has the form date/key/hour/field, so every setValue below replaces only that one leaf.
        DatabaseReference time9Date = database.getReference("date/"+dateToTermDatabase+"/9/date");
        DatabaseReference time10Date = database.getReference("date/"+dateToTermDatabase+"/10/date");
        DatabaseReference time11Date = database.getReference("date/"+dateToTermDatabase+"/11/date");
        DatabaseReference time12Date = database.getReference("date/"+dateToTermDatabase+"/12/date");
        // The variables time1 to time7 hold hours 13 to 19, so each variable's number is its hour
        // minus 12.
        DatabaseReference time1Date = database.getReference("date/"+dateToTermDatabase+"/13/date");
        DatabaseReference time2Date = database.getReference("date/"+dateToTermDatabase+"/14/date");
        // From hour 15 on, the key gains a "2" suffix, which splits the day across two sibling
        // nodes that dialogClear removes together.
        DatabaseReference time3Date = database.getReference("date/"+dateToTermDatabase+"2/15/date");
        DatabaseReference time4Date = database.getReference("date/"+dateToTermDatabase+"2/16/date");
        DatabaseReference time5Date = database.getReference("date/"+dateToTermDatabase+"2/17/date");
        DatabaseReference time6Date = database.getReference("date/"+dateToTermDatabase+"2/18/date");
        DatabaseReference time7Date = database.getReference("date/"+dateToTermDatabase+"2/19/date");

        //reference aprovad
        DatabaseReference time8Aprovad = database.getReference("date/"+dateToTermDatabase+"/8/aproved");
        // The field key is spelled "aproved"; any code reading these slots must use the same
        // spelling.
        DatabaseReference time9Aprovad = database.getReference("date/"+dateToTermDatabase+"/9/aproved");
        DatabaseReference time10Aprovad = database.getReference("date/"+dateToTermDatabase+"/10/aproved");
        DatabaseReference time11Aprovad = database.getReference("date/"+dateToTermDatabase+"/11/aproved");
        DatabaseReference time12Aprovad = database.getReference("date/"+dateToTermDatabase+"/12/aproved");
        DatabaseReference time1Aprovad = database.getReference("date/"+dateToTermDatabase+"/13/aproved");
        DatabaseReference time2Aprovad = database.getReference("date/"+dateToTermDatabase+"/14/aproved");
        DatabaseReference time3Aprovad = database.getReference("date/"+dateToTermDatabase+"2/15/aproved");
        DatabaseReference time4Aprovad = database.getReference("date/"+dateToTermDatabase+"2/16/aproved");
        DatabaseReference time5Aprovad = database.getReference("date/"+dateToTermDatabase+"2/17/aproved");
        DatabaseReference time6Aprovad = database.getReference("date/"+dateToTermDatabase+"2/18/aproved");
        DatabaseReference time7Aprovad = database.getReference("date/"+dateToTermDatabase+"2/19/aproved");

        //reference name
        DatabaseReference time8Name = database.getReference("date/"+dateToTermDatabase+"/8/name");
        DatabaseReference time9Name = database.getReference("date/"+dateToTermDatabase+"/9/name");
        DatabaseReference time10Name = database.getReference("date/"+dateToTermDatabase+"/10/name");
        DatabaseReference time11Name = database.getReference("date/"+dateToTermDatabase+"/11/name");
        DatabaseReference time12Name = database.getReference("date/"+dateToTermDatabase+"/12/name");
        DatabaseReference time1Name = database.getReference("date/"+dateToTermDatabase+"/13/name");
        DatabaseReference time2Name = database.getReference("date/"+dateToTermDatabase+"/14/name");
        DatabaseReference time3Name = database.getReference("date/"+dateToTermDatabase+"2/15/name");
        DatabaseReference time4Name = database.getReference("date/"+dateToTermDatabase+"2/16/name");
        DatabaseReference time5Name = database.getReference("date/"+dateToTermDatabase+"2/17/name");
        DatabaseReference time6Name = database.getReference("date/"+dateToTermDatabase+"2/18/name");
        DatabaseReference time7Name = database.getReference("date/"+dateToTermDatabase+"2/19/name");

        //reference number
        DatabaseReference time8Number = database.getReference("date/"+dateToTermDatabase+"/8/number");
        DatabaseReference time9Number = database.getReference("date/"+dateToTermDatabase+"/9/number");
        DatabaseReference time10Number = database.getReference("date/"+dateToTermDatabase+"/10/number");
        DatabaseReference time11Number = database.getReference("date/"+dateToTermDatabase+"/11/number");
        DatabaseReference time12Number = database.getReference("date/"+dateToTermDatabase+"/12/number");
        DatabaseReference time1Number = database.getReference("date/"+dateToTermDatabase+"/13/number");
        DatabaseReference time2Number = database.getReference("date/"+dateToTermDatabase+"/14/number");
        DatabaseReference time3Number = database.getReference("date/"+dateToTermDatabase+"2/15/number");
        DatabaseReference time4Number = database.getReference("date/"+dateToTermDatabase+"2/16/number");
        DatabaseReference time5Number = database.getReference("date/"+dateToTermDatabase+"2/17/number");
        DatabaseReference time6Number = database.getReference("date/"+dateToTermDatabase+"2/18/number");
        DatabaseReference time7Number = database.getReference("date/"+dateToTermDatabase+"2/19/number");

        //reference size
        DatabaseReference time8Size = database.getReference("date/"+dateToTermDatabase+"/8/size");
        // Slot numbers and field names follow the same twelve-hour layout in every group; adding
        // an hour means adding one reference in each of the seven groups.
        DatabaseReference time9Size = database.getReference("date/"+dateToTermDatabase+"/9/size");
        DatabaseReference time10Size = database.getReference("date/"+dateToTermDatabase+"/10/size");
        DatabaseReference time11Size = database.getReference("date/"+dateToTermDatabase+"/11/size");
        DatabaseReference time12Size = database.getReference("date/"+dateToTermDatabase+"/12/size");
        DatabaseReference time1Size = database.getReference("date/"+dateToTermDatabase+"/13/size");
        DatabaseReference time2Size = database.getReference("date/"+dateToTermDatabase+"/14/size");
        DatabaseReference time3Size = database.getReference("date/"+dateToTermDatabase+"2/15/size");
        DatabaseReference time4Size = database.getReference("date/"+dateToTermDatabase+"2/16/size");
        DatabaseReference time5Size = database.getReference("date/"+dateToTermDatabase+"2/17/size");
        DatabaseReference time6Size = database.getReference("date/"+dateToTermDatabase+"2/18/size");
        DatabaseReference time7Size = database.getReference("date/"+dateToTermDatabase+"2/19/size");
        //reference time

        DatabaseReference time8Time = database.getReference("date/"+dateToTermDatabase+"/8/time");
        DatabaseReference time9Time = database.getReference("date/"+dateToTermDatabase+"/9/time");
        DatabaseReference time10Time = database.getReference("date/"+dateToTermDatabase+"/10/time");
        DatabaseReference time11Time = database.getReference("date/"+dateToTermDatabase+"/11/time");
        DatabaseReference time12Time = database.getReference("date/"+dateToTermDatabase+"/12/time");
        DatabaseReference time1Time = database.getReference("date/"+dateToTermDatabase+"/13/time");
        DatabaseReference time2Time = database.getReference("date/"+dateToTermDatabase+"/14/time");
        DatabaseReference time3Time = database.getReference("date/"+dateToTermDatabase+"2/15/time");
        DatabaseReference time4Time = database.getReference("date/"+dateToTermDatabase+"2/16/time");
        DatabaseReference time5Time = database.getReference("date/"+dateToTermDatabase+"2/17/time");
        DatabaseReference time6Time = database.getReference("date/"+dateToTermDatabase+"2/18/time");
        DatabaseReference time7Time = database.getReference("date/"+dateToTermDatabase+"2/19/time");
        //reference car
        DatabaseReference time8Car = database.getReference("date/"+dateToTermDatabase+"/8/car");
        // Car is the last of the seven fields per slot: date, aproved, name, number, size, time
        // and car.
        DatabaseReference time9Car = database.getReference("date/"+dateToTermDatabase+"/9/car");
        DatabaseReference time10Car = database.getReference("date/"+dateToTermDatabase+"/10/car");
        DatabaseReference time11Car = database.getReference("date/"+dateToTermDatabase+"/11/car");
        DatabaseReference time12Car = database.getReference("date/"+dateToTermDatabase+"/12/car");
        DatabaseReference time1Car = database.getReference("date/"+dateToTermDatabase+"/13/car");
        DatabaseReference time2Car = database.getReference("date/"+dateToTermDatabase+"/14/car");
        DatabaseReference time3Car = database.getReference("date/"+dateToTermDatabase+"2/15/car");
        DatabaseReference time4Car = database.getReference("date/"+dateToTermDatabase+"2/16/car");
        DatabaseReference time5Car = database.getReference("date/"+dateToTermDatabase+"2/17/car");
        DatabaseReference time6Car = database.getReference("date/"+dateToTermDatabase+"2/18/car");
        DatabaseReference time7Car = database.getReference("date/"+dateToTermDatabase+"2/19/car");
        // set data
        // od 8 rano -> 7 vecer 12 slotov, kazdy slot zvlast
        // 8:00
        time8Time.setValue("8:00");
        // Each new slot starts with name, car, number and size set to "Nepracujem", aproved set to
        // "1", its hour as text and the dotted date.
        time8Name.setValue("Nepracujem");
        time8Car.setValue("Nepracujem");
        time8Aprovad.setValue("1");
        time8Number.setValue("Nepracujem");
        time8Size.setValue("Nepracujem");
        // The slot's date field stores the dotted display form from dateToTerm, not the padded key
        // used in the path.
        time8Date.setValue(dateToTerm);

        // 9:00
        time9Time.setValue("9:00");
        // Each setValue is an independent write, not one combined update of the slot.
        time9Name.setValue("Nepracujem");
        time9Car.setValue("Nepracujem");
        time9Aprovad.setValue("1");
        time9Number.setValue("Nepracujem");
        time9Size.setValue("Nepracujem");
        time9Date.setValue(dateToTerm);

        // 10:00
        time10Time.setValue("10:00");
        time10Name.setValue("Nepracujem");
        time10Car.setValue("Nepracujem");
        time10Aprovad.setValue("1");
        time10Number.setValue("Nepracujem");
        time10Size.setValue("Nepracujem");
        time10Date.setValue(dateToTerm);

        // 11:00
        time11Time.setValue("11:00");
        time11Name.setValue("Nepracujem");
        time11Car.setValue("Nepracujem");
        time11Aprovad.setValue("1");
        time11Number.setValue("Nepracujem");
        time11Size.setValue("Nepracujem");
        time11Date.setValue(dateToTerm);

        // 12:00
        time12Time.setValue("12:00");
        time12Name.setValue("Nepracujem");
        time12Car.setValue("Nepracujem");
        time12Aprovad.setValue("1");
        time12Number.setValue("Nepracujem");
        time12Size.setValue("Nepracujem");
        time12Date.setValue(dateToTerm);

        // 13:00
        time1Time.setValue("13:00");
        // The 13:00 slot is the first one written through the time1 variables, but it still lands
        // under the plain key.
        time1Name.setValue("Nepracujem");
        time1Car.setValue("Nepracujem");
        time1Aprovad.setValue("1");
        time1Number.setValue("Nepracujem");
        time1Size.setValue("Nepracujem");
        time1Date.setValue(dateToTerm);

        // 14:00
        time2Time.setValue("14:00");
        time2Name.setValue("Nepracujem");
        time2Car.setValue("Nepracujem");
        time2Aprovad.setValue("1");
        time2Number.setValue("Nepracujem");
        time2Size.setValue("Nepracujem");
        time2Date.setValue(dateToTerm);

        // 15:00
        time3Time.setValue("15:00");
        // 15:00 is the first slot written under the key with the "2" suffix.
        time3Name.setValue("Nepracujem");
        time3Car.setValue("Nepracujem");
        time3Aprovad.setValue("1");
        time3Number.setValue("Nepracujem");
        time3Size.setValue("Nepracujem");
        time3Date.setValue(dateToTerm);

        // 16:00
        time4Time.setValue("16:00");
        time4Name.setValue("Nepracujem");
        time4Car.setValue("Nepracujem");
        time4Aprovad.setValue("1");
        time4Number.setValue("Nepracujem");
        time4Size.setValue("Nepracujem");
        time4Date.setValue(dateToTerm);

        // 17:00
        time5Time.setValue("17:00");
        time5Name.setValue("Nepracujem");
        time5Car.setValue("Nepracujem");
        time5Aprovad.setValue("1");
        time5Number.setValue("Nepracujem");
        time5Size.setValue("Nepracujem");
        time5Date.setValue(dateToTerm);

        // 18:00
        time6Time.setValue("18:00");
        time6Name.setValue("Nepracujem");
        time6Car.setValue("Nepracujem");
        time6Aprovad.setValue("1");
        time6Number.setValue("Nepracujem");
        time6Size.setValue("Nepracujem");
        time6Date.setValue(dateToTerm);

        // 19:00
        time7Time.setValue("19:00");
        // 19:00 is the last slot, so a freed day has exactly twelve entries, seven under the plain
        // key and five under the suffixed one.
        time7Name.setValue("Nepracujem");
        time7Car.setValue("Nepracujem");
        time7Aprovad.setValue("1");
        time7Number.setValue("Nepracujem");
        time7Size.setValue("Nepracujem");
        time7Date.setValue(dateToTerm);
    }
}

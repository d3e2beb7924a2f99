/*
 * Manages the twelve hourly booking slots of one day, hours 8 through 19, stored in a Firebase
 * Realtime Database tree under "date". onCreate takes two intent extras, a readable date and the
 * day's database key, shows a progress dialog for a fixed three seconds and starts a FireJSON2
 * load. handle then parses a JSON text whose top-level "date" object holds the day, colours each
 * slot button by its approval flag and points each button at its own dialog method. Hours 8 to 14
 * sit under the day key, and hours 15 to 19 sit under the same key with "2" appended. Each dialog
 * shows the booking from the load-time text and can approve it, delete the slot node, or fill the
 * slot with a placeholder, writing straight to the database. Only delete and the refresh button
 * start a new load.
 */
package apk.dev.l01c.pneutrencin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the two intent extras and the last parsed "date" object as fields. The slot buttons are
 * not fields: onCreate and handle each look them up by id, and each dialog method builds its own
 * database reference.
 */
public class dateAdmin extends AppCompatActivity {
  /**
   * handle sets this to the top-level "date" object of the parsed text, first for the morning
   * lookup and again for the afternoon lookup. The dialog methods use local copies instead of this
   * field.
   */
  JSONObject buff;
  /**
   * Each dialog method assigns check before it builds its message. datefordb is the day key under
   * "date", taken from the "datedb" extra. dateToTerm is the readable date from the "date" extra;
   * it is written into placeholder bookings and passed on by refresh.
   */
  String check,  datefordb, dateToTerm;
  /**
   * A field so that the delayed Runnable posted in onCreate can reach the dialog and close it.
   */
  ProgressDialog progressDialog;
  final String datedb = "date" + "/" + datefordb;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflates the layout that holds every id looked up below; findViewById called before this
    // line would find nothing.
    setContentView(R.layout.activity_date_admin);
    // Fixes the screen to portrait, so turning the device does not switch the layout's
    // orientation.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // Both extras are read here and again at the start of every dialog method. If "datedb" is
    // absent the field is null, and every key and path built from it by concatenation contains the
    // text null, for example date/null/8.
    this.datefordb = getIntent().getStringExtra("datedb");
    // The readable date, kept so that refresh can pass it on and the placeholder action can store
    // it.
    this.dateToTerm = getIntent().getStringExtra("date");

    // The label reads the extra directly rather than the field; a missing "date" extra shows as
    // the word null after the prefix.
    String selectedDateOnScreen = "Vybraný dátum: " + getIntent().getStringExtra("date");
    TextView txtDate = findViewById(R.id.txtDateAdmin);
    txtDate.setText(selectedDateOnScreen);

    // These locals are used only to enable the buttons. handle looks up the same ids again because
    // these locals go out of scope when onCreate returns.
    final Button btnAdmin1 = findViewById(R.id.btnAdmin1);
    final Button btnAdmin2 = findViewById(R.id.btnAdmin2);
    final Button btnAdmin3 = findViewById(R.id.btnAdmin3);
    final Button btnAdmin4 = findViewById(R.id.btnAdmin4);
    final Button btnAdmin5 = findViewById(R.id.btnAdmin5);
    final Button btnAdmin6 = findViewById(R.id.btnAdmin6);
    final Button btnAdmin7 = findViewById(R.id.btnAdmin7);
    final Button btnAdmin8 = findViewById(R.id.btnAdmin8);
    final Button btnAdmin9 = findViewById(R.id.btnAdmin9);
    final Button btnAdmin10 = findViewById(R.id.btnAdmin10);
    final Button btnAdmin11 = findViewById(R.id.btnAdmin11);
    final Button btnAdmin12 = findViewById(R.id.btnAdmin12);
    final Button btnRefresh = findViewById(R.id.refreshAdmin);
    // All twelve buttons are enabled here, but no click listener is attached yet, so a tap before
    // handle has run does nothing.
    btnAdmin1.setEnabled(true);
    btnAdmin2.setEnabled(true);
    btnAdmin3.setEnabled(true);
    btnAdmin4.setEnabled(true);
    btnAdmin5.setEnabled(true);
    btnAdmin6.setEnabled(true);
    btnAdmin7.setEnabled(true);
    btnAdmin8.setEnabled(true);
    btnAdmin9.setEnabled(true);
    btnAdmin10.setEnabled(true);
    btnAdmin11.setEnabled(true);
    btnAdmin12.setEnabled(true);

    // Indeterminate and not cancelable, so the back key cannot close it; only the delayed Runnable
    // below does.
    progressDialog = ProgressDialog.show(dateAdmin.this, "Prosím čakajte", "spracovávam", true, false);
    // Created on the main thread inside onCreate, so the posted Runnable also runs on the main
    // thread, where closing a dialog is allowed.
    final Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Closes the dialog after a fixed 3000 ms, whether or not the load has delivered anything.
        // A slower load finishes after the dialog is gone, and a faster one still leaves the
        // dialog up for the full three seconds.
        progressDialog.dismiss();
      }
    }, 3000);

    // Starts the load with this activity as its argument. The buttons get their colours and
    // listeners only when handle receives the resulting text.
    FireJSON2 firejson = new FireJSON2(this);
    firejson.execute(""); 

    }
    /**
     * Takes the JSON text of the database snapshot, colours the slot buttons and then wires their
     * click handlers. Every listener is attached after all the parsing, so a JSONException
     * anywhere above the listener block leaves the buttons with no handlers; the user is told that
     * loading failed.
     */
    public void handle(final String response){

      // Prints the raw text before any parsing, so text that later fails to parse still appears in
      // the log.
      System.out.println(response);
    try {
      // Same ids as in onCreate, looked up again because onCreate's locals are no longer in scope.
      final Button btnAdmin1 = findViewById(R.id.btnAdmin1);
      final Button btnAdmin2 = findViewById(R.id.btnAdmin2);
      final Button btnAdmin3 = findViewById(R.id.btnAdmin3);
      final Button btnAdmin4 = findViewById(R.id.btnAdmin4);
      final Button btnAdmin5 = findViewById(R.id.btnAdmin5);
      final Button btnAdmin6 = findViewById(R.id.btnAdmin6);
      final Button btnAdmin7 = findViewById(R.id.btnAdmin7);
      final Button btnAdmin8 = findViewById(R.id.btnAdmin8);
      final Button btnAdmin9 = findViewById(R.id.btnAdmin9);
      final Button btnAdmin10 = findViewById(R.id.btnAdmin10);
      final Button btnAdmin11 = findViewById(R.id.btnAdmin11);
      final Button btnAdmin12 = findViewById(R.id.btnAdmin12);
      final Button btnRefresh = findViewById(R.id.refreshAdmin);

          // Throws JSONException when the text is not a JSON object, for example when it starts
          // with a square bracket. Control then jumps to the catch at the end of handle.
          JSONObject db = new JSONObject(response);

        System.out.println("!!!!!!!db!!!!!!!!!" + db);
        System.out.println("!!!!!!!datefordb!!!!!!!!!" + datefordb);
        System.out.println("!!!!!!!datedb!!!!!!!!!" + datedb);

        // The "date" object and the day key must both exist. Otherwise the whole morning block is
        // skipped and buttons 1 to 7 keep the look the layout gives them.
        if (db.has("date")) {
            buff = db.getJSONObject("date");
            if (buff.has(datefordb)) {

              // The same object as buff.getJSONObject(datefordb), fetched again through db.
              JSONObject day = db.getJSONObject("date").getJSONObject(datefordb);
              System.out.println("!!!!!!!!!!!!!!!!!!!" + day);
              // Morning keys are hour numbers written as text. Key "8" drives btnAdmin1, and in
              // general button n shows hour n + 7, so btnAdmin5 shows key "12".
              if(day.has("8")) {
                JSONObject jo = day.getJSONObject("8");
                // A slot with no aproved child leaves its button unchanged, even when the slot has
                // a name.
                if (jo.has("aproved")) {
                  // The flag is compared as text. Only "1" counts as approved and paints the
                  // button red; any other value, such as "0", paints it yellow.
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin1.setBackgroundColor(Color.RED);
                    btnAdmin1.setEnabled(true);
                    // Once aproved exists, name is required as well; a slot with aproved but no
                    // name throws here.
                    btnAdmin1.setText(jo.getString("name"));
                  } else {
                    // Only the yellow branch sets the text colour; the red branch keeps the
                    // layout's text colour.
                    btnAdmin1.setBackgroundColor(Color.YELLOW);
                    btnAdmin1.setTextColor(Color.BLACK);
                    btnAdmin1.setEnabled(true);
                    btnAdmin1.setText(jo.getString("name"));
                  }

                }

              }
              // Key "9" drives btnAdmin2 under the same red and yellow rule.
              if(day.has("9")) {
                JSONObject jo = day.getJSONObject("9");
                if (jo.has("aproved")) {
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin2.setBackgroundColor(Color.RED);
                    btnAdmin2.setEnabled(true);
                    btnAdmin2.setText(jo.getString("name"));
                  } else {
                    btnAdmin2.setBackgroundColor(Color.YELLOW);
                    btnAdmin2.setTextColor(Color.BLACK);
                    btnAdmin2.setEnabled(true);
                    btnAdmin2.setText(jo.getString("name"));
                  }

                }

              }
              // Key "10" drives btnAdmin3.
              if(day.has("10")) {
                JSONObject jo = day.getJSONObject("10");
                if (jo.has("aproved")) {
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin3.setBackgroundColor(Color.RED);
                    btnAdmin3.setEnabled(true);
                    btnAdmin3.setText(jo.getString("name"));
                  } else {
                    btnAdmin3.setBackgroundColor(Color.YELLOW);
                    btnAdmin3.setTextColor(Color.BLACK);
                    btnAdmin3.setEnabled(true);
                    btnAdmin3.setText(jo.getString("name"));
                  }

                }

              }
              // Key "11" drives btnAdmin4.
              if(day.has("11")) {
                JSONObject jo = day.getJSONObject("11");
                if (jo.has("aproved")) {
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin4.setBackgroundColor(Color.RED);
                    btnAdmin4.setEnabled(true);
                    btnAdmin4.setText(jo.getString("name"));
                  } else {
                    btnAdmin4.setBackgroundColor(Color.YELLOW);
                    btnAdmin4.setTextColor(Color.BLACK);
                    btnAdmin4.setEnabled(true);
                    btnAdmin4.setText(jo.getString("name"));
                  }

                }

              }
              // Key "12" drives btnAdmin5. Here the label is set before the button is enabled,
              // which gives the same end state as the other slots.
              if(day.has("12")) {
                JSONObject jo = day.getJSONObject("12");
                if (jo.has("aproved")) {
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin5.setBackgroundColor(Color.RED);
                    btnAdmin5.setText(jo.getString("name"));
                    btnAdmin5.setEnabled(true);
                  } else {
                    btnAdmin5.setBackgroundColor(Color.YELLOW);
                    btnAdmin5.setTextColor(Color.BLACK);
                    btnAdmin5.setEnabled(true);
                    btnAdmin5.setText(jo.getString("name"));
                  }

                }

              }
              // Key "13" drives btnAdmin6.
              if(day.has("13")) {
                JSONObject jo = day.getJSONObject("13");
                if (jo.has("aproved")) {
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin6.setBackgroundColor(Color.RED);
                    btnAdmin6.setEnabled(true);
                    btnAdmin6.setText(jo.getString("name"));
                  } else {
                    btnAdmin6.setBackgroundColor(Color.YELLOW);
                    btnAdmin6.setTextColor(Color.BLACK);
                    btnAdmin6.setEnabled(true);
                    btnAdmin6.setText(jo.getString("name"));
                  }

                }

              }
              // Key "14" drives btnAdmin7, the last morning slot; hours 15 to 19 are never looked
              // for under the plain day key.
              if(day.has("14")) {
                JSONObject jo = day.getJSONObject("14");
                if (jo.has("aproved")) {
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin7.setBackgroundColor(Color.RED);
                    btnAdmin7.setEnabled(true);
                    btnAdmin7.setText(jo.getString("name"));
                  } else {
                    btnAdmin7.setBackgroundColor(Color.YELLOW);
                    btnAdmin7.setTextColor(Color.BLACK);
                    btnAdmin7.setEnabled(true);
                    btnAdmin7.setText(jo.getString("name"));
                  }

                }

              }

              }




        }







    // afternoon slots (15-19) are stored under the date key with a "2" suffix
    buff = db.has("date") ? db.getJSONObject("date") : new JSONObject();
            // buff is reloaded just above so that this check stands on its own. It runs even when
            // the plain day key is missing, and when the text has no "date" object buff is an
            // empty JSONObject whose has returns false. With a day key D, the key looked for is
            // D2.
            if (buff.has(datefordb + "2")) {


              // Read through db again, which gives the same object as buff.getJSONObject(datefordb
              // + "2").
              JSONObject afternoon = db.getJSONObject("date").getJSONObject(datefordb + "2");
              System.out.println("!!!!!!!!!!!!!!!!!!!" + afternoon);
              // Key "15" under the afternoon node drives btnAdmin8. The n + 7 rule holds here too,
              // so btnAdmin12 shows "19".
              if(afternoon.has("15")) {
                JSONObject jo = afternoon.getJSONObject("15");
                if (jo.has("aproved")) {
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin8.setBackgroundColor(Color.RED);
                    btnAdmin8.setEnabled(true);
                    btnAdmin8.setText(jo.getString("name"));
                  } else {
                    btnAdmin8.setBackgroundColor(Color.YELLOW);
                    btnAdmin8.setTextColor(Color.BLACK);
                    btnAdmin8.setEnabled(true);
                    btnAdmin8.setText(jo.getString("name"));
                  }

                }

              }
              // Key "16" drives btnAdmin9.
              if(afternoon.has("16")) {
                JSONObject jo = afternoon.getJSONObject("16");
                if (jo.has("aproved")) {
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin9.setBackgroundColor(Color.RED);
                    btnAdmin9.setEnabled(true);
                    btnAdmin9.setText(jo.getString("name"));
                  } else {
                    btnAdmin9.setBackgroundColor(Color.YELLOW);
                    btnAdmin9.setTextColor(Color.BLACK);
                    btnAdmin9.setEnabled(true);
                    btnAdmin9.setText(jo.getString("name"));
                  }

                }

              }
              // Key "17" drives btnAdmin10.
              if(afternoon.has("17")) {
                JSONObject jo = afternoon.getJSONObject("17");
                if (jo.has("aproved")) {
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin10.setBackgroundColor(Color.RED);
                    btnAdmin10.setEnabled(true);
                    btnAdmin10.setText(jo.getString("name"));
                  } else {
                    btnAdmin10.setBackgroundColor(Color.YELLOW);
                    btnAdmin10.setTextColor(Color.BLACK);
                    btnAdmin10.setEnabled(true);
                    btnAdmin10.setText(jo.getString("name"));
                  }

                }

              }
              // Key "18" drives btnAdmin11.
              if(afternoon.has("18")) {
                JSONObject jo = afternoon.getJSONObject("18");
                if (jo.has("aproved")) {
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin11.setBackgroundColor(Color.RED);
                    btnAdmin11.setEnabled(true);
                    btnAdmin11.setText(jo.getString("name"));
                  } else {
                    btnAdmin11.setBackgroundColor(Color.YELLOW);
                    btnAdmin11.setTextColor(Color.BLACK);
                    btnAdmin11.setEnabled(true);
                    btnAdmin11.setText(jo.getString("name"));
                  }

                }

              }
              // Key "19" drives btnAdmin12, the last slot on the screen.
              if(afternoon.has("19")) {
                JSONObject jo = afternoon.getJSONObject("19");
                if (jo.has("aproved")) {
                  if (jo.getString("aproved").equals("1")) {
                    btnAdmin12.setBackgroundColor(Color.RED);
                    btnAdmin12.setEnabled(true);
                    btnAdmin12.setText(jo.getString("name"));
                  } else {
                    btnAdmin12.setBackgroundColor(Color.YELLOW);
                    btnAdmin12.setTextColor(Color.BLACK);
                    btnAdmin12.setEnabled(true);
                    btnAdmin12.setText(jo.getString("name"));
                  }

                }

              }
            }


    getIntent().getStringExtra("date");
    // Each handler gets this same response text, so dialogs show the data as it was at load time.
    // Writes made from a dialog do not repaint the buttons or change later dialogs until the
    // screen is reloaded with the refresh button.
    btnAdmin1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin1 opens the 8 o'clock dialog. setOnClickListener keeps one listener per view, so
        // each later run of handle replaces these handlers with ones bound to that run's text.
        dialog8(response);
      }
    });

    btnAdmin2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin2 opens the 9 o'clock dialog.
        dialog9(response);
      }
    });

    btnAdmin3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin3 opens the 10 o'clock dialog.
        dialog10(response);
      }
    });

    btnAdmin4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin4 opens the 11 o'clock dialog.
        dialog11(response);
      }
    });

    btnAdmin5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin5 opens the 12 o'clock dialog.
        dialog12(response);
      }
    });

    btnAdmin6.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin6 opens the 13 o'clock dialog.
        dialog13(response);
      }
    });

    btnAdmin7.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin7 opens the 14 o'clock dialog.
        dialog14(response);
      }
    });

    btnAdmin8.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin8 opens the 15 o'clock dialog, the first one that reads the day key with "2"
        // appended.
        dialog15(response);
      }
    });

    btnAdmin9.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin9 opens the 16 o'clock dialog.
        dialog16(response);
      }
    });

    btnAdmin10.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin10 opens the 17 o'clock dialog.
        dialog17(response);
      }
    });

    btnAdmin11.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin11 opens the 18 o'clock dialog.
        dialog18(response);
      }
    });

    btnAdmin12.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // btnAdmin12 opens the 19 o'clock dialog.
        dialog19(response);
      }
    });

    // Unlike the slot buttons, refresh ignores the response text and needs only the two fields.
    btnRefresh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Reload by starting a fresh instance of this screen with the same two extras and closing
        // this one. The new instance fetches the data again and repaints all slots.
        Intent goToNextActivity = new Intent(getBaseContext(), dateAdmin.class);
        // Uses the same extra names that onCreate reads, so the new instance builds the same keys
        // and paths.
        goToNextActivity.putExtra("date", dateToTerm);
        goToNextActivity.putExtra("datedb", datefordb);
        startActivity(goToNextActivity);
        // Finishing this instance means the back key does not return to a screen with the old
        // colours.
        finish();
      }
    });

  } catch (JSONException e) {
    // Reached when the text is not valid JSON or a slot read above fails. The stack trace goes to
    // the log and the toast tells the user that loading failed.
    e.printStackTrace();
    Toast.makeText(dateAdmin.this, "Nepodarilo sa načítať údaje.", Toast.LENGTH_SHORT).show();
  }
  }
  /**
   * Builds the dialog for the 8 o'clock slot from the given snapshot text and binds its three
   * buttons to the live node date/<day key>/8. Nothing is written until a button is pressed, and
   * the message shows the snapshot, not the database at the time of the tap.
   */
  public void dialog8(final String response) {

    try {
      // Reads the same extras as onCreate, so the fields keep the values they already had; the
      // button listeners below read these fields when tapped.
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      // A new builder on every tap, so each tap gets a fresh dialog with its own listeners, styled
      // with MyDialogTheme.
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // The path for slot 8: with a day key D it is date/D/8, the same node that handle reads for
      // btnAdmin1. Creating the reference does not read or write anything.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "/8");

      // Parses the text again. If it is not a JSON object, the catch at the end runs and no dialog
      // appears.
      JSONObject db = new JSONObject(response);
      // When the text has no "date" key, no message is set at all and the dialog shows only its
      // three buttons.
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        if(buffer.has(datefordb)) {

          JSONObject day = buffer.getJSONObject(datefordb);
          if (day.has("8")) {
            JSONObject jo = day.getJSONObject("8");
            // Each getString throws when its key is missing, so all seven fields must exist for
            // the dialog to appear. One missing field sends control to the catch, which logs the
            // error and skips show.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            // aproved is read only here, but reading it still makes that key required.
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            // check is a field shared by all the dialog methods; each one sets it to "Ano" before
            // building its message.
            check = "Ano";

            // Seven labelled lines in Slovak. Date and time share one line, joined by a comma and
            // a space, so a date value and "8:00" appear as that value followed by ", 8:00".
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            // The back key or a tap outside closes the dialog without writing anything.
            alert.setCancelable(true);
          }
          else {
            // The slot key is absent. The buttons are still attached below, so delete and the
            // placeholder action still act on the empty slot.
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          // The day key is absent from the snapshot, so the same not-found message is shown.
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }

      // Approve checks the snapshot text again, not the live database, before it writes.
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb)) {

                JSONObject day = buffer.getJSONObject(datefordb);
                if (day.has("8")) {
                  // Writes only when the snapshot slot has a name. A slot without a name gets no
                  // write but still reports "Hotovo.".
                  if (day.getJSONObject("8").has("name")) {
                    // Sets only the aproved child; the booking's other children stay as they are,
                    // and handle paints the slot red after the next load.
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();

                }
                else {
                  // The slot is absent from the snapshot, so nothing is written.
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          // Runs on every path: after branches that already dismissed, and after a swallowed
          // JSONException, which shows no toast.
          dialog.dismiss();
        }
      });

      // Delete removes the whole slot node. It runs without checking the snapshot, and removing a
      // node that does not exist changes nothing in the database. The snapshot is then loaded
      // again, so no dialog shows or approves the deleted booking.
      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Removes the slot node and all of its children in one call.
          myRef.removeValue();
          // A new FireJSON2 is built for this reload, as in onCreate.
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      // Fills the slot with a placeholder that marks the hour as not worked. It is approved and
      // has "Nepracujem" in each text field, so after the next load handle paints it red with that
      // label.
      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Seven separate setValue calls, each its own write rather than one atomic update.
          // Children not named here keep their old values, and an empty slot gains exactly these
          // children.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          // Stores the readable date from the "date" extra, not the day key used in the path.
          myRef.child("date").setValue(dateToTerm);
          // Fixed to this slot's hour, 8, in H:MM form.
          myRef.child("time").setValue("8:00");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      // Reached only when nothing above threw a JSONException.
      alert.show();

    } catch (JSONException e) {
      // A parse or field failure ends here with only a log entry; the user sees no dialog and no
      // toast.
      e.printStackTrace();
    }
  }
  /**
   * The same dialog as dialog8, for the 9 o'clock slot: it reads key "9" of the day node and acts
   * on date/<day key>/9.
   */
  public void dialog9(final String response) {
    try {
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // With a day key D the path is date/D/9, the node behind btnAdmin2.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "/9");

      // If the text does not parse, control goes to the catch and the tap shows nothing.
      JSONObject db = new JSONObject(response);
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        if(buffer.has(datefordb)) {

          JSONObject day = buffer.getJSONObject(datefordb);
          if (day.has("9")) {
            JSONObject jo = day.getJSONObject("9");
            // All seven fields, aproved included, must exist, or the catch runs and the dialog is
            // never shown.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            check = "Ano";

            // Same layout as every slot dialog; the time field comes from the stored booking, not
            // from the hour of this slot.
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            alert.setCancelable(true);
          }
          else {
            // No key "9" in the day node. The buttons still work, and deleting a node that does
            // not exist changes nothing.
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }



      // Approve checks the snapshot text taken at load time, not the live database.
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb)) {

                JSONObject day = buffer.getJSONObject(datefordb);
                if (day.has("9")) {
                  // The name check decides whether the write happens; the "Hotovo." toast below
                  // appears either way.
                  if (day.getJSONObject("9").has("name")) {
                    // Marks the booking approved, so the next load paints btnAdmin2 red.
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
                }
                else {
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          // The final dismiss runs after every branch, including a swallowed parse failure.
          dialog.dismiss();
        }
      });

      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Deletes the whole 9 o'clock node together with its children.
          myRef.removeValue();
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });

      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // The placeholder writes are separate calls, so a failure part way through can leave
          // some children written and others not.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          myRef.child("date").setValue(dateToTerm);
          // The hour of this slot, 9, in H:MM form.
          myRef.child("time").setValue("9:00");
          // As an eighth child, check is set to "0" alongside the placeholder fields.
          myRef.child("check").setValue("0");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.show();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * The 10 o'clock dialog: it reads key "10" of the day node, acts on date/<day key>/10 and
   * follows the same steps as dialog8.
   */
  public void dialog10(final String response) {
    try {
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // With a day key D the path is date/D/10, the node behind btnAdmin3.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "/10");

      JSONObject db = new JSONObject(response);
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        if(buffer.has(datefordb)) {

          JSONObject day = buffer.getJSONObject(datefordb);
          if (day.has("10")) {
            JSONObject jo = day.getJSONObject("10");
            // getString throws on a missing key, so a booking without, for example, a size field
            // never opens a dialog.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            check = "Ano";

            // The message is built only in this branch; the other branches set a fixed not-found
            // text.
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            alert.setCancelable(true);
          }
          else {
            // Key "10" is missing from the snapshot, which is the case when the slot is free at
            // load time.
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }




      // The positive action writes only when the snapshot holds a named booking for key "10".
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb)) {

                JSONObject day = buffer.getJSONObject(datefordb);
                if (day.has("10")) {
                  if (day.getJSONObject("10").has("name")) {
                    // A single child write; name, car and the other fields are left as they are.
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
                }
                else {
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          dialog.dismiss();
        }
      });

      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Removes the node. The reload started next repaints the screen, and a slot without data
          // keeps its layout look.
          myRef.removeValue();
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });


      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Placeholder: approved with "Nepracujem" in the text fields, so after the next load
          // handle shows btnAdmin3 red with that label.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          myRef.child("date").setValue(dateToTerm);
          // The hour of this slot, 10.
          myRef.child("time").setValue("10:00");
          // check is written as "0" with the placeholder.
          myRef.child("check").setValue("0");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.show();

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * The 11 o'clock dialog: it reads key "11" of the day node and acts on date/<day key>/11.
   */
  public void dialog11(final String response) {
    try {
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // With a day key D the path is date/D/11, the node behind btnAdmin4.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "/11");

      JSONObject db = new JSONObject(response);
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        if(buffer.has(datefordb)) {

          JSONObject day = buffer.getJSONObject(datefordb);
          if (day.has("11")) {
            JSONObject jo = day.getJSONObject("11");
            // All seven reads must succeed before setMessage runs; a failure leaves the builder
            // unshown.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            check = "Ano";

            // Shows the stored date and time exactly as saved, without reformatting them.
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            alert.setCancelable(true);
          }
          else {
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }



      // The approve action checks the load-time snapshot for key "11".
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb)) {

                JSONObject day = buffer.getJSONObject(datefordb);
                if (day.has("11")) {
                  if (day.getJSONObject("11").has("name")) {
                    // Writes aproved as the text "1", the only value that handle treats as
                    // approved.
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
                }
                else {
                  // Nothing is written when the slot is missing from the snapshot.
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          dialog.dismiss();
        }
      });

      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Deletes the 11 o'clock node and its children.
          myRef.removeValue();
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });


      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Writes the placeholder booking into the 11 o'clock node, one child at a time.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          myRef.child("date").setValue(dateToTerm);
          // The hour of this slot, 11.
          myRef.child("time").setValue("11:00");
          myRef.child("check").setValue("0");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      // Shows the dialog only after all three buttons are attached.
      alert.show();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * The 12 o'clock dialog: it reads key "12" of the day node and acts on date/<day key>/12.
   */
  public void dialog12(final String response) {
    try {
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // With a day key D the path is date/D/12, the node behind btnAdmin5.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "/12");

      JSONObject db = new JSONObject(response);
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        if(buffer.has(datefordb)) {

          JSONObject day = buffer.getJSONObject(datefordb);
          if (day.has("12")) {
            JSONObject jo = day.getJSONObject("12");
            // A missing field here makes the tap do nothing visible, since the exception skips
            // show.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            check = "Ano";

            // The labels are fixed text; the values come straight from the snapshot.
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            alert.setCancelable(true);
          }
          else {
            // Key "12" is absent, so the not-found text is shown.
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }

      // The approve action checks the snapshot text for key "12" before writing.
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb)) {

                JSONObject day = buffer.getJSONObject(datefordb);
                if (day.has("12")) {
                  if (day.getJSONObject("12").has("name")) {
                    // Approves only a named booking; the toast below reports success either way.
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
                }
                else {
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          dialog.dismiss();
        }
      });

      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Deletes the 12 o'clock node and starts a reload.
          myRef.removeValue();
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });


      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Placeholder writes for the 12 o'clock slot; they overwrite the same children of any
          // existing booking.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          myRef.child("date").setValue(dateToTerm);
          // The hour of this slot, 12.
          myRef.child("time").setValue("12:00");
          // Adds check "0" to the placeholder.
          myRef.child("check").setValue("0");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.show();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * The 13 o'clock dialog: it reads key "13" of the day node and acts on date/<day key>/13.
   */
  public void dialog13(final String response) {
    try {
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // With a day key D the path is date/D/13, the node behind btnAdmin6.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "/13");

      JSONObject db = new JSONObject(response);
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        if(buffer.has(datefordb)) {

          JSONObject day = buffer.getJSONObject(datefordb);
          if (day.has("13")) {
            JSONObject jo = day.getJSONObject("13");
            // All seven fields are required; any JSONException ends in the catch without a dialog.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            check = "Ano";

            // The same seven-line message as the other slots.
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            alert.setCancelable(true);
          }
          else {
            // Key "13" is absent from the day node.
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }



      // The approve action checks the snapshot, not the current database, for key "13".
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb)) {

                JSONObject day = buffer.getJSONObject(datefordb);
                if (day.has("13")) {
                  if (day.getJSONObject("13").has("name")) {
                    // Writes only the aproved child of the 13 o'clock node.
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
                }
                else {
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          dialog.dismiss();
        }
      });

      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Deletes the 13 o'clock node; removing a node that does not exist leaves the database
          // as it was.
          myRef.removeValue();
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });


      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Placeholder booking for 13 o'clock, written as separate child writes.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          myRef.child("date").setValue(dateToTerm);
          // The hour of this slot, 13.
          myRef.child("time").setValue("13:00");
          // check is written as "0".
          myRef.child("check").setValue("0");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.show();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * The 14 o'clock dialog, the last one on the plain day key: it reads key "14" and acts on
   * date/<day key>/14.
   */
  public void dialog14(final String response) {

    try {
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // With a day key D the path is date/D/14, the node behind btnAdmin7.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "/14");

      JSONObject db = new JSONObject(response);
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        if(buffer.has(datefordb)) {

          JSONObject day = buffer.getJSONObject(datefordb);
          if (day.has("14")) {
            JSONObject jo = day.getJSONObject("14");
            // A missing key among the seven fields throws and prevents the dialog from showing.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            check = "Ano";

            // The same layout; the time line shows the booking's stored time value.
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            alert.setCancelable(true);
          }
          else {
            // Key "14" is absent, so the not-found text is shown.
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }

      // The approve action checks the load-time text for key "14".
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb)) {

                JSONObject day = buffer.getJSONObject(datefordb);
                if (day.has("14")) {
                  if (day.getJSONObject("14").has("name")) {
                    // Marks the 14 o'clock booking approved by writing "1".
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();

                }
                else {
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          dialog.dismiss();
        }
      });

      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Deletes the 14 o'clock node and starts a reload.
          myRef.removeValue();
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Placeholder booking for the 14 o'clock slot.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          myRef.child("date").setValue(dateToTerm);
          // The hour of this slot, 14.
          myRef.child("time").setValue("14:00");
          // check is written as "0".
          myRef.child("check").setValue("0");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.show();

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * The 15 o'clock dialog, the first afternoon one: it reads key "15" of the day key with "2"
   * appended and acts on that node.
   */
  public void dialog15(final String response) {

    try {
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // The "2" is appended to the day key itself, so with a day key D the path is date/D2/15, the
      // node handle reads for btnAdmin8.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "2/15");

      JSONObject db = new JSONObject(response);
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        // The afternoon node must exist; otherwise the not-found text is shown.
        if(buffer.has(datefordb + "2")) {

          JSONObject afternoon = buffer.getJSONObject(datefordb + "2");
          if (afternoon.has("15")) {
            JSONObject jo = afternoon.getJSONObject("15");
            // Each afternoon booking needs the same seven fields as a morning one, or no dialog
            // appears.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            check = "Ano";

            // The same message format as the morning slots.
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            alert.setCancelable(true);
          }
          else {
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }

      // The approve action checks the afternoon node D2 in the snapshot, not the plain day node.
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb + "2")) {

                JSONObject afternoon = buffer.getJSONObject(datefordb + "2");
                if (afternoon.has("15")) {
                  if (afternoon.getJSONObject("15").has("name")) {
                    // Writes aproved under date/D2/15 for a day key D.
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();

                }
                else {
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          dialog.dismiss();
        }
      });
      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Deletes the 15 o'clock node under the afternoon key.
          myRef.removeValue();
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Placeholder booking for the 15 o'clock slot under the afternoon key.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          myRef.child("date").setValue(dateToTerm);
          // The hour of this slot, 15.
          myRef.child("time").setValue("15:00");
          // check is written as "0".
          myRef.child("check").setValue("0");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.show();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * The 16 o'clock dialog: it reads key "16" of the afternoon node and acts on date/<day key>2/16.
   */
  public void dialog16(final String response) {
    try {
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // With a day key D the path is date/D2/16, the node behind btnAdmin9.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "2/16");

      JSONObject db = new JSONObject(response);
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        // Looks for the afternoon key, which is the day key with "2" appended.
        if(buffer.has(datefordb + "2")) {

          JSONObject afternoon = buffer.getJSONObject(datefordb + "2");
          if (afternoon.has("16")) {
            JSONObject jo = afternoon.getJSONObject("16");
            // Any missing field among the seven throws and skips the dialog.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            check = "Ano";

            // The same message format; the values are those saved with the booking.
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            alert.setCancelable(true);
          }
          else {
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }



      // The approve action checks the snapshot text for key "16" under the afternoon node.
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb + "2")) {

                JSONObject afternoon = buffer.getJSONObject(datefordb + "2");
                if (afternoon.has("16")) {
                  if (afternoon.getJSONObject("16").has("name")) {
                    // Writes only the aproved child of the 16 o'clock node.
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();

                }
                else {
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          dialog.dismiss();
        }
      });

      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Deletes the 16 o'clock node and starts a reload.
          myRef.removeValue();
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });


      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Placeholder writes for 16 o'clock, one setValue per child.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          myRef.child("date").setValue(dateToTerm);
          // The hour of this slot, 16.
          myRef.child("time").setValue("16:00");
          // check is written as "0".
          myRef.child("check").setValue("0");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.show();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * The 17 o'clock dialog: it reads key "17" of the afternoon node and acts on date/<day key>2/17.
   */
  public void dialog17(final String response) {
    try {
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // With a day key D the path is date/D2/17, the node behind btnAdmin10.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "2/17");


      JSONObject db = new JSONObject(response);
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        if(buffer.has(datefordb + "2")) {

          JSONObject afternoon = buffer.getJSONObject(datefordb + "2");
          if (afternoon.has("17")) {
            JSONObject jo = afternoon.getJSONObject("17");
            // All seven fields must exist for the dialog to appear.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            check = "Ano";

            // The same seven-line message as every slot dialog.
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            alert.setCancelable(true);
          }
          else {
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }
      // The approve action checks the snapshot for key "17" under the afternoon node.
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb + "2")) {

                JSONObject afternoon = buffer.getJSONObject(datefordb + "2");
                if (afternoon.has("17")) {
                  if (afternoon.getJSONObject("17").has("name")) {
                    // Approves the 17 o'clock booking by writing "1".
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();

                }
                else {
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          dialog.dismiss();
        }
      });
      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Deletes the 17 o'clock node and starts a reload.
          myRef.removeValue();
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });

      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Placeholder booking for 17 o'clock.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          myRef.child("date").setValue(dateToTerm);
          // The hour of this slot, 17.
          myRef.child("time").setValue("17:00");
          // check is written as "0".
          myRef.child("check").setValue("0");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.show();
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }
  /**
   * The 18 o'clock dialog: it reads key "18" of the afternoon node and acts on date/<day key>2/18.
   */
  public void dialog18(final String response) {
    try {
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // With a day key D the path is date/D2/18, the node behind btnAdmin11.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "2/18");


      JSONObject db = new JSONObject(response);
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        if(buffer.has(datefordb + "2")) {

          JSONObject afternoon = buffer.getJSONObject(datefordb + "2");
          if (afternoon.has("18")) {
            JSONObject jo = afternoon.getJSONObject("18");
            // A missing field throws, and the catch leaves the tap without a dialog.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            check = "Ano";

            // The same message format as the other slots.
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            alert.setCancelable(true);
          }
          else {
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }
      // The approve action checks the load-time snapshot for key "18" under the afternoon node.
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb + "2")) {

                JSONObject afternoon = buffer.getJSONObject(datefordb + "2");
                if (afternoon.has("18")) {
                  if (afternoon.getJSONObject("18").has("name")) {
                    // Writes only the aproved child of the 18 o'clock node.
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();

                }
                else {
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          dialog.dismiss();
        }
      });

      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Deletes the 18 o'clock node and starts a reload.
          myRef.removeValue();
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });


      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Placeholder booking for 18 o'clock, written child by child.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          myRef.child("date").setValue(dateToTerm);
          // The hour of this slot, 18.
          myRef.child("time").setValue("18:00");
          // check is written as "0".
          myRef.child("check").setValue("0");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.show();

  } catch (JSONException e) {
      e.printStackTrace();
    }
  }
  /**
   * The 19 o'clock dialog, the last slot: it reads key "19" of the afternoon node and acts on
   * date/<day key>2/19.
   */
  public void dialog19(final String response) {
    try {
      this.datefordb = getIntent().getStringExtra("datedb");
      this.dateToTerm = getIntent().getStringExtra("date");
      AlertDialog.Builder alert = new AlertDialog.Builder(dateAdmin.this, R.style.MyDialogTheme);
      FirebaseDatabase database = FirebaseDatabase.getInstance();

      // With a day key D the path is date/D2/19, the node behind btnAdmin12.
      DatabaseReference myRef = database.getReference("date/" + datefordb + "2/19");


      JSONObject db = new JSONObject(response);
      if(db.has("date")) {
        JSONObject buffer = db.getJSONObject("date");
        if(buffer.has(datefordb + "2")) {

          JSONObject afternoon = buffer.getJSONObject(datefordb + "2");
          if (afternoon.has("19")) {
            JSONObject jo = afternoon.getJSONObject("19");
            // All seven fields are required, as in every slot dialog.
            String user = jo.getString("name");
            String car = jo.getString("car");
            String number = jo.getString("number");
            String dateD = jo.getString("date");
            String aproved = jo.getString("aproved");
            String size = jo.getString("size");
            String time = jo.getString("time");
            check = "Ano";

            // The same seven-line message; it shows the booking as it was at load time.
            alert.setMessage("Meno: " + user + "\nKontakt: " + number + "\nVozidlo: " + car + "\nVeľkosť gúm: " + size + "\nDátum a čas: " + dateD + ", " + time +  "\nSúhlasil: " + check);
            alert.setCancelable(true);
          }
          else {
            alert.setMessage("Nenájdené údaje");
            alert.setCancelable(true);
          }
        }
        else {
          alert.setMessage("Nenájdené údaje");
          alert.setCancelable(true);
        }
      }
      // The approve action checks the snapshot text for key "19" under the afternoon node.
      alert.setPositiveButton("Potvrdiť", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          try {
            JSONObject db = new JSONObject(response);
            if(db.has("date")) {
              JSONObject buffer = db.getJSONObject("date");
              if(buffer.has(datefordb + "2")) {

                JSONObject afternoon = buffer.getJSONObject(datefordb + "2");
                if (afternoon.has("19")) {
                  if (afternoon.getJSONObject("19").has("name")) {
                    // Approves the 19 o'clock booking by writing "1" to its aproved child.
                    myRef.child("aproved").setValue("1");
                  }
                  Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();

                }
                else {
                  Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                  dialog.dismiss();
                }
              }
              else {
                Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
              }
            }
            else {
              Toast.makeText(dateAdmin.this, "Chýba rezervácia", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          } catch (JSONException e) {
          }
          dialog.dismiss();
        }
      });

      alert.setNegativeButton("Vymazať", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Deletes the 19 o'clock node and starts a reload.
          myRef.removeValue();
          new FireJSON2(dateAdmin.this).execute("");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });

      alert.setNeutralButton("Mám voľno", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Placeholder booking for the last slot of the day.
          myRef.child("aproved").setValue("1");
          myRef.child("car").setValue("Nepracujem");
          myRef.child("name").setValue("Nepracujem");
          myRef.child("number").setValue("Nepracujem");
          myRef.child("size").setValue("Nepracujem");
          myRef.child("date").setValue(dateToTerm);
          // The hour of this slot, 19.
          myRef.child("time").setValue("19:00");
          // check is written as "0", as in every other placeholder write except the one for 8
          // o'clock.
          myRef.child("check").setValue("0");
          Toast.makeText(dateAdmin.this, "Hotovo.", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
        }
      });
      alert.show();
    } catch (JSONException e) {
      // The failure is only logged; the user sees no dialog and no toast.
      e.printStackTrace();
    }
  }
}

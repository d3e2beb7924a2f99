/*
 * Shows the bookings for one chosen day as twelve hourly slot buttons, from 8:00 to 19:00, and
 * colors each one from a JSON snapshot of the bookings. onCreate shows the chosen date and enables
 * every button. It then puts up a progress dialog that closes after three seconds and starts
 * FireJSON with this activity. handle takes the JSON text, marks the booked slots and attaches the
 * click actions. The day key comes from the "datedb" extra: its object holds hours 8 to 14, and
 * the same key with "2" appended holds hours 15 to 19. A free slot opens order, and the reload
 * button restarts this screen with the same extras.
 */
package apk.dev.l01c.pneutrencin;

import android.app.ProgressDialog;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both methods look up the ids txtDatTerm, btnTerm1 to btnTerm12 and refreshTerm, so activity_term
 * must contain all of them or the calls on the found views fail with null.
 */
public class term extends AppCompatActivity {

    /**
     * Created in onCreate and closed only by the three-second timer there; handle never touches
     * it, so it closes whether or not the data has arrived.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the "date" object of the parsed snapshot. handle sets it before the morning pass and
     * again before the afternoon pass, to an empty object when the snapshot has no "date" key.
     */
    JSONObject buff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Intent intent = getIntent();
        // This text is for display only; the database key comes from the separate "datedb" extra
        // that handle reads.
        String date = intent.getStringExtra("date");
        // Java string concatenation turns a missing extra into the text "null" here rather than
        // failing.
        date = "Vybraný dátum: " + date;
        TextView txtDat = findViewById(R.id.txtDatTerm);
        txtDat.setText(date);
        //===BUTTONS===
        Button btnTerm1 = findViewById(R.id.btnTerm1);
        Button btnTerm2 = findViewById(R.id.btnTerm2);
        Button btnTerm3 = findViewById(R.id.btnTerm3);
        Button btnTerm4 = findViewById(R.id.btnTerm4);
        Button btnTerm5 = findViewById(R.id.btnTerm5);
        Button btnTerm6 = findViewById(R.id.btnTerm6);
        Button btnTerm7 = findViewById(R.id.btnTerm7);
        Button btnTerm8 = findViewById(R.id.btnTerm8);
        Button btnTerm9 = findViewById(R.id.btnTerm9);
        Button btnTerm10 = findViewById(R.id.btnTerm10);
        Button btnTerm11 = findViewById(R.id.btnTerm11);
        Button btnTerm12 = findViewById(R.id.btnTerm12);
        Button btnReload = findViewById(R.id.refreshTerm);

        // Every slot starts clickable, and handle only ever disables buttons, so this is the state
        // that hours without a booking keep.
        btnTerm1.setEnabled(true);
        btnTerm2.setEnabled(true);
        btnTerm3.setEnabled(true);
        btnTerm4.setEnabled(true);
        btnTerm5.setEnabled(true);
        btnTerm6.setEnabled(true);
        btnTerm7.setEnabled(true);
        btnTerm8.setEnabled(true);
        btnTerm9.setEnabled(true);
        btnTerm10.setEnabled(true);
        btnTerm11.setEnabled(true);
        btnTerm12.setEnabled(true);

        // The dialog is indeterminate and not cancellable, so back press or a tap outside cannot
        // close it; only the timer below does.
        progressDialog = ProgressDialog.show(term.this, "Prosím čakajte", "spracovávam", true, false);
        // The Handler is created on the main thread during onCreate, so the dismiss runs there
        // after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 3000);

        // FireJSON is given this activity and started with an empty argument. Until handle
        // receives the JSON text, no slot is colored and no button has a click action.
        FireJSON firebase = new FireJSON(this);
        firebase.execute("");
    }
    /**
     * Parses the whole snapshot and marks the slots. For example
     * {"date":{"17122026":{"8":{"aproved":"1"}}}} turns btnTerm1 red and disabled, and the other
     * slots stay free. Click listeners are attached only after every lookup has succeeded, so a
     * JSONException before that point leaves all buttons, reload included, with no click action.
     */
    public void handle(String result) {
        System.out.println(result);
        try {
            // The buttons are looked up again because onCreate kept them only in local variables.
            final Button btnTerm1 = findViewById(R.id.btnTerm1);
            final Button btnTerm2 = findViewById(R.id.btnTerm2);
            final Button btnTerm3 = findViewById(R.id.btnTerm3);
            final Button btnTerm4 = findViewById(R.id.btnTerm4);
            final Button btnTerm5 = findViewById(R.id.btnTerm5);
            final Button btnTerm6 = findViewById(R.id.btnTerm6);
            final Button btnTerm7 = findViewById(R.id.btnTerm7);
            final Button btnTerm8 = findViewById(R.id.btnTerm8);
            final Button btnTerm9 = findViewById(R.id.btnTerm9);
            final Button btnTerm10 = findViewById(R.id.btnTerm10);
            final Button btnTerm11 = findViewById(R.id.btnTerm11);
            final Button btnTerm12 = findViewById(R.id.btnTerm12);
            final Button btnReload = findViewById(R.id.refreshTerm);
            // Throws JSONException when result is not the text of a JSON object, which jumps to
            // the catch before any button changes.
            JSONObject obj = new JSONObject(result);
            System.out.println("!!!!!!!db!!!!!!!!!"+obj);
            String datedb;

            // This is the bare day key, for example "17122026", as it appears inside the "date"
            // object.
            String dateX = getIntent().getStringExtra("datedb");
                // This is the path form passed to order, for example "17122026" becomes
                // "date/17122026". The JSON lookups below use the bare dateX instead.
                datedb = "date/" + dateX;
                System.out.println("!!!!!!!datefordb!!!!!!!!!" + dateX);
            System.out.println("!!!!!!!datedb!!!!!!!!!" + datedb);

            // MORNING
           if (obj.has("date")) {
                buff = obj.getJSONObject("date");

                // A day with no bookings has no key here, so hours 8 to 14 all stay free.
                if(buff.has(dateX)){
                    // Fetched again through obj; this is the same object as
                    // buff.getJSONObject(dateX).
                    JSONObject day = obj.getJSONObject("date").getJSONObject(dateX);

                         System.out.println("!!!!!!!!!!!!!!!!!!!"+day);

                    // Hour keys map to buttons as hour minus 7: "8" is btnTerm1 and "14" is
                    // btnTerm7. An hour entry without "aproved" leaves its button free. An hour
                    // value that is not an object throws, and handle ends in the catch.
                    if (day.has("8")) {
                        JSONObject srv = day.getJSONObject("8");
                        if (srv.has("aproved")) {
                            // Exactly "1" gives the red occupied label; any other value gives the
                            // yellow reserved label, and both disable the button. Only the yellow
                            // branch sets the text color, so red buttons keep the layout's text
                            // color.
                            if (srv.getString("aproved").equals("1")) {
                                btnTerm1.setBackgroundColor(Color.RED);
                                btnTerm1.setEnabled(false);
                                btnTerm1.setText("8:00 - OBSADENÝ TERMÍN");
                            } else {
                                btnTerm1.setBackgroundColor(Color.YELLOW);
                                btnTerm1.setTextColor(Color.BLACK);
                                btnTerm1.setEnabled(false);
                                btnTerm1.setText("8:00 - REZERVOVANÝ TERMÍN");
                            }
                        }
                    }

                    if (day.has("9")) {
                        JSONObject srv = day.getJSONObject("9");
                        if (srv.has("aproved")) {
                            if (srv.getString("aproved").equals("1")) {
                                btnTerm2.setBackgroundColor(Color.RED);
                                btnTerm2.setEnabled(false);
                                btnTerm2.setText("9:00 - OBSADENÝ TERMÍN");
                            } else {
                                btnTerm2.setBackgroundColor(Color.YELLOW);
                                btnTerm2.setTextColor(Color.BLACK);
                                btnTerm2.setEnabled(false);
                                btnTerm2.setText("9:00 - REZERVOVANÝ TERMÍN");
                            }
                        }
                    }
                    if (day.has("10")) {
                        JSONObject srv = day.getJSONObject("10");
                        if (srv.has("aproved")) {
                            if (srv.getString("aproved").equals("1")) {
                                btnTerm3.setBackgroundColor(Color.RED);
                                btnTerm3.setEnabled(false);
                                btnTerm3.setText("10:00 - OBSADENÝ TERMÍN");
                            } else {
                                btnTerm3.setBackgroundColor(Color.YELLOW);
                                btnTerm3.setTextColor(Color.BLACK);
                                btnTerm3.setEnabled(false);
                                btnTerm3.setText("10:00 - REZERVOVANÝ TERMÍN");
                            }
                        }
                    }
                    if (day.has("11")) {
                        JSONObject srv = day.getJSONObject("11");
                        if (srv.has("aproved")) {
                            if (srv.getString("aproved").equals("1")) {
                                btnTerm4.setBackgroundColor(Color.RED);
                                btnTerm4.setEnabled(false);
                                btnTerm4.setText("11:00 - OBSADENÝ TERMÍN");
                            } else {
                                btnTerm4.setBackgroundColor(Color.YELLOW);
                                btnTerm4.setTextColor(Color.BLACK);
                                btnTerm4.setEnabled(false);
                                btnTerm4.setText("11:00 - REZERVOVANÝ TERMÍN");
                            }
                        }
                    }
                    if (day.has("12")) {
                        JSONObject srv = day.getJSONObject("12");
                        if (srv.has("aproved")) {
                            if (srv.getString("aproved").equals("1")) {
                                btnTerm5.setBackgroundColor(Color.RED);
                                btnTerm5.setText("12:00 - OBSADENÝ TERMÍN");
                                btnTerm5.setEnabled(false);
                            } else {
                                btnTerm5.setBackgroundColor(Color.YELLOW);
                                btnTerm5.setTextColor(Color.BLACK);
                                btnTerm5.setEnabled(false);
                                btnTerm5.setText("12:00 - REZERVOVANÝ TERMÍN");
                            }
                        }
                    }
                    if (day.has("13")) {
                        JSONObject srv = day.getJSONObject("13");
                        if (srv.has("aproved")) {
                            if (srv.getString("aproved").equals("1")) {
                                btnTerm6.setBackgroundColor(Color.RED);
                                btnTerm6.setEnabled(false);
                                btnTerm6.setText("13:00 - OBSADENÝ TERMÍN");
                            } else {
                                btnTerm6.setBackgroundColor(Color.YELLOW);
                                btnTerm6.setTextColor(Color.BLACK);
                                btnTerm6.setEnabled(false);
                                btnTerm6.setText("13:00 - REZERVOVANÝ TERMÍN");
                            }
                        }
                    }
                    // This is the last morning hour. Hours from 15 on are read only from the
                    // afternoon object, so a "15" key under the morning key is ignored.
                    if (day.has("14")) {
                        JSONObject srv = day.getJSONObject("14");
                        if (srv.has("aproved")) {
                            if (srv.getString("aproved").equals("1")) {
                                btnTerm7.setBackgroundColor(Color.RED);
                                btnTerm7.setEnabled(false);
                                btnTerm7.setText("14:00 - OBSADENÝ TERMÍN");
                            } else {
                                btnTerm7.setBackgroundColor(Color.YELLOW);
                                btnTerm7.setTextColor(Color.BLACK);
                                btnTerm7.setEnabled(false);
                                btnTerm7.setText("14:00 - REZERVOVANÝ TERMÍN");
                            }
                        }
                    }
                }
            }
            // With no "date" key nothing is booked yet, and every slot stays free.
            buff = obj.has("date") ? obj.getJSONObject("date") : new JSONObject();


            // AFTERNOON
            if (buff.has(dateX+"2")) {
                // obj.getJSONObject("date") cannot fail here, because when "date" is missing buff
                // is the empty object and the check above is false. For example, dateX "17122026"
                // gives the afternoon key "171220262".
                JSONObject afternoon = obj.getJSONObject("date").getJSONObject(dateX+"2");
                System.out.println("!!!!!!!!!!!!!!!!!!!"+afternoon);
                // The hour-minus-7 mapping continues: "15" is btnTerm8, up to "19" for btnTerm12.
                // Morning hour keys under this object are never read.
                if (afternoon.has("15")) {
                    JSONObject srv = afternoon.getJSONObject("15");
                    if (srv.has("aproved")) {
                        if (srv.getString("aproved").equals("1")) {
                            btnTerm8.setBackgroundColor(Color.RED);
                            btnTerm8.setEnabled(false);
                            btnTerm8.setText("15:00 - OBSADENÝ TERMÍN");
                        } else {
                            btnTerm8.setBackgroundColor(Color.YELLOW);
                            btnTerm8.setTextColor(Color.BLACK);
                            btnTerm8.setEnabled(false);
                            btnTerm8.setText("15:00 - REZERVOVANÝ TERMÍN");
                        }
                    }
                }
                if (afternoon.has("16")) {
                    JSONObject srv = afternoon.getJSONObject("16");
                    if (srv.has("aproved")) {
                        if (srv.getString("aproved").equals("1")) {
                            btnTerm9.setBackgroundColor(Color.RED);
                            btnTerm9.setEnabled(false);
                            btnTerm9.setText("16:00 - OBSADENÝ TERMÍN");
                        } else {
                            btnTerm9.setBackgroundColor(Color.YELLOW);
                            btnTerm9.setTextColor(Color.BLACK);
                            btnTerm9.setEnabled(false);
                            btnTerm9.setText("16:00 - REZERVOVANÝ TERMÍN");
                        }
                    }
                }
                if (afternoon.has("17")) {
                    JSONObject srv = afternoon.getJSONObject("17");
                    if (srv.has("aproved")) {
                        if (srv.getString("aproved").equals("1")) {
                            btnTerm10.setBackgroundColor(Color.RED);
                            btnTerm10.setEnabled(false);
                            btnTerm10.setText("17:00 - OBSADENÝ TERMÍN");
                        } else {
                            btnTerm10.setBackgroundColor(Color.YELLOW);
                            btnTerm10.setTextColor(Color.BLACK);
                            btnTerm10.setEnabled(false);
                            btnTerm10.setText("17:00 - REZERVOVANÝ TERMÍN");
                        }
                    }
                }
                if (afternoon.has("18")) {
                    JSONObject srv = afternoon.getJSONObject("18");
                    if (srv.has("aproved")) {
                        if (srv.getString("aproved").equals("1")) {
                            btnTerm11.setBackgroundColor(Color.RED);
                            btnTerm11.setEnabled(false);
                            btnTerm11.setText("18:00 - OBSADENÝ TERMÍN");
                        } else {
                            btnTerm11.setBackgroundColor(Color.YELLOW);
                            btnTerm11.setTextColor(Color.BLACK);
                            btnTerm11.setEnabled(false);
                            btnTerm11.setText("18:00 - REZERVOVANÝ TERMÍN");
                        }
                    }
                }
                // This is the last slot; no hour key above "19" is read from either object.
                if (afternoon.has("19")) {
                    JSONObject srv = afternoon.getJSONObject("19");
                    if (srv.has("aproved")) {
                        if (srv.getString("aproved").equals("1")) {
                            btnTerm12.setBackgroundColor(Color.RED);
                            btnTerm12.setEnabled(false);
                            btnTerm12.setText("19:00 - OBSADENÝ TERMÍN");
                        } else {
                            btnTerm12.setBackgroundColor(Color.YELLOW);
                            btnTerm12.setTextColor(Color.BLACK);
                            btnTerm12.setEnabled(false);
                            btnTerm12.setText("19:00 - REZERVOVANÝ TERMÍN");
                        }
                    }
                }
            }
            // BUTTON HANDLE
            // Reload needs the bare key dateX, because a new term instance prefixes it again. Order
            // instead gets the "date/"-prefixed form in datedb.
            // This is the raw extra, not the "Vybraný dátum: " text built in onCreate.
            final String date = getIntent().getStringExtra("date");

                // Listeners go on every button, booked or not. A disabled button does not deliver
                // clicks, so only free slots reach order.
                btnTerm1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // order gets the hour as a bare string ("8", not "8:00"), the raw date
                        // text for display, and datedb, for example "date/17122026".
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        startNewActivity.putExtra("time", "8");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

                btnTerm2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        startNewActivity.putExtra("time", "9");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

                btnTerm3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        startNewActivity.putExtra("time", "10");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

                btnTerm4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        startNewActivity.putExtra("time", "11");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

                btnTerm5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        startNewActivity.putExtra("time", "12");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

                btnTerm6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        startNewActivity.putExtra("time", "13");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

                btnTerm7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        startNewActivity.putExtra("time", "14");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

                btnTerm8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        // btnTerm8 sends time "15", the same key that was checked under the
                        // afternoon object above.
                        startNewActivity.putExtra("time", "15");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

                btnTerm9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        startNewActivity.putExtra("time", "16");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

                btnTerm10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        startNewActivity.putExtra("time", "17");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

                btnTerm11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        startNewActivity.putExtra("time", "18");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

                btnTerm12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent startNewActivity = new Intent(getBaseContext(), order.class);
                        startNewActivity.putExtra("time", "19");
                        startNewActivity.putExtra("date", date);
                        startNewActivity.putExtra("datedb", datedb);
                        startActivity(startNewActivity);
                    }
                });

            // RELOAD
            btnReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a fresh term with the same extras, which reloads and redraws all
                    // slots, and closes this instance so that no stale copy stays on the back stack.
                    Intent startNewActivity = new Intent(getBaseContext(), term.class);
                    startNewActivity.putExtra("date", date);
                    startNewActivity.putExtra("datedb", dateX);
                    startActivity(startNewActivity);
                    finish();
                }
            });
        } catch (JSONException e) {
            // Parse errors are printed and the user is told that loading failed. The screen keeps
            // whatever state it reached before the exception.
            e.printStackTrace();
            // The toast is only a short notice; the progress dialog still closes on its own timer.
            Toast.makeText(term.this, "Nepodarilo sa načítať údaje.", Toast.LENGTH_SHORT).show();
        }

    }




}

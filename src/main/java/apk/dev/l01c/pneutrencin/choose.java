/*
 * Lets the user pick a booking date that is today or later and passes it on to the term screen.
 * Tapping the calendar button opens a dark date picker preset to today. Its callback,
 * mDateSetListener, checks the chosen day against the current date. On success it stores the day
 * in two string forms and reveals the label and the continue button; for a past day it hides both
 * and shows a toast. The continue button then sends both strings as the date and datedb extras.
 */
package apk.dev.l01c.pneutrencin;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class choose extends AppCompatActivity {

    private  static final String TAG = "choose";

    private TextView mDisplayDate;
    private Button mButtonDate;
    private Button mCont;

    String dateToTerm;
    /**
     * Key form of the date: day and month zero-padded to two digits, followed by the year, so day
     * 7 of month 3 gives 0703 followed by the four-digit year.
     */
    String dateToTermDatabase;


    private DatePickerDialog.OnDateSetListener mDateSetListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);

        //Disable landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mDisplayDate = findViewById(R.id.txtCalChoose);
        mButtonDate = findViewById(R.id.btnCalChoose);
        mCont = findViewById(R.id.btnContChoose);

        mDisplayDate.setVisibility(View.GONE);
        mCont.setVisibility(View.GONE);


        mButtonDate.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){

                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                // mDateSetListener is read here at click time, not when this listener is created,
                // so assigning it further down in onCreate still takes effect.
                DatePickerDialog dialog = new DatePickerDialog(
                        choose.this,
                        AlertDialog.THEME_HOLO_DARK,
                        mDateSetListener,
                        year,month,day
                );
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });

        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker counts months from 0, so adding 1 makes them 1 to 12 to match the MM
                // value computed below for the current month.
                month = month + 1;
                Log.d(TAG, "onDateSet: mm/dd/yyyy: " + month + "/" + day + "/" + year);

                DateFormat yearFormat = new SimpleDateFormat("yyyy");
                DateFormat monthFormat = new SimpleDateFormat("MM");
                DateFormat dayFormat = new SimpleDateFormat("dd");
                Date date = new Date();
                int thisYear = Integer.parseInt(yearFormat.format(date));
                int thisMonth = Integer.parseInt(monthFormat.format(date));
                int thisDay = Integer.parseInt(dayFormat.format(date));
                System.out.println("this: " + thisDay + "." + thisMonth + "." + thisYear);


                // Only today or a later date can be chosen
                if (year > thisYear
                        || (year == thisYear && (month > thisMonth || (month == thisMonth && day >= thisDay)))) {
                    // Reached for a later year, for the same year with a later month, or for the
                    // same month with a day at least today's; today itself passes because of the
                    // >=.
                    dateToTerm = day + "." + month + "." + year;
                    dateToTermDatabase = String.format("%02d%02d%d", day, month, year);
                    String date2 = "Vybraný dátum: " + day + "." + month + "." + year;
                    mDisplayDate.setVisibility(View.VISIBLE);
                    mCont.setVisibility(View.VISIBLE);

                    mDisplayDate.setText(date2);

                }

                else{
                    // A rejected pick hides the continue button again, but the strings from the
                    // last accepted pick stay stored.
                    Toast.makeText(choose.this, "Zlý dátum", Toast.LENGTH_SHORT).show();
                    mDisplayDate.setVisibility(View.GONE);
                    mCont.setVisibility(View.GONE);
                }

            }
        };

        mCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goTerm = new Intent(getBaseContext(),term.class);
                goTerm.putExtra("date",dateToTerm);
                goTerm.putExtra("datedb",dateToTermDatabase);
                startActivity(goTerm);
            }
        });

    }
}

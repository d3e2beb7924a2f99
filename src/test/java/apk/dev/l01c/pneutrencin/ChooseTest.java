/*
 * Tests the choose screen's date picker. A past day shows "Zlý dátum" and keeps the label and the
 * continue button hidden. Today or later shows the date, and continue starts term with date as
 * d.m.yyyy unpadded and datedb as ddmmyyyy zero-padded.
 */
package apk.dev.l01c.pneutrencin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChooseTest extends AppHarness {

    @Test
    public void aDayBeforeTodayIsRefused() {
        choose screen = Robolectric.buildActivity(choose.class).setup().get();
        // Built from the current clock, so the test holds on any run date.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(screen.findViewById(R.id.btnCalChoose), yesterday.get(Calendar.DAY_OF_MONTH),
                yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.YEAR));

        assertEquals("Zlý dátum", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.txtCalChoose).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btnContChoose).getVisibility());
    }

    @Test
    public void todayOrLaterOpensTheSlots() {
        choose screen = Robolectric.buildActivity(choose.class).setup().get();
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH), month = today.get(Calendar.MONTH) + 1, year = today.get(Calendar.YEAR);
        pickDate(screen.findViewById(R.id.btnCalChoose), day, month, year);

        TextView text = (TextView) screen.findViewById(R.id.txtCalChoose);
        assertEquals("Vybraný dátum: " + day + "." + month + "." + year, text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        screen.findViewById(R.id.btnContChoose).performClick();
        Intent started = nextStarted();
        assertEquals(term.class.getName(), started.getComponent().getClassName());
        assertEquals(day + "." + month + "." + year, started.getStringExtra("date"));
        // Example: 5.3.2027 gives date "5.3.2027" and datedb "05032027".
        assertEquals(String.format("%02d%02d%d", day, month, year), started.getStringExtra("datedb"));

        // a later month with an earlier day is still a later date
        pickDate(screen.findViewById(R.id.btnCalChoose), 1, month % 12 + 1, month == 12 ? year + 1 : year);
        // Example: in December, month % 12 + 1 gives 1 and the year steps to year + 1, so the
        // picked day is the first of January next year.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnContChoose).getVisibility());
    }

    @Test
    public void theFirstOfNovemberAndTheEleventhOfJanuaryAreDifferentDays() {
        choose screen = Robolectric.buildActivity(choose.class).setup().get();
        // Next year keeps both dates in the future, whatever today is.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickDate(screen.findViewById(R.id.btnCalChoose), 1, 11, year);
        screen.findViewById(R.id.btnContChoose).performClick();
        String november = nextStarted().getStringExtra("datedb");
        pickDate(screen.findViewById(R.id.btnCalChoose), 11, 1, year);
        screen.findViewById(R.id.btnContChoose).performClick();
        // The two keys differ only through padding: 0111 versus 1101, each followed by the year.
        assertNotEquals(november, nextStarted().getStringExtra("datedb"));
    }
}

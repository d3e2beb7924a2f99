/*
 * Tests term, which shows hours 8 to 19 as buttons btnTerm1 to btnTerm12. A pending booking is
 * yellow and an approved one red, and both are disabled. A free hour starts order with the hour,
 * the date and the day's database path, and refresh starts term again for the same day.
 */
package apk.dev.l01c.pneutrencin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TermTest extends AppHarness {

    term open() throws InterruptedException {
        Intent intent = new Intent(app, term.class).putExtra("date", DATE).putExtra("datedb", DAY);
        term screen = Robolectric.buildActivity(term.class, intent).setup().get();
        Button reload = (Button) screen.findViewById(R.id.refreshTerm);
        // The reload button gets its listener only after the day's slots have loaded.
        waitUntil(reload::hasOnClickListeners);
        return screen;
    }

    @Test
    public void bookedSlotsAreMarkedAndFreeOnesOpenTheOrder() throws Exception {
        // 9:00 is btnTerm2, and 16:00, stored under the afternoon key, is btnTerm9: button n
        // stands for hour n + 7.
        put("date/" + DAY + "/9", "{\"name\":\"Ján\",\"aproved\":\"0\"}");
        put("date/" + DAY + "2/16", "{\"name\":\"Eva\",\"aproved\":\"1\"}");
        term screen = open();

        Button pending = (Button) screen.findViewById(R.id.btnTerm2);
        assertEquals("9:00 - REZERVOVANÝ TERMÍN", pending.getText().toString());
        assertEquals(Color.YELLOW, color(pending));
        assertFalse(pending.isEnabled());
        Button approved = (Button) screen.findViewById(R.id.btnTerm9);
        assertEquals("16:00 - OBSADENÝ TERMÍN", approved.getText().toString());
        assertEquals(Color.RED, color(approved));
        assertFalse(approved.isEnabled());
        assertTrue(screen.findViewById(R.id.btnTerm3).isEnabled());

        // btnTerm3 is 10:00, which is passed on as the bare hour.
        screen.findViewById(R.id.btnTerm3).performClick();
        Intent order = nextStarted();
        assertEquals(order.class.getName(), order.getComponent().getClassName());
        assertEquals("10", order.getStringExtra("time"));
        assertEquals(DATE, order.getStringExtra("date"));
        // order receives the path with its "date/" prefix, not the bare day.
        assertEquals("date/" + DAY, order.getStringExtra("datedb"));

        screen.findViewById(R.id.refreshTerm).performClick();
        Intent reload = nextStarted();
        assertEquals(term.class.getName(), reload.getComponent().getClassName());
        assertEquals(DAY, reload.getStringExtra("datedb"));
    }

    @Test
    public void slotsCanBeChosenBeforeAnyDayIsBooked() throws Exception {
        // Only admin exists and there is no date node, so every hour is free; btnTerm12 is 19:00.
        put("admin", "\"device-1\"");
        term screen = open();
        screen.findViewById(R.id.btnTerm12).performClick();
        assertEquals("19", nextStarted().getStringExtra("time"));
    }

    @Test
    public void anUnreachableDatabaseIsReported() throws Exception {
        unreachableDatabase();
        Intent intent = new Intent(app, term.class).putExtra("date", DATE).putExtra("datedb", DAY);
        Robolectric.buildActivity(term.class, intent).setup();
        assertEquals(LOAD_FAILED, latestToastOnceShown());
    }
}

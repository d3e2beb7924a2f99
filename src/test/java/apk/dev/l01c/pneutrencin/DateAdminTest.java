/*
 * Tests dateAdmin, which shows a day's twelve hours as buttons btnAdmin1 to btnAdmin12 for 8:00 to
 * 19:00. A pending booking is yellow and an approved one red. Tapping a slot opens a dialog with
 * its details: the positive answer approves, the negative deletes, and the neutral blocks the hour
 * with a "Nepracujem" record. A slot without a booking reports "Nenájdené údaje", and approving it
 * only shows "Chýba rezervácia".
 */
package apk.dev.l01c.pneutrencin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DateAdminTest extends AppHarness {

    /**
     * check "1" is what the detail dialog shows as "Súhlasil: Ano", and aproved "0" marks the
     * booking pending.
     */
    static final String BOOKING = "{\"name\":\"Ján\",\"number\":\"0900111222\",\"size\":\"205/55 R16\","
            + "\"car\":\"Škoda\",\"date\":\"" + DATE + "\",\"time\":\"8:00\",\"check\":\"1\",\"aproved\":\"0\"}";

    dateAdmin open() throws InterruptedException {
        Intent intent = new Intent(app, dateAdmin.class).putExtra("date", DATE).putExtra("datedb", DAY);
        dateAdmin screen = Robolectric.buildActivity(dateAdmin.class, intent).setup().get();
        Button refresh = (Button) screen.findViewById(R.id.refreshAdmin);
        // The refresh button gets its listener only after the day has loaded.
        waitUntil(refresh::hasOnClickListeners);
        return screen;
    }

    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void bookingsAreShownApprovedAndDeleted() throws Exception {
        put("date/" + DAY + "/8", BOOKING);
        // Hour 16 goes under the afternoon key. The replace changes only aproved, since check
        // already holds "1", so Eva's booking is approved and lands on btnAdmin9 (16 - 8 + 1).
        put("date/" + DAY + "2/16", BOOKING.replace("Ján", "Eva").replace("\"0\"", "\"1\""));
        dateAdmin screen = open();

        Button pending = (Button) screen.findViewById(R.id.btnAdmin1);
        assertEquals("Ján", pending.getText().toString());
        assertEquals(Color.YELLOW, color(pending));
        Button approved = (Button) screen.findViewById(R.id.btnAdmin9);
        assertEquals("Eva", approved.getText().toString());
        assertEquals(Color.RED, color(approved));

        pending.performClick();
        assertEquals("Meno: Ján\nKontakt: 0900111222\nVozidlo: Škoda\nVeľkosť gúm: 205/55 R16\nDátum a čas: "
                + DATE + ", 8:00\nSúhlasil: Ano", message());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Hotovo.", ShadowToast.getTextOfLatestToast());
        // The server returns the value as a JSON string, hence the quotes.
        assertEquals("\"1\"", get("date/" + DAY + "/8/aproved"));

        approved.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("null", get("date/" + DAY + "2/16"));

        screen.findViewById(R.id.refreshAdmin).performClick();
        // Refresh starts the same screen again for the same day rather than reloading in place.
        Intent reload = nextStarted();
        assertEquals(dateAdmin.class.getName(), reload.getComponent().getClassName());
        assertEquals(DAY, reload.getStringExtra("datedb"));
    }

    @Test
    public void aDeletedBookingCannotBeApprovedAfterwards() throws Exception {
        put("date/" + DAY + "/8", BOOKING);
        put("date/" + DAY + "/9", BOOKING);
        dateAdmin screen = open();
        Button slot = (Button) screen.findViewById(R.id.btnAdmin1);
        slot.performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The screen learns of the deletion asynchronously, so the slot is tapped again until its
        // dialog stops showing the booking.
        waitUntil(() -> {
            slot.performClick();
            return message().equals("Nenájdené údaje");
        });
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Chýba rezervácia", ShadowToast.getTextOfLatestToast());
        // The refused approval leaves the node absent rather than writing aproved alone.
        assertEquals("null", get("date/" + DAY + "/8"));
    }

    @Test
    public void anUnreachableDatabaseIsReported() throws Exception {
        unreachableDatabase();
        Intent intent = new Intent(app, dateAdmin.class).putExtra("date", DATE).putExtra("datedb", DAY);
        Robolectric.buildActivity(dateAdmin.class, intent).setup();
        assertEquals(LOAD_FAILED, latestToastOnceShown());
    }

    @Test
    public void aFreeSlotHasNoBookingToApproveAndCanBeBlocked() throws Exception {
        put("date/" + DAY + "/8", BOOKING);
        dateAdmin screen = open();

        // btnAdmin5 is 12:00, a free hour.
        screen.findViewById(R.id.btnAdmin5).performClick();
        assertEquals("Nenájdené údaje", message());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Chýba rezervácia", ShadowToast.getTextOfLatestToast());
        assertEquals("null", get("date/" + DAY + "/12"));

        // btnAdmin12 is 19:00, which is stored under the afternoon key.
        screen.findViewById(R.id.btnAdmin12).performClick();
        assertEquals("Nenájdené údaje", message());
        answer(DialogInterface.BUTTON_NEUTRAL);
        JSONObject slot = new JSONObject(get("date/" + DAY + "2/19"));
        assertEquals("Nepracujem", slot.getString("name"));
        assertEquals("1", slot.getString("aproved"));
        assertEquals("19:00", slot.getString("time"));
        assertEquals(DATE, slot.getString("date"));
    }

    @Test
    public void slotsCanBeBlockedBeforeAnyDayIsBooked() throws Exception {
        // The root has no date node at all, so blocking has to create the day's path itself;
        // btnAdmin3 is 10:00.
        put("admin", "\"device-1\"");
        dateAdmin screen = open();
        screen.findViewById(R.id.btnAdmin3).performClick();
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("\"Nepracujem\"", get("date/" + DAY + "/10/name"));
    }
}

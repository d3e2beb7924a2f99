/*
 * Tests the admin screen against the test database server, seeded with two developer ids. Opening
 * the screen records this device's id under admin, unless that id matches a developer id. Free
 * blocks all twelve hours of the picked day, writing hours before 15 under the day key and later
 * hours under the key with "2" appended. Clear asks first and deletes the day only on the positive
 * answer.
 */
package apk.dev.l01c.pneutrencin;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AdminTest extends AppHarness {

    /**
     * JUnit runs this after AppHarness's startDatabase, so the server is already up. Putting at
     * the root replaces everything, including any admin entry.
     */
    @Before
    public void developers() throws Exception {
        put("", "{\"developerID\":\"dev-1\",\"developerID2\":\"dev-2\"}");
    }

    /**
     * The date button gets its listener only once the screen's load finishes, so the wait keeps
     * clicks from racing the loader. 17.12.2026 matches DATE and DAY.
     */
    admin open() throws InterruptedException {
        admin screen = Robolectric.buildActivity(admin.class).setup().get();
        Button date = (Button) screen.findViewById(R.id.btnAdminDate);
        waitUntil(date::hasOnClickListeners);
        pickDate(date, 17, 12, 2026);
        return screen;
    }

    @Test
    public void openingRecordsThisDeviceUnlessItIsADevelopers() throws Exception {
        open();
        assertEquals("\"device-1\"", get("admin"));

        // The new root drops the admin entry written above, so the null below shows that the
        // second opening wrote nothing.
        put("", "{\"developerID\":\"dev-1\",\"developerID2\":\"device-1\"}");
        open();
        assertEquals("null", get("admin"));
    }

    @Test
    public void freeBlocksTheDayAndClearEmptiesIt() throws Exception {
        admin screen = open();
        screen.findViewById(R.id.btnAdminFree).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Hotovo.", ShadowToast.getTextOfLatestToast());
        // Hours 8 to 14 are seven nodes under DAY, and hours 15 to 19 are five nodes under DAY
        // plus "2".
        for (int hour = 8; hour <= 19; hour++) {
            JSONObject slot = new JSONObject(get("date/" + DAY + (hour < 15 ? "" : "2") + "/" + hour));
            assertEquals("Nepracujem", slot.getString("name"));
            assertEquals("1", slot.getString("aproved"));
            assertEquals(hour + ":00", slot.getString("time"));
            assertEquals(DATE, slot.getString("date"));
        }

        ShadowToast.reset();
        screen.findViewById(R.id.btnAdminClear).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(12, new JSONObject(get("date/" + DAY)).length() + new JSONObject(get("date/" + DAY + "2")).length());
        screen.findViewById(R.id.btnAdminClear).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Hotovo.", ShadowToast.getTextOfLatestToast());
        assertEquals("null", get("date"));
    }

    @Test
    public void clearingTheEleventhOfJanuaryKeepsTheFirstOfNovember() throws Exception {
        admin screen = open();
        // Zero-padded keys keep these two days apart as 01112027 and 11012027; unpadded, both
        // would read 1112027.
        pickDate(screen.findViewById(R.id.btnAdminDate), 1, 11, 2027);
        screen.findViewById(R.id.btnAdminFree).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        pickDate(screen.findViewById(R.id.btnAdminDate), 11, 1, 2027);
        screen.findViewById(R.id.btnAdminClear).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Only the seven morning hours, 8 to 14, land under the November key, and they survive
        // clearing January.
        assertEquals(7, new JSONObject(get("date/01112027")).length());
    }

    @Test
    public void anUnreachableDatabaseIsReported() throws Exception {
        unreachableDatabase();
        Robolectric.buildActivity(admin.class).setup();
        assertEquals(LOAD_FAILED, latestToastOnceShown());
    }

    @Test
    public void detailOpensTheDay() throws Exception {
        admin screen = open();
        screen.findViewById(R.id.btnAdminDateFull).performClick();
        Intent started = nextStarted();
        assertEquals(dateAdmin.class.getName(), started.getComponent().getClassName());
        assertEquals(DATE, started.getStringExtra("date"));
        assertEquals(DAY, started.getStringExtra("datedb"));
    }
}

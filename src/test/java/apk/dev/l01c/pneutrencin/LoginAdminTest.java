/*
 * Tests loginAdmin. After reading the root, it opens admin at once if the stored admin id equals
 * this device's id; otherwise it waits for a name and password. A wrong pair shows "Zlé meno alebo
 * heslo." and starts nothing. The right pair shows "Prihlásený." and opens admin, even when the
 * database cannot be read.
 */
package apk.dev.l01c.pneutrencin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginAdminTest extends AppHarness {

    loginAdmin open() throws InterruptedException {
        loginAdmin screen = Robolectric.buildActivity(loginAdmin.class).setup().get();
        Button login = (Button) screen.findViewById(R.id.loginAdminBtn);
        // The button gets its listener once the load ends, whether the load succeeded or failed.
        waitUntil(login::hasOnClickListeners);
        return screen;
    }

    @Test
    public void theAdminsDeviceGoesStraightToAdmin() throws Exception {
        // device-1 is the id that AppHarness gives this device.
        put("", "{\"admin\":\"device-1\",\"developerID\":\"dev-1\",\"developerID2\":\"dev-2\"}");
        open();
        assertEquals(admin.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anotherDeviceSignsInWithNameAndPassword() throws Exception {
        put("", "{\"admin\":\"device-2\",\"developerID\":\"dev-1\",\"developerID2\":\"dev-2\"}");
        loginAdmin screen = open();
        // Nothing starts on its own when the stored id belongs to another device.
        assertNull(nextStarted());

        ((EditText) screen.findViewById(R.id.nameAdminLogin)).setText("admin");
        ((EditText) screen.findViewById(R.id.passAdminLogin)).setText("wrong");
        screen.findViewById(R.id.loginAdminBtn).performClick();
        assertEquals("Zlé meno alebo heslo.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ((EditText) screen.findViewById(R.id.passAdminLogin)).setText("ADMIN_PASSWORD_PLACEHOLDER");
        screen.findViewById(R.id.loginAdminBtn).performClick();
        assertEquals("Prihlásený.", ShadowToast.getTextOfLatestToast());
        assertEquals(admin.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theAdminSignsInWhenTheDatabaseCannotBeRead() throws Exception {
        // The load fails here, yet the button still gets its listener and the right pair still
        // opens admin.
        unreachableDatabase();
        loginAdmin screen = open();
        ((EditText) screen.findViewById(R.id.nameAdminLogin)).setText("admin");
        ((EditText) screen.findViewById(R.id.passAdminLogin)).setText("ADMIN_PASSWORD_PLACEHOLDER");
        screen.findViewById(R.id.loginAdminBtn).performClick();
        assertEquals(admin.class.getName(), nextStarted().getComponent().getClassName());
    }
}

/*
 * Tests the info screen's two buttons. The admin button starts loginAdmin, and the shop button
 * sends an ACTION_VIEW intent carrying the shop's web address.
 */
package apk.dev.l01c.pneutrencin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoTest extends AppHarness {

    @Test
    public void adminAndShopButtonsOpenTheirScreens() {
        info screen = Robolectric.buildActivity(info.class).setup().get();
        screen.findViewById(R.id.btnAdmin).performClick();
        // nextStarted returns the next recorded start, so each check consumes one.
        assertEquals(loginAdmin.class.getName(), nextStarted().getComponent().getClassName());

        screen.findViewById(R.id.btnEshop).performClick();
        Intent shop = nextStarted();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://shop.example/", shop.getDataString());
    }
}

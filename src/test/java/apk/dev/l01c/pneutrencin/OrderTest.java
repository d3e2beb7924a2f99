/*
 * Tests the order form that term opens for a free hour. Each blank field, and missing consent, is
 * refused with its own toast, and nothing is written. A complete form writes a pending booking
 * under the day's morning or afternoon key and mails it through the SMTP host and port that
 * mailServer sets. When no mail server answers, the booking is still written and the screen stays
 * open.
 */
package apk.dev.l01c.pneutrencin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.ServerSocket;

import javax.mail.internet.MimeMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppHarness {

    /**
     * FIELDS and VALUES are parallel arrays: VALUES[i] goes into the view FIELDS[i].
     */
    static final int[] FIELDS = {R.id.nameOrder, R.id.sizeOrder, R.id.carOrder, R.id.contactOrder};
    static final String[] VALUES = {"Ján Novák", "205/55 R16", "Škoda Fabia", "0900111222"};

    /** order as term starts it for a free slot at hour, with the form filled in and consent ticked. */
    order open(String hour) {
        // datedb carries the "date/" prefix here, as term passes it, unlike the bare day key that
        // other screens receive.
        Intent intent = new Intent(app, order.class).putExtra("time", hour).putExtra("date", DATE)
                .putExtra("datedb", "date/" + DAY);
        order screen = Robolectric.buildActivity(order.class, intent).setup().get();
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        ((CheckBox) screen.findViewById(R.id.radioBut)).setChecked(true);
        return screen;
    }

    /**
     * Mail.send reads these two properties in place of its defaults.
     */
    static void mailServer(String host, int port) {
        System.setProperty("mail.smtp.host", host);
        System.setProperty("mail.smtp.port", String.valueOf(port));
    }

    @Test
    public void anIncompleteFormIsRefused() throws Exception {
        String[] toasts = {"Zadaj meno", "Zadaj veľkosť pneumatík", "Zadaj vozidlo", "Zadaj telefónne číslo"};
        // Each pass builds a fresh screen and blanks only field i, so toasts[i] must be that
        // field's message.
        for (int i = 0; i < FIELDS.length; i++) {
            order screen = open("10");
            ((EditText) screen.findViewById(FIELDS[i])).setText("");
            screen.findViewById(R.id.contOrder).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        order screen = open("10");
        ((CheckBox) screen.findViewById(R.id.radioBut)).setChecked(false);
        screen.findViewById(R.id.contOrder).performClick();
        assertEquals("Zaškrknite súhlas so spracovaním osobných údajov", ShadowToast.getTextOfLatestToast());
        assertEquals("null", get("date"));
    }

    @Test
    public void aMorningBookingIsWrittenAndMailedToTheWorkshop() throws Exception {
        // Port 0 with dynamicPort lets the server take a free port, which is read back below.
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
        // the account's password comes from the setting, not from the app
        smtp.setUser("sender@mail.example", "password-from-settings");
        System.setProperty("mail.password", "password-from-settings");
        smtp.start();
        try {
            mailServer("127.0.0.1", smtp.getSmtp().getPort());
            order screen = open("10");
            screen.findViewById(R.id.contOrder).performClick();
            assertEquals("Termín rezervovaný", ShadowToast.getTextOfLatestToast());
            // Hour 10 is before 15, so the booking sits under the plain day key.
            JSONObject slot = new JSONObject(get("date/" + DAY + "/10"));
            assertEquals(new JSONObject().put("date", DATE).put("name", VALUES[0]).put("number", VALUES[3])
                    .put("size", VALUES[1]).put("car", VALUES[2]).put("time", "10:00").put("check", "1")
                    .put("aproved", "0").toString(), slot.toString());

            // Waits up to 10 seconds for one message.
            assertTrue(smtp.waitForIncomingEmail(10000, 1));
            MimeMessage mail = smtp.getReceivedMessages()[0];
            assertEquals("orders@mail.example", mail.getAllRecipients()[0].toString());
            assertEquals("Prezuj sa Trenčín - app", mail.getSubject());
            String body = mail.getContent().toString();
            for (String value : VALUES) {
                assertTrue(body, body.contains(value));
            }
            assertTrue(body, body.contains("Dátum: " + DATE + ", 10:00"));
            // Finishing follows a successful send; the afternoon test shows that a failed send
            // leaves the screen open.
            waitUntil(screen::isFinishing);
        } finally {
            smtp.stop();
        }
    }

    @Test
    public void anAfternoonBookingIsWrittenWhenNoMailServerAnswers() throws Exception {
        // The port comes from a socket that is then closed, so nothing listens on it and the SMTP
        // connection is refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        mailServer("127.0.0.1", closed);
        order screen = open("17");
        screen.findViewById(R.id.contOrder).performClick();
        assertEquals("Termín rezervovaný", ShadowToast.getTextOfLatestToast());
        // Hour 17 is 15 or later, so the booking goes under the day key plus "2", and nothing goes
        // under the plain key.
        JSONObject slot = new JSONObject(get("date/" + DAY + "2/17"));
        assertEquals(VALUES[0], slot.getString("name"));
        assertEquals("17:00", slot.getString("time"));
        assertEquals("0", slot.getString("aproved"));
        assertEquals("null", get("date/" + DAY));

        // The latest dialog is the progress dialog shown while mailing. Once it hides, the failed
        // send is over, and the screen must still be open.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        assertFalse(screen.isFinishing());
    }
}

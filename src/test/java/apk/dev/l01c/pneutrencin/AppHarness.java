package apk.dev.l01c.pneutrencin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import firebaseserver.DatabaseServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the database stand-in for each test and gives this device its id, as runs of the app do. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    static final String DAY = "17122026";
    static final String DATE = "17.12.2026";
    static final String LOAD_FAILED = "Nepodarilo sa načítať údaje.";

    Application app;
    DatabaseServer db;

    @Before
    public void startDatabase() throws IOException {
        app = RuntimeEnvironment.getApplication();
        db = new DatabaseServer();
        System.setProperty("firebase.database.url", db.url());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopDatabase() {
        db.stop();
    }

    /** Points the app at a port where nothing answers, as when the device is offline. */
    static void unreachableDatabase() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("firebase.database.url", "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    void put(String path, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(db.url() + "/" + path + ".json").openConnection();
        conn.setRequestMethod("PUT");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        assertEquals(200, conn.getResponseCode());
    }

    String get(String path) throws IOException {
        URL url = new URL(db.url() + "/" + path + ".json");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
            return in.readLine();
        }
    }

    /** Runs the main thread's work, as the device would, until done holds (for the loaders' threads). */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 500) {
                fail("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits, as waitUntil does, for a toast and returns its text. */
    static String latestToastOnceShown() throws InterruptedException {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

        Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Picks a day in the date picker that tapping picker opens (month from 1). */
    static void pickDate(View picker, int day, int month, int year) {
        picker.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses one of the latest alert dialog's buttons (DialogInterface.BUTTON_...). */
    static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

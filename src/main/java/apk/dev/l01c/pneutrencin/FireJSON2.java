/*
 * Downloads the database JSON over HTTP on a background thread and hands the text to a dateAdmin
 * screen on the UI thread. doInBackground builds the URL from the firebase.database.url system
 * property (or a default) plus "/.json" and the first argument, and keeps only the first line of
 * the reply.
 */
package apk.dev.l01c.pneutrencin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class FireJSON2  extends AsyncTask<String, String, String> {

    private Exception exception;
    private dateAdmin dateAdmin;
     public FireJSON2(dateAdmin dateAdmin) {
        this.dateAdmin = dateAdmin;
    }
    protected String doInBackground(String... passcode) {
        try {
            // Link downloadu (cela databaza)
            String link = System.getProperty("firebase.database.url", "https://booking-app.example") + "/.json" + passcode[0];
            // otvorenie connection
            URL url = new URL(link);
            URLConnection conn = url.openConnection();
            // stream bufferedReader pre databazu
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String encoded = in.readLine();
            in.close();
            if(encoded != null) {
                // vraciam nacitane data
                return encoded;
            }
        }catch (MalformedURLException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
        // A malformed URL, an IO error or an empty reply (readLine gives null) all yield "0",
        // which handle then receives as if it were data.
        return "0";
    }
    protected void onPostExecute(String response) {
            dateAdmin.handle(response);
    }
}

package apk.dev.l01c.pneutrencin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class FireJSON  extends AsyncTask<String, String, String> {

    private Exception exception;
    private term term;
    private admin admin;
    private loginAdmin loginAdmin;
    // konstruktor pre kazdu volajucu aktivitu
    public FireJSON(term term) {
        this.term = term;
    }
    public FireJSON(admin admin) {
        this.admin = admin;
    }
    public FireJSON(loginAdmin loginAdmin) {
        this.loginAdmin = loginAdmin;
    }
    // nacitanie databazy na pozadi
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
        return "0";
    }
    // po done execute vraciam nacitane data volajucemu
    protected void onPostExecute(String response) {
        // ak bol volany od term
        if(admin == null && loginAdmin == null) {
            admin = null;
            loginAdmin = null;
            term.handle(response);
            // ak bol volany od admin
        }else if(term == null && loginAdmin == null) {
            term = null;
            loginAdmin = null;
            admin.handle(response);
            // ak bol volany od loginAdmin
        }else {
            term = null;
            admin = null;
            loginAdmin.handle(response);
        }
    }
}

/*
 * Stand-in for the Firebase Realtime Database SDK's reference to one node (see FirebaseDatabase).
 * Each write is sent at once as a REST call: PUT <path>.json sets the node, DELETE removes it. A
 * failed write is logged and dropped, and the caller goes on, as with the real SDK.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    /** Sets this node to a string, number, map or list; null removes it. */
    public void setValue(Object value) {
        Object json = JSONObject.wrap(value);
        if (json == null || json == JSONObject.NULL) {
            removeValue();
        } else {
            send("PUT", json instanceof String ? JSONObject.quote((String) json) : json.toString());
        }
    }

    public void removeValue() {
        send("DELETE", null);
    }

    private void send(String method, String body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(FirebaseDatabase.url() + "/" + path + ".json").openConnection();
            conn.setRequestMethod(method);
            if (body != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                System.err.println("Database write refused: " + method + " " + path + ": " + conn.getResponseCode());
            }
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Stand-in for the Firebase Realtime Database SDK (not served here), with only the members that the
 * app calls. It writes through the database's REST interface at the address in the system property
 * "firebase.database.url" (default: the address that FireJSON names); in runs and tests that is
 * DatabaseServer on this machine.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    static String url() {
        return System.getProperty("firebase.database.url", "https://booking-app.example");
    }

    /** A path with "/" in it names nested nodes, as in "date/17122026/8/name". */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}

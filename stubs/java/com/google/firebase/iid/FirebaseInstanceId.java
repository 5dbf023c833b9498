/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId of Firebase Instance ID (firebase-iid),
 * which no registry serves. It registers with no server.
 */
package com.google.firebase.iid;

import java.util.UUID;

/**
 * The app instance's identity; the token is made locally once per process.
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        // Never null in this stub, whereas the SDK's getToken returns null until a token has been
        // fetched.
        return token;
    }
}

// Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid, not served): only
// what the app calls. The instance id's token is made on this device; deleting the id drops it, and
// the next getToken makes a new one.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Never null here, unlike Firebase's getToken.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    public synchronized void deleteInstanceId() throws IOException {
        token = null;
    }
}

// Stand-in for Firebase Authentication (not served by any registry here): only the members the app calls.
// Phone sign-in: the code the stand-in "sends" is written to the log, as an SMS would carry it.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}

// Stand-in for Firebase Authentication (not served by any registry here): only the members the app calls.
// Phone sign-in: the code the stand-in "sends" is written to the log, as an SMS would carry it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseUser {
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** An unsigned token naming the verified phone number. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        String payload = "{\"phone_number\":\"" + phoneNumber + "\"}";
        return Tasks.forResult(new GetTokenResult(
                Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8))));
    }

    public Task<AuthResult> linkWithCredential(PhoneAuthCredential credential) {
        return FirebaseAuth.getInstance().signInWithCredential(credential);
    }

    public Task<AuthResult> unlink(String provider) {
        return Tasks.forResult(new AuthResult(this));
    }
}

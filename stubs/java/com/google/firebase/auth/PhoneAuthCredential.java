// Stand-in for Firebase Authentication (not served by any registry here): only the members the app calls.
// Phone sign-in: the code the stand-in "sends" is written to the log, as an SMS would carry it.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}

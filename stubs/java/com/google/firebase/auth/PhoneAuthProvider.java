// Stand-in for Firebase Authentication (not served by any registry here): only the members the app calls.
// Phone sign-in: the code the stand-in "sends" is written to the log, as an SMS would carry it.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
    private static final Map<String, String[]> sent = new ConcurrentHashMap<>();
    private static final Map<String, String> latest = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }

    /** "Sends" a six-digit code for the number: it is logged under the tag FirebaseAuth. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        if (options.phoneNumber == null || !options.phoneNumber.matches("\\+[0-9]{8,15}")) {
            main.post(() -> options.callbacks.onVerificationFailed(new FirebaseException("The phone number is invalid.")));
            return;
        }
        String id = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        sent.put(id, new String[] {options.phoneNumber, code});
        latest.put(options.phoneNumber, code);
        Log.i("FirebaseAuth", "SMS code for " + options.phoneNumber + ": " + code);
        main.post(() -> options.callbacks.onCodeSent(id, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The number the credential's code was sent to, or null when the code doesn't match. */
    static String phoneFor(PhoneAuthCredential credential) {
        String[] entry = credential.verificationId == null ? null : sent.get(credential.verificationId);
        return entry != null && entry[1].equals(credential.smsCode) ? entry[0] : null;
    }

    /** The last code sent to a number (what the SMS would show). */
    public static String lastCodeFor(String phoneNumber) {
        return latest.get(phoneNumber);
    }
}

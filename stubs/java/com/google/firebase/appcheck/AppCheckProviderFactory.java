// Stand-in for Firebase App Check (not served by any registry here): only the members the app calls.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}

// Stand-in for Cloud Firestore (not served by any registry here): only the members the app calls.
package com.google.firebase.firestore;

/** Where a read is answered from. The stand-in answers every source from its data file. */
public enum Source {
    DEFAULT,
    SERVER,
    CACHE
}

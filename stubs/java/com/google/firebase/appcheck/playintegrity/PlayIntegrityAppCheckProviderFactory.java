// Stand-in for Firebase App Check's Play Integrity provider (not served by any registry here).
package com.google.firebase.appcheck.playintegrity;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return new PlayIntegrityAppCheckProviderFactory();
    }
}

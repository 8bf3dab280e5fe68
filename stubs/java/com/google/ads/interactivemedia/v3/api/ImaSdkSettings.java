// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3:interactivemedia): no registry serves it. Only the members the app calls.
package com.google.ads.interactivemedia.v3.api;

public final class ImaSdkSettings {
    private String language = "en";

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}

/*
 * Two purchase kinds, Point and InApp; getEntries returns a Kotlin EnumEntries list built once
 * from values().
 */
package tw.com.talrolor.sydavik.gson.inApp;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum  PurchaseType {
    Point,
    InApp;

    public static EnumEntries<PurchaseType> getEntries() {
        return entries;
    }

    private static final EnumEntries<PurchaseType> entries = EnumEntriesKt.enumEntries(values());
}

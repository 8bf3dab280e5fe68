/*
 * Three limit values, Premium, NonPremium and All; getEntries returns a Kotlin EnumEntries list
 * built once from values().
 */
package tw.com.talrolor.sydavik.gson.point;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ActionBannerLimited {
    Premium,
    NonPremium,
    All;

    public static EnumEntries<ActionBannerLimited> getEntries() {
        return entries;
    }

    private static final EnumEntries<ActionBannerLimited> entries = EnumEntriesKt.enumEntries(values());
}

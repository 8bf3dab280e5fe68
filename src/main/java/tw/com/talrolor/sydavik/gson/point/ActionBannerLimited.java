package tw.com.talrolor.sydavik.gson.point;

import enumsupport.EnumEntryLists;

import entries.EnumEntryList;

public enum ActionBannerLimited {
    Premium,
    NonPremium,
    All;

    public static EnumEntryList getEntries() {
        return entries;
    }

    /**
     * Filled from values(): Premium, NonPremium, All, in that order.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());
}

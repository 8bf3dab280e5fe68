package tw.com.talrolor.sydavik.gson.inApp;

import enumsupport.EnumEntryLists;

import entries.EnumEntryList;

public enum  PurchaseType {
    Point,
    InApp;

    public static EnumEntryList getEntries() {
        return entries;
    }

    /**
     * Filled from values(): Point first, then InApp.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());
}

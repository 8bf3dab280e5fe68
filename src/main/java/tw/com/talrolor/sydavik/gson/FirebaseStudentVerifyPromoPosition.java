package tw.com.talrolor.sydavik.gson;

import enumsupport.EnumEntryLists;

import entries.EnumEntryList;

public enum FirebaseStudentVerifyPromoPosition {
    TITLE,
    CONTENT,
    ATTENTION;

    public static EnumEntryList getEntries() {
        return entries;
    }

    /**
     * Filled from values(), so entries follow declaration order.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());
}

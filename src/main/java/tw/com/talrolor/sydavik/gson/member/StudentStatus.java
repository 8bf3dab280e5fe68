package tw.com.talrolor.sydavik.gson.member;

import enumsupport.EnumEntryLists;

import entries.EnumEntryList;

public enum StudentStatus {
    None,
    Reviewing,
    Done;

    public static EnumEntryList getEntries() {
        return entries;
    }

    /**
     * Filled from values(): None, Reviewing, Done, in that order.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());
}

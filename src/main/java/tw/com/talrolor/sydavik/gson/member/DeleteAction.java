package tw.com.talrolor.sydavik.gson.member;

import enumsupport.EnumEntryLists;

import entries.EnumEntryList;

public enum DeleteAction {
    DeleteData,
    DeleteAccount;

    public static EnumEntryList getEntries() {
        return entries;
    }

    /**
     * Filled from values(): DeleteData first, then DeleteAccount.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());
}

package tw.com.talrolor.sydavik.gson.inApp;

import enumsupport.EnumEntryLists;

import entries.EnumEntryList;

public enum BillingStatus {
    NotPay,
    NotSendServer,
    NotAcknowledge,
    NotConsume,
    Finish;

    public static EnumEntryList getEntries() {
        return entries;
    }

    /**
     * Same order as values(); reordering the constants reorders this list.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());
}

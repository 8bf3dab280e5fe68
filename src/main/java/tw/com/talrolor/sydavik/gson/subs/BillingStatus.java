package tw.com.talrolor.sydavik.gson.subs;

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
     * This list belongs to this enum alone, not to the inApp BillingStatus.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());
}

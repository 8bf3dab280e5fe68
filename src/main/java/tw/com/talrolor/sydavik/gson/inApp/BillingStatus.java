/*
 * Lists five billing stages in declared order, NotPay first and Finish last; getEntries returns a
 * Kotlin EnumEntries list built once from values().
 */
package tw.com.talrolor.sydavik.gson.inApp;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum BillingStatus {
    NotPay,
    NotSendServer,
    NotAcknowledge,
    NotConsume,
    Finish;

    public static EnumEntries<BillingStatus> getEntries() {
        return entries;
    }

    private static final EnumEntries<BillingStatus> entries = EnumEntriesKt.enumEntries(values());
}

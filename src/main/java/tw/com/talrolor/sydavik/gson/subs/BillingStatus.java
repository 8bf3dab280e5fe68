/*
 * Has the same five constants as the inApp BillingStatus but is a separate type, so values of the
 * two never mix.
 */
package tw.com.talrolor.sydavik.gson.subs;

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

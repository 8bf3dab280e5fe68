/*
 * Names three payment states (none, paid, free period), cached once as an EnumEntries list from
 * values().
 */
package tw.com.talrolor.sydavik.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MemberPaidStatus {
    None,
    Paid,
    InFreePeriod;

    private static final EnumEntries<MemberPaidStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MemberPaidStatus> getEntries() {
        return $ENTRIES;
    }
}

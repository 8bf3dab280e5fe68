/*
 * Names three member states (free, old paid, new paid), cached once as an EnumEntries list.
 */
package tw.com.talrolor.sydavik.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MemberStatus {
    Free,
    OldPaid,
    NewPaid;

    private static final EnumEntries<MemberStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MemberStatus> getEntries() {
        return $ENTRIES;
    }
}

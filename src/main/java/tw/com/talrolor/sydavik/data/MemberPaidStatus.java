package tw.com.talrolor.sydavik.data;

import s9.f_2;

import sf.a_2;

/**
 * Declaration order sets each constant's ordinal and the order of values() passed to f_2.j.
 */
public enum MemberPaidStatus {
    None,
    Paid,
    InFreePeriod;

    private static final a_2 $ENTRIES = f_2.j(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

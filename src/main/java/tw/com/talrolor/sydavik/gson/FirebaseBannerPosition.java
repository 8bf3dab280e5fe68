package tw.com.talrolor.sydavik.gson;

import enumsupport.EnumEntryLists;

import entries.EnumEntryList;

public enum FirebaseBannerPosition {
    STUDENT_VERIFY,
    STUDENT_VERIFY_PROMO,
    SUBS,
    MEMBER,
    MEMBER_MH,
    POINT,
    POINT_M_CARD,
    ADULT,
    DAILY_FILM,
    POINT_EXCHANGE,
    M_EXCHANGE,
    FU_BAO,
    UNKNOWN;

    public static EnumEntryList getEntries() {
        return entries;
    }

    /**
     * Filled from values(), so it lists every constant, UNKNOWN included, in declaration order.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());
}

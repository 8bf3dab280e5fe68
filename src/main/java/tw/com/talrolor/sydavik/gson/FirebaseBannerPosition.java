/*
 * Enumerates banner positions, ending with UNKNOWN; entries wraps values() once in a Kotlin
 * EnumEntries list, which getEntries returns.
 */
package tw.com.talrolor.sydavik.gson;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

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

    public static EnumEntries<FirebaseBannerPosition> getEntries() {
        return entries;
    }

    /**
     * Enum constants are initialized first, so values() already holds all thirteen when this runs.
     */
    private static final EnumEntries<FirebaseBannerPosition> entries = EnumEntriesKt.enumEntries(values());
}

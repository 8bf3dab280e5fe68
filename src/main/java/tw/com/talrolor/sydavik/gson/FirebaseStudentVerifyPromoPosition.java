/*
 * Lists three promo positions, TITLE, CONTENT and ATTENTION; getEntries returns a Kotlin
 * EnumEntries list built once from values().
 */
package tw.com.talrolor.sydavik.gson;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FirebaseStudentVerifyPromoPosition {
    TITLE,
    CONTENT,
    ATTENTION;

    public static EnumEntries<FirebaseStudentVerifyPromoPosition> getEntries() {
        return entries;
    }

    private static final EnumEntries<FirebaseStudentVerifyPromoPosition> entries = EnumEntriesKt.enumEntries(values());
}

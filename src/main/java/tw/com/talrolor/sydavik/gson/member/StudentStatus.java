/*
 * Three student statuses, None, Reviewing and Done; getEntries returns a Kotlin EnumEntries list
 * built once from values().
 */
package tw.com.talrolor.sydavik.gson.member;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum StudentStatus {
    None,
    Reviewing,
    Done;

    public static EnumEntries<StudentStatus> getEntries() {
        return entries;
    }

    private static final EnumEntries<StudentStatus> entries = EnumEntriesKt.enumEntries(values());
}

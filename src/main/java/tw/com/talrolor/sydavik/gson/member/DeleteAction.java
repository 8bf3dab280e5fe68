/*
 * Two delete choices, DeleteData and DeleteAccount; getEntries returns a Kotlin EnumEntries list
 * built once from values().
 */
package tw.com.talrolor.sydavik.gson.member;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DeleteAction {
    DeleteData,
    DeleteAccount;

    public static EnumEntries<DeleteAction> getEntries() {
        return entries;
    }

    private static final EnumEntries<DeleteAction> entries = EnumEntriesKt.enumEntries(values());
}

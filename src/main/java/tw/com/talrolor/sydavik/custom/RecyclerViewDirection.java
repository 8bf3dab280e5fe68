/*
 * Lists five layout choices, linear or gallery in vertical or horizontal form, and caches them
 * once as an EnumEntries list built from values().
 */
package tw.com.talrolor.sydavik.custom;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RecyclerViewDirection {
    LINEAR_VERTICAL,
    LINEAR_HORIZONTAL,
    GALLERY_VERTICAL,
    GALLERY_HORIZONTAL,
    GALLERY_HORIZONTAL2;

    private static final EnumEntries<RecyclerViewDirection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RecyclerViewDirection> getEntries() {
        return $ENTRIES;
    }
}

package tw.com.talrolor.sydavik.custom;

import s9.f_2;

import sf.a_2;

/**
 * Declaration order sets each constant's ordinal and the order of values() passed to f_2.j.
 */
public enum RecyclerViewDirection {
    LINEAR_VERTICAL,
    LINEAR_HORIZONTAL,
    GALLERY_VERTICAL,
    GALLERY_HORIZONTAL,
    GALLERY_HORIZONTAL2;

    private static final a_2 $ENTRIES = f_2.j(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}

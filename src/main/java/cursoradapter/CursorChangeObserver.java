/*
 * Requeries the adapter's cursor whenever its content changes, if auto-requery is on, and records
 * in the adapter whether the requery succeeded.
 */
package cursoradapter;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorChangeObserver extends ContentObserver {

    public final CursorBaseAdapter adapter;

    public CursorChangeObserver(CursorBaseAdapter cursorBaseAdapter) {
        // A Handler made with no arguments binds to the looper of the constructing thread, so
        // onChange runs there and that thread must have a looper.
        super(new Handler());
        this.adapter = cursorBaseAdapter;
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        return true;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        CursorBaseAdapter cursorBaseAdapter = this.adapter;
        if (cursorBaseAdapter.autoRequery) {
            Cursor cursor = cursorBaseAdapter.cursor;
            if (cursor != null && !cursor.isClosed()) {
                // A false result marks the adapter invalid, so getCount then gives 0 and getView
                // throws.
                cursorBaseAdapter.valid = cursorBaseAdapter.cursor.requery();
            }
        }
    }
}

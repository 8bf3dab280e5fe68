/*
 * Runs a query for the filter text in the background and hands the resulting cursor to the
 * adapter. performFiltering builds the cursor off the main thread, and publishResults installs it
 * through changeCursor, which closes the cursor it replaces.
 */
package cursoradapter;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.s3_2;

public final class CursorFilter extends Filter {

    public CursorAdapterHost adapter;

    @Override // android.widget.Filter
    public final CharSequence convertResultToString(Object obj) {
        Cursor cursor = (Cursor) obj;
        s3_2 host = (s3_2) this.adapter;
        return host.convertToString(cursor);
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor = null;
        s3_2 host = (s3_2) this.adapter;
        // A null constraint becomes an empty query string.
        String query = charSequence == null ? "" : charSequence.toString();
        View view = host.D;
        // The query runs only when host view D and its window are both visible (0 is
        // View.VISIBLE); otherwise the result is empty.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                cursor = host.g(host.E, query);
                if (cursor != null) {
                    // Reading the count inside the try means any RuntimeException it throws is
                    // caught here, the cursor is closed, and the result becomes empty.
                    cursor.getCount();
                }
            } catch (RuntimeException ignored) {
                if (cursor != null) {
                    cursor.close();
                }
                cursor = null;
            }
        } else {
            cursor = null;
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        CursorAdapterHost cursorAdapterHost = this.adapter;
        Cursor cursor = ((CursorBaseAdapter) cursorAdapterHost).cursor;
        Object obj = filterResults.values;
        // A null result, or the cursor already installed, leaves the adapter unchanged, so an
        // empty or failed filter keeps the current rows.
        if (obj == null || obj == cursor) {
            return;
        }
        Cursor cursor2 = (Cursor) obj;
        ((s3_2) cursorAdapterHost).changeCursor(cursor2);
    }
}

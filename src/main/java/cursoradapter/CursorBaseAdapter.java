/*
 * Adapts a database Cursor to list views: rows are counted, positioned and bound through the
 * abstract newView and bindView. Content and data-set observers and a filter keep the adapter in
 * step with changing cursors. State moves through the shared fields: changeCursor sets cursor,
 * idColumn and valid, CursorChangeObserver may reset valid after a requery, and CursorFilter
 * installs new cursors through changeCursor. Each accessor checks valid first, so a null or failed
 * cursor shows as an empty list.
 */
package cursoradapter;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.l2_2;
import androidx.appcompat.widget.s3_2;

import app.fragment.FragmentUtils;

public abstract class CursorBaseAdapter extends BaseAdapter implements Filterable, CursorAdapterHost {

    /**
     * When true, CursorChangeObserver requeries the cursor on each content change.
     */
    public boolean autoRequery;

    public Cursor cursor;

    public l2_2 dataSetObserver;

    public CursorChangeObserver changeObserver;

    public CursorFilter filter;

    /**
     * Index of the "_id" column, or -1 while no cursor is set.
     */
    public int idColumn;

    /**
     * False when there is no cursor or the last requery failed; the accessors then behave as if
     * the list were empty.
     */
    public boolean valid;

    public abstract void bindView(View view, Cursor cursor);

    public abstract String convertToString(Cursor cursor);

    public abstract View newView(ViewGroup viewGroup);

    /**
     * Passing the current cursor does nothing, not even a close. Otherwise both observers move
     * from the old cursor to the new one and the "_id" column is looked up, where
     * getColumnIndexOrThrow throws if that column is absent. Listeners are then told of a change,
     * or of invalidation when the new cursor is null. Only after that is the old cursor closed.
     */
    public void changeCursor(Cursor cursor) {
        Cursor originalClose = this.cursor;
        if (cursor == originalClose) {
            originalClose = null;
        } else {
            if (originalClose != null) {
                CursorChangeObserver changeObserver = this.changeObserver;
                if (changeObserver != null) {
                    originalClose.unregisterContentObserver(changeObserver);
                }
                l2_2 dataSetObserver = this.dataSetObserver;
                if (dataSetObserver != null) {
                    originalClose.unregisterDataSetObserver(dataSetObserver);
                }
            }
            this.cursor = cursor;
            if (cursor != null) {
                CursorChangeObserver changeObserver2 = this.changeObserver;
                if (changeObserver2 != null) {
                    cursor.registerContentObserver(changeObserver2);
                }
                l2_2 dataSetObserver2 = this.dataSetObserver;
                if (dataSetObserver2 != null) {
                    cursor.registerDataSetObserver(dataSetObserver2);
                }
                this.idColumn = cursor.getColumnIndexOrThrow("_id");
                this.valid = true;
                notifyDataSetChanged();
            } else {
                this.idColumn = -1;
                this.valid = false;
                notifyDataSetInvalidated();
            }
        }
        // Closing last keeps the old cursor usable until the swap and its notifications are done.
        if (originalClose != null) {
            originalClose.close();
        }
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        Cursor cursor;
        if (this.valid && (cursor = this.cursor) != null) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override // android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        // Returns null when the adapter is invalid, where getView throws instead.
        if (this.valid) {
            this.cursor.moveToPosition(position);
            if (view == null) {
                // With no view to reuse, this adapter is cast to s3_2 and a view is inflated from
                // that object's fields rather than through newView.
                s3_2 adapter = (s3_2) this;
                view = adapter.C.inflate(adapter.B, viewGroup, false);
            }
            bindView(view, this.cursor);
            return view;
        }
        return null;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        // Created on first use, then reused for every later call.
        if (this.filter == null) {
            CursorFilter cursorFilter = new CursorFilter();
            cursorFilter.adapter = this;
            this.filter = cursorFilter;
        }
        return this.filter;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        Cursor cursor;
        if (this.valid && (cursor = this.cursor) != null) {
            // The item returned is the shared cursor itself, moved to the row, so a later move
            // changes what the caller sees.
            cursor.moveToPosition(position);
            return this.cursor;
        }
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        Cursor cursor;
        // Returns 0 when the adapter is invalid or the cursor cannot reach the position, for
        // example position 5 on a 5-row cursor.
        if (this.valid && (cursor = this.cursor) != null && cursor.moveToPosition(position)) {
            return this.cursor.getLong(this.idColumn);
        }
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Unlike getCount, this throws IllegalStateException when the adapter is invalid or the
        // position is out of reach, so callers must keep within getCount.
        if (this.valid) {
            if (this.cursor.moveToPosition(position)) {
                if (view == null) {
                    view = newView(viewGroup);
                }
                bindView(view, this.cursor);
                return view;
            }
            throw new IllegalStateException(FragmentUtils.appendInt(position, "couldn't move cursor to position "));
        }
        throw new IllegalStateException("this should only be called when the cursor is valid");
    }
}

/*
 * Turns a click into a call on one of four adapters, passing along an adapter, a position and one
 * data value captured when the listener was built. onClick casts target and data to the types the
 * chosen handler takes. A kind that does not match the target's class therefore throws
 * ClassCastException at click time, not at construction.
 */
package tw.com.talrolor.sydavik.adapter.exclusive;

import android.view.View;

import androidx.recyclerview.widget.u0_2;

import tw.com.talrolor.sydavik.adapter.member.MyCollectionAdapter;
import tw.com.talrolor.sydavik.adapter.ticket.TicketEzdingDateAdapter;
import tw.com.talrolor.sydavik.gson.vod.VodBannerResultObject;

public final class ExclusiveClickListener implements View.OnClickListener {

    // Selects which adapter method onClick() calls.
    public final int kind;
    public final Object data;
    public final u0_2 target;
    public final int position;

    /**
     * Argument order is adapter, position, data, kind. The second constructor takes a different
     * order and fixes the kind itself.
     */
    public ExclusiveClickListener(u0_2 recyclerViewAdapter, int n, Object object, int n2) {
        this.kind = n2;
        this.target = recyclerViewAdapter;
        this.position = n;
        this.data = object;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0, 1 or 2 lands in default, which treats data as a date string for
        // TicketEzdingDateAdapter.
        switch (this.kind) {
            default: {
                Object object = this.data;
                TicketEzdingDateAdapter.onDateClick((TicketEzdingDateAdapter) this.target, (String) object, this.position, view);
                break;
            }
            case 2: {
                Object object = this.data;
                MyCollectionAdapter.onCategoryClick((MyCollectionAdapter) this.target, this.position, (String) object, view);
                break;
            }
            case 1: {
                int n = this.position;
                Object object = this.data;
                ExclusiveDetailGalleryAdapter.onGalleryItemClick((ExclusiveDetailGalleryAdapter) this.target, n, (VodBannerResultObject) object, view);
                break;
            }
            case 0: {
                int n = this.position;
                String string2 = (String) this.data;
                ExclusiveDetailCoverAdapter.onCoverClick((ExclusiveDetailCoverAdapter) this.target, n, string2, view);
            }
        }
    }

    public ExclusiveClickListener(TicketEzdingDateAdapter adapter, String data, int position) {
        // Because 3 has no case label, this listener always takes the default branch. For example,
        // building it as (adapter, "date", 5) calls onDateClick with position 5.
        this.kind = 3;
        this.target = adapter;
        this.data = data;
        this.position = position;
    }
}

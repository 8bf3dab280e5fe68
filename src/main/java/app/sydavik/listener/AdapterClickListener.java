/*
 * Routes a view click to one of two adapter handlers, chosen by a type code fixed at construction,
 * and passes along the stored adapter, the stored item and the clicked view.
 */
package app.sydavik.listener;

import android.view.View;

import androidx.recyclerview.widget.u0_2;

import tw.com.talrolor.sydavik.adapter.HistoryAdapter;
import tw.com.talrolor.sydavik.adapter.giftVoucher.PointGiftVoucherAdapter;
import tw.com.talrolor.sydavik.gson.HistoryObject;
import tw.com.talrolor.sydavik.gson.point.GiftVoucherDataResultObject;

public final class AdapterClickListener implements View.OnClickListener {
    // 0 selects the gift voucher adapter, anything else the history adapter
    public final int type;
    public final u0_2 adapter;
    public final Object item;

    /**
     * The adapter and item must match the type, or onClick throws ClassCastException when it casts
     * them.
     */
    public AdapterClickListener(final u0_2 adapter, final Object item, final int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                PointGiftVoucherAdapter.onVoucherClicked((PointGiftVoucherAdapter) adapter, (GiftVoucherDataResultObject) item, view);
                break;
            // Any nonzero type, such as 1 or -1, lands here.
            default:
                HistoryAdapter.dispatchHistoryItemClick((HistoryAdapter) adapter, (HistoryObject) item, view);
                break;
        }
    }
}

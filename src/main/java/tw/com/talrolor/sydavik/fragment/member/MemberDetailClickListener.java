/*
 * One click listener shared by three screens, where the action picks the handler and decides how
 * the untyped data and target fields are cast.
 */
package tw.com.talrolor.sydavik.fragment.member;

import android.view.View;

import tw.com.talrolor.sydavik.databinding.MemberDigitalDetailBinding;
import tw.com.talrolor.sydavik.gson.DigitalDataResultObject;
import tw.com.talrolor.sydavik.gson.pointSale.PointSaleDataResultObject;

/**
 * 處理點擊事件
 */
public final class MemberDetailClickListener implements View.OnClickListener {
    /**
     * Typed Object because what they hold depends on action, as the casts in onClick show.
     */
    public final Object data, target;
    public final int action;
    public MemberDetailClickListener(int action, Object data, Object target) {
        this.action = action;
        this.data = data;
        this.target = target;
    }
    @Override public final void onClick(View v) {
        // Action 0 needs a PointSaleDataResultObject and a PointFragment, and 1 a
        // DigitalDataResultObject and a MemberCenterFragment. Any other value swaps the roles,
        // with data as the MemberDigitalDetailFragment and target as its binding. A mismatched
        // pair throws ClassCastException.
        switch (action) {
            case 0:
                PointFragment$updateExchange$1.onPointSaleItemClick((PointSaleDataResultObject) data, (PointFragment) target, v);
                break;
            case 1:
                MemberCenterFragment.onDigitalItemClicked((DigitalDataResultObject) data, (MemberCenterFragment) target, v);
                break;
            default:
                MemberDigitalDetailFragment.onWallpaperClick((MemberDigitalDetailFragment) data, (MemberDigitalDetailBinding) target, v);
                break;
        }
    }
}

/*
 * Click listener whose integer action picks one of four static handlers on the held PointFragment.
 */
package tw.com.talrolor.sydavik.fragment.member;

import android.view.View;

/**
 * 處理點擊事件
 */
public final class PointClickListener implements View.OnClickListener {
    public final PointFragment fragment;
    public final int action;
    // -- 初始化 --
    public PointClickListener(PointFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override public final void onClick(View v) {
        // Actions 0 to 2 are my points, check-in and gift voucher detail. Any other value opens
        // the paid plan, so 3 or -1 both reach it.
        switch (action) {
            case 0:
                PointFragment.onMyPointClick(fragment, v);
                break;
            case 1:
                PointFragment.onCheckInClick(fragment, v);
                break;
            case 2:
                PointFragment.onGiftVoucherDetailClick(fragment, v);
                break;
            default:
                PointFragment.onPaidPlanButtonClick(fragment, v);
                break;
        }
    }
}

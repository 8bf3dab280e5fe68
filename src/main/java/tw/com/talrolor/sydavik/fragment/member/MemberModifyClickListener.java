/*
 * Click listener whose integer action picks one of three static handlers on the held
 * MemberModifyFragment.
 */
package tw.com.talrolor.sydavik.fragment.member;

import android.view.View;

/**
 * 處理點擊事件
 */
public final class MemberModifyClickListener implements View.OnClickListener {
    public final MemberModifyFragment fragment;
    public final int action;
    // -- 初始化 --
    public MemberModifyClickListener(MemberModifyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override public final void onClick(View v) {
        // Action 0 is the root view and 1 the birthday picker. Any other value confirms, so an
        // out-of-range action runs onConfirmClick.
        switch (action) {
            case 0:
                MemberModifyFragment.onRootClick(fragment, v);
                break;
            case 1:
                MemberModifyFragment.openBirthdayPicker(fragment, v);
                break;
            default:
                MemberModifyFragment.onConfirmClick(fragment, v);
                break;
        }
    }
}

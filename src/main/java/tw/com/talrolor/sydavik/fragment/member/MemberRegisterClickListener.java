/*
 * Click listener whose integer action picks one of three static handlers on the held
 * MemberRegisterFragment.
 */
package tw.com.talrolor.sydavik.fragment.member;

import android.view.View;

/**
 * 處理點擊事件
 */
public final class MemberRegisterClickListener implements View.OnClickListener {
    public final MemberRegisterFragment fragment;
    public final int action;
    // -- 初始化 --
    public MemberRegisterClickListener(MemberRegisterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override public final void onClick(View v) {
        // Action 0 is the root view and 1 the date-of-birth picker. Any other value sends, so an
        // out-of-range action runs onSendButtonClick.
        switch (action) {
            case 0:
                MemberRegisterFragment.onRootClick(fragment, v);
                break;
            case 1:
                MemberRegisterFragment.onDobClick(fragment, v);
                break;
            default:
                MemberRegisterFragment.onSendButtonClick(fragment, v);
                break;
        }
    }
}

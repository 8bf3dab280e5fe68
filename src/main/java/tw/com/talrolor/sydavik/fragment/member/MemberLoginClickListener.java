/*
 * Click listener whose integer action picks one of four static handlers on the held
 * MemberLoginFragment.
 */
package tw.com.talrolor.sydavik.fragment.member;

import android.view.View;

/**
 * 會員登入按鈕點擊事件
 */
public final class MemberLoginClickListener implements View.OnClickListener {
    public final MemberLoginFragment fragment;
    public final int action;
    // -- 初始化 --
    public MemberLoginClickListener(MemberLoginFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override public final void onClick(View v) {
        // Actions 0 to 2 are root view, login and forgot password. Any other value opens
        // registration, so an out-of-range action lands there.
        switch (action) {
            case 0:
                MemberLoginFragment.onRootViewClick(fragment, v);
                break;
            case 1:
                MemberLoginFragment.onLoginButtonClick(fragment, v);
                break;
            case 2:
                MemberLoginFragment.onForgetPasswordClick(fragment, v);
                break;
            default:
                MemberLoginFragment.onRegisterClick(fragment, v);
                break;
        }
    }
}

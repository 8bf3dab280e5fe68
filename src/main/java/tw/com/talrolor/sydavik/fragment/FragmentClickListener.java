/*
 * Click listener whose integer action, fixed at construction, picks which static handler runs for
 * the held fragment.
 */
package tw.com.talrolor.sydavik.fragment;

import android.view.View;

/**
 * 處理點擊事件
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int action;
    // -- 初始化 --
    public FragmentClickListener(BaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override public final void onClick(View v) {
        // Only action 0 reaches register/login, and every other value is treated as the update
        // button, so the fragment must then be a HomeFragment or the cast throws
        // ClassCastException.
        switch (action) {
            /* 0:註冊_登入 */
            case 0:
                BaseFragment.onRegisterLoginClick(fragment, v);
                break;
            /* 其他:是否更新按鈕點擊 */
            default:
                HomeFragment.onUpdateButtonClick((HomeFragment) fragment, v);
                break;
        }
    }
}

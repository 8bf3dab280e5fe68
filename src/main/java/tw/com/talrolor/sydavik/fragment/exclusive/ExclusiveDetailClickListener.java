/*
 * Click listener whose integer action picks either the purchase handler or the intro toggle on the
 * held ExclusiveDetailFragment.
 */
package tw.com.talrolor.sydavik.fragment.exclusive;

import android.view.View;

/**
 * 彩蛋按鈕點擊
 */
public final class ExclusiveDetailClickListener implements View.OnClickListener {
    public final ExclusiveDetailFragment fragment;
    public final int action;
    // -- 初始化 --
    public ExclusiveDetailClickListener(ExclusiveDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override public final void onClick(View v) {
        // Only action 0 purchases, and every other value toggles the intro, so a wrong action
        // silently toggles instead.
        switch (action) {
            case 0:
                ExclusiveDetailFragment.onPurchaseClick(fragment, v);
                break;
            default:
                ExclusiveDetailFragment.onIntroToggleClick(fragment, v);
                break;
        }
    }
}

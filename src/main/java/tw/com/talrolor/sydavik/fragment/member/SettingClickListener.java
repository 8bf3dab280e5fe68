/*
 * Click listener whose integer action picks one of five static handlers on the held
 * SettingFragment.
 */
package tw.com.talrolor.sydavik.fragment.member;

import android.view.View;

/**
 * 設定點擊
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    public final int action;
    // -- 初始化 --
    public SettingClickListener(SettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override public final void onClick(View v) {
        // Actions 0 to 3 are edit data, subscriptions, delete data and delete account. Any other
        // value logs out, so an out-of-range action runs onLogoutClick.
        switch (action) {
            case 0:
                SettingFragment.onEditDataClick(fragment, v);
                break;
            case 1:
                SettingFragment.onSubscriptionsClick(fragment, v);
                break;
            case 2:
                SettingFragment.onDeleteDataClick(fragment, v);
                break;
            case 3:
                SettingFragment.onDeleteAccountClick(fragment, v);
                break;
            default:
                SettingFragment.onLogoutClick(fragment, v);
                break;
        }
    }
}

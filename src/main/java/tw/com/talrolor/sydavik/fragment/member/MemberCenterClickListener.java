/*
 * Click listener whose integer action picks one of five static handlers on the held
 * MemberCenterFragment.
 */
package tw.com.talrolor.sydavik.fragment.member;

import android.view.View;

/**
 * 會員按鈕點擊事件
 */
public final class MemberCenterClickListener implements View.OnClickListener {
    public final MemberCenterFragment fragment;
    public final int action;
    // -- 初始化 --
    public MemberCenterClickListener(MemberCenterFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    @Override public final void onClick(View v) {
        // Actions 0 to 3 go to member modify, mail verify, data edit and phone verify. Any other
        // value opens ticket orders, so 4 or -1 both reach onTicketOrderClicked.
        switch (action) {
            case 0:
                MemberCenterFragment.onMemberModifyClicked(fragment, v);
                break;
            case 1:
                MemberCenterFragment.onMailVerifyClicked(fragment, v);
                break;
            case 2:
                MemberCenterFragment.onMemberDataEditClicked(fragment, v);
                break;
            case 3:
                MemberCenterFragment.onPhoneVerifyClicked(fragment, v);
                break;
            default:
                MemberCenterFragment.onTicketOrderClicked(fragment, v);
                break;
        }
    }
}

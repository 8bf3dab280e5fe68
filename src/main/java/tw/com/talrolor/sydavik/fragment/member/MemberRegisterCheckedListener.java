/*
 * Checked-change listener whose integer action decides both how target is cast and which static
 * handler gets the new state.
 */
package tw.com.talrolor.sydavik.fragment.member;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * 條款點擊
 */
public final class MemberRegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int action;
    public MemberRegisterCheckedListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Actions 0 and 1 need target to be a MemberRegisterFragment and go to the terms and
        // privacy handlers. Any other value treats target as a Chip and calls Chip.a. The button
        // and checked flag pass through as received.
        switch (action) {
            case 0:
                MemberRegisterFragment.onTermCheckedChanged((MemberRegisterFragment) target, buttonView, isChecked);
                break;
            case 1:
                MemberRegisterFragment.onPrivacyCheckedChanged((MemberRegisterFragment) target, buttonView, isChecked);
                break;
            default:
                Chip.a((Chip) target, buttonView, isChecked);
                break;
        }
    }
}

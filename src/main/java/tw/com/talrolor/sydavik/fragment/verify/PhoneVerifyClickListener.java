/*
 * Dispatches a click to one of four static PhoneVerifyFragment handlers according to the action id
 * captured at construction, passing the fragment and the clicked view.
 */
package tw.com.talrolor.sydavik.fragment.verify;

import android.view.View;

public final class PhoneVerifyClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final PhoneVerifyFragment fragment;

    public PhoneVerifyClickListener(PhoneVerifyFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        PhoneVerifyFragment phoneVerifyFragment = this.fragment;
        // Ids 0, 1 and 2 pick phone modify, phone send and SMS send. Id 3 and any other id, such
        // as 4 or -1, run the SMS-not-received handler.
        switch (action) {
            case 0:
                PhoneVerifyFragment.onPhoneModifyClick(phoneVerifyFragment, view);
                return;
            case 1:
                PhoneVerifyFragment.onPhoneSendClick(phoneVerifyFragment, view);
                return;
            case 2:
                PhoneVerifyFragment.onSmsSendClick(phoneVerifyFragment, view);
                return;
            default:
                PhoneVerifyFragment.onSmsNotReceiveClick(phoneVerifyFragment, view);
                return;
        }
    }
}

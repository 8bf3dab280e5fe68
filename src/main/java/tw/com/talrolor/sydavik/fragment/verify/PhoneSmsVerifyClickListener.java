/*
 * Forwards a click to PhoneSmsVerifyFragment's send or back handler, picked by the action id fixed
 * at construction, with the fragment and view passed through.
 */
package tw.com.talrolor.sydavik.fragment.verify;

import android.view.View;

public final class PhoneSmsVerifyClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final PhoneSmsVerifyFragment fragment;

    public PhoneSmsVerifyClickListener(PhoneSmsVerifyFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        PhoneSmsVerifyFragment phoneSmsVerifyFragment = this.fragment;
        // Only 0 triggers send; every other id, for example 1 or 4, triggers back.
        switch (action) {
            case 0:
                PhoneSmsVerifyFragment.onSendClicked(phoneSmsVerifyFragment, view);
                return;
            default:
                PhoneSmsVerifyFragment.onBackClicked(phoneSmsVerifyFragment, view);
                return;
        }
    }
}

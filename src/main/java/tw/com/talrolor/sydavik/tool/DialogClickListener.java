/*
 * Routes a click to one of two DialogTool handlers, passing along the dialog and the clicked view.
 */
package tw.com.talrolor.sydavik.tool;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final int action;

    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 selects the purchase handler; any other value, not only 1, selects the image
        // handler.
        switch (this.action) {
            case 0:
                DialogTool.onPurchaseDismissClick(this.dialog, view);
                return;
            default:
                DialogTool.onImageDismissClick(this.dialog, view);
                return;
        }
    }
}

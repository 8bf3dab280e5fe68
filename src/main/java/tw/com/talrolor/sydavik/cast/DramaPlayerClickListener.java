/*
 * Maps clicks on previous and next controls to DramaPlayerManager handlers, each given the stored
 * manager and the clicked view. Kind 0 calls the cast previous handler, 1 the cast next handler, 2
 * the exo previous handler, and any other value, such as 3, the exo next handler.
 */
package tw.com.talrolor.sydavik.cast;

import android.view.View;

public final class DramaPlayerClickListener implements View.OnClickListener {

    // Selects which manager method onClick() calls.
    public final int kind;
    public final DramaPlayerManager manager;

    public DramaPlayerClickListener(DramaPlayerManager dramaPlayerManager, int n) {
        this.kind = n;
        this.manager = dramaPlayerManager;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                DramaPlayerManager.onExoNextClick(this.manager, view);
                break;
            }
            case 2: {
                DramaPlayerManager.onExoPreviousClick(this.manager, view);
                break;
            }
            case 1: {
                DramaPlayerManager.onCastNextClick(this.manager, view);
                break;
            }
            case 0: {
                DramaPlayerManager.onCastPreviousClick(this.manager, view);
            }
        }
    }
}

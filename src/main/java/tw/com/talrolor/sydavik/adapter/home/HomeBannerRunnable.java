/*
 * Defers a banner movement on a bound banner layout, holding the binding and a target page
 * position until run() executes. Kind 0 calls scrollBannerTo, and every other kind calls
 * selectBannerPage with the same binding and position.
 */
package tw.com.talrolor.sydavik.adapter.home;

import tw.com.talrolor.sydavik.databinding.HomeLimitWidthBannerBinding;

public final class HomeBannerRunnable implements Runnable {

    // Selects which adapter method run() calls.
    public final int kind;
    public final HomeLimitWidthBannerBinding binding;
    public final int position;

    public HomeBannerRunnable(HomeLimitWidthBannerBinding homeLimitWidthBannerBinding, int n, int n2) {
        // Kind is the last constructor argument, after the binding and the position.
        this.kind = n2;
        this.binding = homeLimitWidthBannerBinding;
        this.position = n;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                HomeAdapter.selectBannerPage(this.binding, this.position);
                break;
            }
            case 0: {
                HomeAdapter.scrollBannerTo(this.binding, this.position);
            }
        }
    }
}

/*
 * Runnable that keeps a binding and an index and, when run, scrolls the gallery back or forward
 * depending on the action fixed at construction.
 */
package tw.com.talrolor.sydavik.fragment.exclusive;

import tw.com.talrolor.sydavik.databinding.ExclusiveDetailBinding;

/**
 * 彩蛋圖片切換 Runnable
 */
public final class ExclusiveDetailRunnable implements Runnable {
    public final ExclusiveDetailBinding binding;
    public final int index;
    public final int action;
    public ExclusiveDetailRunnable(ExclusiveDetailBinding binding, int index, int action) {
        this.action = action;
        this.binding = binding;
        this.index = index;
    }
    @Override public final void run() {
        // Action 0 scrolls back and any other value scrolls forward, each using the index captured
        // when the runnable was built.
        switch (action) {
            case 0:
                ExclusiveDetailFragment.scrollGalleryBack(binding, index);
                break;
            default:
                ExclusiveDetailFragment.scrollGalleryForward(binding, index);
                break;
        }
    }
}

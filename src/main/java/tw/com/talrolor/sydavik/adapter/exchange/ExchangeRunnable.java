/*
 * Wraps one deferred call on a stored holder as a Runnable, so it can be posted and run later. The
 * kind fixed at construction picks one of five static adapter methods, and each receives the same
 * target.
 */
package tw.com.talrolor.sydavik.adapter.exchange;

import androidx.recyclerview.widget.z1_2;

import tw.com.talrolor.sydavik.adapter.vod.VodAdapter;
import tw.com.talrolor.sydavik.adapter.vod.adult.VodAdultAdapter;

public final class ExchangeRunnable implements Runnable {

    // Selects which adapter method run() calls.
    public final int kind;
    public final z1_2 target;

    public ExchangeRunnable(z1_2 recyclerViewHolder, int n) {
        this.kind = n;
        this.target = recyclerViewHolder;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 go to HorizAdapter and 2 and 3 to VodAdapter. Any other value, such as 4
        // or -1, reaches VodAdultAdapter.refreshHolder.
        switch (this.kind) {
            default: {
                VodAdultAdapter.refreshHolder(this.target);
                break;
            }
            case 3: {
                VodAdapter.resetHolder(this.target);
                break;
            }
            case 2: {
                VodAdapter.refreshHolder(this.target);
                break;
            }
            case 1: {
                HorizAdapter.resetHolder(this.target);
                break;
            }
            case 0: {
                HorizAdapter.refreshHolder(this.target);
            }
        }
    }
}

/*
 * Cancels a scheduled callback: dispose removes the runnable from the dispatcher's handler, so it
 * does not run if it is still pending.
 */
package task;

import async.Disposable;
import async.ResumeRunnable;

public final class HandlerCancel implements Disposable {
    public final HandlerDispatcher holder;
    public final Runnable callback;
    public HandlerCancel(HandlerDispatcher holder, ResumeRunnable callback) {
        this.holder = holder;
        this.callback = callback;
    }
    @Override
    public final void dispose() {
        holder.handler.removeCallbacks(callback);
    }
}

/*
 * Holds a resource key and its owning manager, and on release posts a DeferredCall with code 18
 * for itself to the manager's handler; its request and released fields are read and written by
 * DispatchTask kind 0, which reacquires the resource.
 */
package app.runner;

import android.os.Handler;

public final class HandlerReleaser implements Releasable {

    public final ResourceKey key;
    public AcquiredResource request;
    public boolean released;
    public final ResourceManager owner;

    public HandlerReleaser(ResourceManager owner, ResourceKey key) {
        this.owner = owner;
        this.key = key;
    }

    @Override // app.runner.Releasable
    public final void release() {
        Handler handler = this.owner.handler;
        handler.getClass();
        d2.Util.runOnHandler(handler, new a0.DeferredCall(this, 18));
    }
}

/*
 * Wraps a WorkerCallable in a FutureTask and, when it completes, forwards the outcome to the
 * owning AsyncWorker so that it reaches the main thread.
 */
package asynctask;

import tasks.WorkerCallable;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class WorkerFuture extends FutureTask<Object> {

    public final AsyncWorker worker;

    public WorkerFuture(AsyncWorker asyncWorker, WorkerCallable workerCallable) {
        super(workerCallable);
        this.worker = asyncWorker;
    }

    /**
     * FutureTask calls this once the task has ended by any route, so get() returns or throws at
     * once here instead of blocking.
     */
    @Override // java.util.concurrent.FutureTask
    public final void done() {
        AsyncWorker asyncWorker = this.worker;
        try {
            Object obj = get();
            // A set invoked flag means this result needs no posting here.
            if (asyncWorker.invoked.get()) {
                return;
            }
            asyncWorker.postResult(obj);
        } catch (InterruptedException ignored) {
        } catch (ExecutionException e) {
            // A failure inside the callable is rethrown with its original cause.
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException ignored) {
            if (asyncWorker.invoked.get()) {
                return;
            }
            // Cancellation still posts a result, null, unless invoked is set.
            asyncWorker.postResult(null);
        } catch (Throwable throwable) {
            throw new RuntimeException("An error occurred while executing doInBackground()", throwable);
        }
    }
}

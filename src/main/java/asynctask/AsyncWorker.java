/*
 * Runs a background loader's load() on a shared thread pool, while a WorkerFuture tracks
 * completion and hands the outcome to the main thread through postResult. Each worker builds its
 * own WorkerCallable and wraps it in a WorkerFuture, so worker, callable and future all refer to
 * one another. The pool, and the handler created on the first post, are shared by every worker.
 */
package asynctask;

import android.os.Looper;

import androidx.leanback.media.m_2;

import com.google.android.gms.common.api.o;

import tasks.WorkerCallable;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import loader.BackgroundLoader;

import threading.WorkerThreadFactory;

public final class AsyncWorker implements Runnable {

    public final BackgroundLoader loader;

    public volatile int status;

    public final AtomicBoolean cancelled;

    /**
     * Read by WorkerFuture.done(): once this is true, completion posts nothing.
     */
    public final AtomicBoolean invoked;

    public final WorkerFuture future;

    public final WorkerCallable callable;

    public final CountDownLatch doneLatch;

    public static final ThreadPoolExecutor threadPoolExecutor;

    public static m_2 mainHandler;

    static {
        WorkerThreadFactory threadFactory = new WorkerThreadFactory(1);
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>(10);
        // Up to 5 threads are kept alive. Further tasks wait in the queue of 10, and only when
        // that queue is full does the pool add threads, up to 128, each extra idle thread ending
        // after one second. For example, 20 long tasks submitted at once give 5 core threads, 10
        // queued tasks and 5 extra threads. The executor rejects a task that arrives with 128
        // running and 10 queued.
        threadPoolExecutor = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, linkedBlockingQueue, threadFactory);
    }

    public AsyncWorker(BackgroundLoader loader) {
        this.loader = loader;
        this.status = 1;
        this.cancelled = new AtomicBoolean();
        this.invoked = new AtomicBoolean();
        WorkerCallable workerCallable = new WorkerCallable(this);
        this.callable = workerCallable;
        this.future = new WorkerFuture(this, workerCallable);
        this.doneLatch = new CountDownLatch(1);
    }

    /**
     * Throws UnsupportedOperationException as soon as the loader has any client. With no clients
     * it calls tryAcquire for zero permits with a five-second limit on the loader's semaphore. An
     * interrupt only sets the thread's interrupt flag again and is not propagated.
     */
    public final void awaitCompletion() {
        BackgroundLoader backgroundLoader = this.loader;
        Iterator it = backgroundLoader.clients.iterator();
        if (it.hasNext()) {
            ((o) it.next()).getClass();
            throw new UnsupportedOperationException();
        }
        try {
            backgroundLoader.semaphore.tryAcquire(0, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public final void postResult(Object obj) {
        m_2 handler;
        // The class-wide lock makes concurrent first posts create a single handler, built on the
        // main looper so that delivery happens on the main thread.
        synchronized (AsyncWorker.class) {
            if (mainHandler == null) {
                mainHandler = new m_2(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        // Message code 1 carries a ResultDelivery that pairs this worker with the result.
        handler.obtainMessage(1, new ResultDelivery(this, obj)).sendToTarget();
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.loader.load();
    }
}

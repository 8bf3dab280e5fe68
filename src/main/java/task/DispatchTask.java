/*
 * Runs one of several small jobs on a target and payload pair, with the job picked by kind. The
 * jobs include resuming a continuation, delivering a font or a consumer value, draining a
 * SequentialExecutor's queue, running a LimitedDispatcher's tasks in bounded batches, and
 * collecting a work result. Others schedule a WorkSpec, report a trigger registration, push
 * tracker state to constraint controllers, apply cast status events, or unregister connectivity
 * callbacks. Each kind casts target and payload to the types it expects, so whoever constructs the
 * task must pair them with the right kind. Kinds 3 and 5 reuse payload as a cursor for the task
 * currently running, and toString reads it for kind 3.
 */
package task;

import android.content.Context;
import android.graphics.Typeface;
import android.os.StrictMode;

import androidx.room.n_2;

import async.Continuation;
import async.Dispatcher;
import async.ExceptionHandling;

import callback.RegistrationCallback;

import cast.ApplicationMetadata;
import cast.CastCallbacks;
import cast.CastClient;
import cast.CastListener;
import cast.DeviceDetails;

import com.google.android.gms.internal.atv_ads_framework.zzaa;
import com.google.android.gms.internal.atv_ads_framework.zzad;
import com.google.android.gms.internal.atv_ads_framework.zzf;
import com.google.android.gms.internal.atv_ads_framework.zzx;
import com.google.android.gms.internal.atv_ads_framework.zzz;
import com.google.android.gms.tasks.TaskCompletionSource;

import connectivity.ConnectivityMonitor;

import constraint.ConstraintController;

import coroutines.EmptyExecutionContext;

import delay.DelayedScheduler;

import dispatch.LimitedDispatcher;

import executor.SequentialExecutor;

import font.FontCallback;

import format.ValueHolder;

import function.Consumer;

import future.ResultFuture;

import app.wrapper3.TypedHolder;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

import model.WorkSpec;

import network.NetworkStateCallback;

import protocol.ApplicationStatusEvent;
import protocol.CastUtils;
import protocol.DeviceStatusEvent;

import receiver.ConnectivityReceiver;

import threading.WorkerThreadFactory;

import tracker.ConstraintTracker;

import work.WorkLogger;
import work.WorkResult;

import worker.WorkerRunner;

/**
 * Runnable that does one of several jobs, chosen by {@code kind}, on {@code payload} and {@code target}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run and toString. Values 0 to 13 have their own branches in run, and
     * any other value falls to the default, which unregisters a broadcast receiver.
     */
    public final int kind;
    /**
     * Never reassigned. Each kind casts it to a different type, so a mismatch only shows up as a
     * ClassCastException when run or toString is called.
     */
    public final Object target;
    public Object payload; // unlike a strict immutable property, the payload may be cleared
    /**
     * The boolean argument is not read; kind is taken as given.
     */
    public DispatchTask(Object target, Object payload, int kind, boolean ignored) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Builds the queue worker for a SequentialExecutor. Payload starts null and later holds
     * whichever task drainQueue is running.
     */
    public DispatchTask(SequentialExecutor queue) {
        this.kind = 3;
        this.target = queue;
    }
    public DispatchTask(WorkerRunner worker, ResultFuture future, String tag) {
        this.kind = 6;
        this.target = worker;
        this.payload = future;
    }
    @Override
    public String toString() {
        switch (kind) {
            case 3: {
                String toString;
                // A non-null payload means drainQueue is inside a task right now, so that task is
                // shown instead of the executor state.
                Runnable currentThread = (Runnable) payload;
                if (currentThread != null) {
                    toString = "SequentialExecutorWorker{running=" + currentThread + "}";
                } else {
                    int workerRunningState = ((SequentialExecutor) target).state;
                    String state;
                    // Maps the executor's state codes to names; a code outside 1 to 4 prints as
                    // null.
                    switch (workerRunningState) {
                        case 1: {
                            state = "IDLE";
                            break;
                        }
                        case 2: {
                            state = "QUEUING";
                            break;
                        }
                        case 3: {
                            state = "QUEUED";
                            break;
                        }
                        case 4: {
                            state = "RUNNING";
                            break;
                        }
                        default: {
                            state = "null";
                        }
                    }
                    toString = "SequentialExecutorWorker{state=" + state + "}";
                }
                return toString;
            }
            case 8: {
                n_2 helper = com.bumptech.glide.d_2.y(this);
                // Links a new holder carrying the registration callback after the current tail in
                // helper.e and makes it the new tail, so the helper's text includes the callback.
                ValueHolder holder = new ValueHolder(5, false);
                ((ValueHolder) helper.e).next = holder;
                helper.e = holder;
                holder.value = (RegistrationCallback) target;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }
    @Override
    public void run() {
        switch (kind) {
            // Resumes the continuation in payload directly on the handler dispatcher in target,
            // without dispatching again.
            case 0: {
                ((Continuation) payload).resumeUndispatched((HandlerDispatcher) target);
                return;
            }
            case 1: {
                // The holder's value can be null, and then the typeface is dropped without any
                // callback.
                FontCallback mFontRequestCallback = (FontCallback) ((TypedHolder) payload).value;
                if (mFontRequestCallback != null) {
                    mFontRequestCallback.onFontRetrieved((Typeface) target);
                }
                return;
            }
            // Hands target to the consumer in payload.
            case 2: {
                ((Consumer) payload).accept(target);
                return;
            }
            case 3: {
                // An Error from a task escapes drainQueue. The executor is put back to idle (1)
                // under the queue lock before rethrowing. Without this it would stay marked
                // running (4), and every later drain would return at once.
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialExecutor) target).queue) {
                        ((SequentialExecutor) target).state = 1;
                    }
                    throw e;
                }
            }
            case 4: {
                // Completes the task source with the value computed from the context. A
                // RuntimeException is first reported as a signal collection error through the
                // reporter and then set as the task's failure, so waiters see the failure instead
                // of never getting a result.
                TaskCompletionSource completer = (TaskCompletionSource) payload;
                Context context = (Context) target;
                try {
                    completer.setResult(zzad.zzc(context));
                } catch (RuntimeException e) {
                    zzf reporter = zzf.zza(context);
                    zzz builder = zzaa.zza();
                    builder.zzb(zzx.SIGNAL_COLLECTION_ERROR_RUNTIME_EXCEPTION);
                    reporter.zzc((zzaa) builder.zzi());
                    completer.setException(e);
                }
                return;
            }
            case 5: {
                LimitedDispatcher context;
                Dispatcher dispatcher;
                // Counts the tasks run in this pass, which bounds how long one thread keeps the
                // dispatcher's work.
                int executedCount = 0;
                while (true) {
                    // A throwing task is routed to the exception handler so the remaining tasks
                    // still run.
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        ExceptionHandling.handleException(EmptyExecutionContext.INSTANCE, e);
                    }
                    context = (LimitedDispatcher) target;
                    // A null next task means the queue is empty, so the loop ends without
                    // redispatching.
                    Runnable runnable = context.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    payload = runnable;
                    // After 16 tasks in a row, hand the rest back once the dispatcher wants to dispatch.
                    if (++executedCount < 16) {
                        continue;
                    }
                    // With 20 tasks waiting, the first 16 run back to back. After fetching the
                    // 17th the count is 16, so the dispatcher is asked. If it needs dispatching,
                    // the 17th stays in payload and this runnable is resubmitted; if not, the
                    // check repeats after each further task.
                    dispatcher = context.dispatcher;
                    if (dispatcher.isDispatchNeeded()) {
                        break;
                    }
                }
                // Resubmits this same runnable with the next task already in payload, so it picks
                // up from that task when the dispatcher runs it again.
                dispatcher.dispatch(context, this);
                return;
            }
            case 6: {
                // Reads the worker's future result. A null result is logged as an error and leaves
                // res.result unset, while interruption, execution failure and cancellation are
                // each logged. In every case, including the early return, the finally block calls
                // finishWork.
                WorkerRunner res = (WorkerRunner) target;
                try {
                    try {
                        WorkResult result = (WorkResult) ((ResultFuture) payload).get();
                        if (result == null) {
                            WorkLogger.get().logError();
                            return;
                        }
                        WorkLogger logger = WorkLogger.get();
                        String.format("%s returned a %s result.", res.spec.workerClassName, (Object) result);
                        logger.logDebug();
                        res.result = result;
                    } catch (InterruptedException | ExecutionException e) {
                        WorkLogger.get().logException(e);
                    } catch (CancellationException e) {
                        WorkLogger.get().logCancellation(e);
                    }
                } finally {
                    res.finishWork();
                }
                return;
            }
            case 7: {
                WorkLogger logger = WorkLogger.get();
                // Logs, then hands the spec to the delayed scheduler's inner scheduler.
                WorkSpec spec = (WorkSpec) payload;
                String id = spec.id;
                logger.logDebug();
                ((DelayedScheduler) target).scheduler.schedule(spec);
                return;
            }
            case 8: {
                // Calls the helper on the future. An ExecutionException is unwrapped so the
                // callback gets its cause, and any other throwable is passed as is. Only a normal
                // return reports the trigger as registered.
                RegistrationCallback registration = (RegistrationCallback) target;
                Future future = (Future) payload;
                try {
                    com.bumptech.glide.e_2.m(future);
                } catch (ExecutionException ex) {
                    registration.onRegisterFailed(ex.getCause());
                    return;
                } catch (Throwable th) {
                    registration.onRegisterFailed(th);
                    return;
                }
                registration.onTriggerRegistered();
                return;
            }
            case 9: {
                WorkerThreadFactory factory = (WorkerThreadFactory) target;
                // In strict mode the thread policy makes any network access on this thread kill
                // the process. It is set before the task runs so the task itself is covered.
                if (factory.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Any throwable from the task goes to the factory's error handler instead of
                // ending the thread.
                try {
                    ((Runnable) payload).run();
                } catch (Throwable ex) {
                    factory.errorHandler.onError(ex);
                }
                return;
            }
            case 10: {
                List<ConstraintController> controllers = (List<ConstraintController>) payload;
                // Every controller receives the same tracker state, stored as its current value
                // before its callback is updated.
                for (ConstraintController controller : controllers) {
                    Object state = controller.currentValue = ((ConstraintTracker) target).currentState;
                    controller.updateCallback(controller.callback, state);
                }
                return;
            }
            case 11: {
                // The listener hears about a status only when it differs from the stored one or
                // this is the first status event. For example, receiving the same status twice
                // notifies on the first event and not on the second.
                CastClient receiver = ((CastCallbacks) payload).client;
                String newStatus = ((ApplicationStatusEvent) target).applicationStatus;
                boolean hasChanged;
                if (!CastUtils.areEqual(newStatus, receiver.applicationStatus)) {
                    receiver.applicationStatus = newStatus;
                    hasChanged = true;
                } else {
                    hasChanged = false;
                }
                CastClient.LOG.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", hasChanged, receiver.firstApplicationStatusUpdate);
                CastListener callback = receiver.listener;
                if (callback != null) {
                    if (hasChanged || receiver.firstApplicationStatusUpdate) {
                        callback.onApplicationStatusChanged();
                    }
                }
                // Cleared even when no listener is set, so a listener present on a later event is
                // not told about an unchanged status.
                receiver.firstApplicationStatusUpdate = false;
                return;
            }
            case 12: {
                CastClient receiver = ((CastCallbacks) payload).client;
                DeviceStatusEvent statusInfo = (DeviceStatusEvent) target;
                ApplicationMetadata metadata = statusInfo.applicationMetadata;
                // Metadata is reported only on an actual change; the first-update flag does not
                // apply to it.
                boolean metadataChanged = !CastUtils.areEqual(metadata, receiver.applicationMetadata);
                CastListener callback = receiver.listener;
                if (metadataChanged) {
                    receiver.applicationMetadata = metadata;
                    if (callback != null) {
                        callback.onApplicationMetadataChanged(metadata);
                    }
                }
                double newVolume = statusInfo.volume;
                boolean hasVolumeChanged;
                // NaN volumes are ignored, and differences up to 1e-7 count as no change. A stored
                // 0.5 and a new 0.50000005 differ by 5e-8, so the volume stays 0.5 and volume
                // alone flags no change.
                if (!Double.isNaN(newVolume) && Math.abs(newVolume - receiver.volume) > 1e-7) {
                    receiver.volume = newVolume;
                    hasVolumeChanged = true;
                } else {
                    hasVolumeChanged = false;
                }
                // A mute toggle counts as a volume change too, so onVolumeChanged covers both.
                if (statusInfo.muted != receiver.muted) {
                    receiver.muted = statusInfo.muted;
                    hasVolumeChanged = true;
                }
                CastClient.LOG.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", hasVolumeChanged, receiver.firstDeviceStatusUpdate);
                if (callback != null) {
                    if (hasVolumeChanged || receiver.firstDeviceStatusUpdate) {
                        callback.onVolumeChanged();
                    }
                }
                Double.isNaN(statusInfo.volumeIncrement);
                boolean hasActiveInputChanged;
                // Active input and standby follow the same rule as volume: notify on a change or
                // on the first device status event.
                if (statusInfo.activeInputState != receiver.activeInputState) {
                    receiver.activeInputState = statusInfo.activeInputState;
                    hasActiveInputChanged = true;
                } else {
                    hasActiveInputChanged = false;
                }
                CastClient.LOG.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", hasActiveInputChanged, receiver.firstDeviceStatusUpdate);
                if (callback != null) {
                    if (hasActiveInputChanged || receiver.firstDeviceStatusUpdate) {
                        callback.onActiveInputStateChanged(receiver.activeInputState);
                    }
                }
                boolean hasStandbyStateChanged;
                if (statusInfo.standbyState != receiver.standbyState) {
                    receiver.standbyState = statusInfo.standbyState;
                    hasStandbyStateChanged = true;
                } else {
                    hasStandbyStateChanged = false;
                }
                CastClient.LOG.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", hasStandbyStateChanged, receiver.firstDeviceStatusUpdate);
                if (callback != null) {
                    if (hasStandbyStateChanged || receiver.firstDeviceStatusUpdate) {
                        callback.onStandbyStateChanged(receiver.standbyState);
                    }
                }
                DeviceDetails statusCodes = receiver.deviceDetails;
                // Device details are stored when they differ, but no listener is told.
                if (!CastUtils.areEqual(statusCodes, statusInfo.deviceDetails)) {
                    receiver.deviceDetails = statusInfo.deviceDetails;
                }
                // Cleared only after all checks, so every listener call in this event saw the
                // first-update flag.
                receiver.firstDeviceStatusUpdate = false;
                return;
            }
            case 13: {
                // Removes the network callback from the monitor's connectivity manager.
                NetworkStateCallback callback = (NetworkStateCallback) payload;
                ((ConnectivityMonitor) target).connectivityManager.unregisterNetworkCallback(callback);
                return;
            }
            // Any kind without its own case, for example 14, unregisters the broadcast receiver
            // from the monitor's context.
            default: {
                ((ConnectivityMonitor) target).context.unregisterReceiver((ConnectivityReceiver) payload);
            }
        }
    }
    /**
     * Runs queued tasks one at a time until the queue is empty. Only the first pass claims the
     * executor: if another drain already has it running (4) it returns at once, otherwise it
     * increments runCount and marks it running. Each poll happens under the queue lock, and an
     * empty poll marks the executor idle in that same locked step. A task offered afterwards
     * therefore finds it idle rather than running.
     */
    public void drainQueue() {
        // Executor states: 1 is idle, 4 is running.
        boolean markedRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) target).queue) {
                    if (!markedRunning) {
                        SequentialExecutor owner = (SequentialExecutor) target;
                        if (owner.state == 4) {
                            return;
                        }
                        owner.runCount += 1L;
                        owner.state = 4;
                        markedRunning = true;
                    }
                    if ((payload = (Runnable) ((SequentialExecutor) target).queue.poll()) == null) {
                        ((SequentialExecutor) target).state = 1;
                        return;
                    }
                }
                // Clears the thread's interrupt flag before each task, so one task's interrupt
                // does not leak into the next. The flag is remembered for the finally block to
                // restore.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) payload, e);
                } finally {
                    // Cleared so toString stops naming a finished task.
                    payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
    /**
     * General constructor. Its argument order is kind, payload, target, unlike the first
     * constructor.
     */
    public DispatchTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}

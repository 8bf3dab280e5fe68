/*
 * Completion callback whose kind picks what happens when it fires: cancel a signal and its job,
 * remove a posted runnable from a handler, pass an item to a callback, or, by default, settle a
 * Completer from a finished Deferred.
 */
package androidx.room

import android.os.CancellationSignal

import coroutines.Deferred
import coroutines.Job

import dialogs.DialogItem

import dispatch.HandlerContext

import futures.Completer

import java.util.concurrent.CancellationException

class CallbackLambda(val kind: Int, val target: Any?, val argument: Any?) : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            when (kind) {
                0 -> {
                    // The signal is optional and may be null, but the job is always cancelled.
                    val cancellationSignal = target as CancellationSignal?
                    cancellationSignal?.cancel()
                    (argument as Job).cancel(null)
                }
                1 -> {
                    (target as HandlerContext).handler.removeCallbacks(argument as Runnable?)
                }
                2 -> {
                    @Suppress("UNCHECKED_CAST")
                    val callback = target as (DialogItem) -> Any?
                    callback.invoke(argument as DialogItem)
                }
                else -> {
                    // Any other kind lands here; value is the cause reported on completion, and
                    // null means success.
                    val throwable = value as Throwable?
                    @Suppress("UNCHECKED_CAST")
                    val completer = target as Completer<Any?>
                    // A null throwable means the Deferred finished normally, so its completed
                    // value is set on the completer.
                    if (throwable != null) {
                        if (throwable is CancellationException) {
                            // attemptedSetting is marked before trying, and the completer's fields
                            // are cleared only when the future accepted the cancellation or
                            // exception, dropping its references.
                            completer.attemptedSetting = true
                            val future = completer.future
                            if (future != null && future.delegate.cancel(true)) {
                                completer.tag = null
                                completer.future = null
                                completer.cancellationFuture = null
                            }
                        } else {
                            completer.attemptedSetting = true
                            val future = completer.future
                            if (future != null && future.delegate.setException(throwable)) {
                                completer.tag = null
                                completer.future = null
                                completer.cancellationFuture = null
                            }
                        }
                    } else {
                        completer.set((argument as Deferred<*>).getCompleted())
                    }
                }
            }
        }
    }

/*
 * Routes many unrelated callback interfaces through one class. Each instance holds only a target
 * object and an integer kind. Every override casts target to the type that callback needs, and
 * where one interface method serves several behaviours it switches on kind to choose the branch.
 * The kind chosen at construction must therefore match the method that will be called, or the cast
 * fails with ClassCastException at call time. Some branches build further instances, such as the
 * stale-event cleanup, which passes a kind-18 adapter as the row callback of its own query.
 */
package app.callback

import app.fragment.a1_2
import app.fragment.m1_2
import app.fragment.q0_2
import app.fragment.s0_2
import app.fragment.w0_2
import android.content.Intent
import android.database.Cursor
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.h0
import com.google.firebase.storage.StorageRegistrar
import d3.t_2
import fd.i0_2
import fd.j0_2
import h2.a0_2
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import m0.u_2
import qa.p0_2
import tw.com.talrolor.sydavik.tv.dialog.TvDialogFragment

/**
 * Field target is whatever object the chosen branch casts and operates on, and kind selects the
 * branch inside methods that switch on it; methods that do not switch ignore kind.
 */
class MultiCallbackAdapter(
    val target: Any?,
    val kind: Int,
) : d2.c_2<Any?>,
    SuccessContinuation<Any?, Any?>,
    OnFailureListener,
    u_2,
    CanvasCompat.CanvasOperation,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    jb.d_2<Any?>,
    d.b_2<Any?>,
    g8.b_2<Any?>,
    f8.h<Any?, Any?>,
    v7.e_2<Any?, Any?>,
    d2.j_2<Any?>,
    d3.f_2 {

    /**
     * The source argument is dropped; only target and kind are kept.
     */
    constructor(source: i2.a_2, target: Any?, kind: Int) : this(target, kind)

    /**
     * Only loadData is kept, and kind is fixed at 28, so invoke falls to its default branch and
     * copies loadData.a into the listener's v field.
     */
    constructor(
        source: i2.a_2,
        loadEvent: u2.r_2,
        loadData: u2.w_2,
        error: IOException,
        wasCanceled: Boolean,
    ) : this(loadData, 28)

    @Throws(Exception::class)
    override fun A(container: ac.o): Any? {
        return StorageRegistrar.a(target as StorageRegistrar, container)
    }

    @Throws(Exception::class)
    override fun a(value: Any?) {
        val cues = value as a4.b_2
        // Kind 0 stores the cue as an a4.i_2 sample on the extractor; every other kind hands the
        // cue unchanged to target as a p0_2.
        when (kind) {
            0 -> {
                val extractor = target as a4.j_2
                val startTimeUs = cues.b
                val encoded = sc.d_2.g(cues.a, cues.c)
                val sample = a4.i_2(startTimeUs, encoded)
                // Every sample is appended to extractor.d, whether or not it is also passed on
                // below.
                extractor.d.add(sample)
                val limit = extractor.k
                // With limit 5000000, a cue starting at 4000000 is only queued, while one at
                // 6000000 is also passed to extractor.a; when limit holds the sentinel
                // -9223372036854775807, every cue is passed.
                if (limit == -9223372036854775807L || cues.b >= limit) {
                    extractor.a(sample)
                }
            }
            else -> (target as p0_2).a(cues)
        }
    }

    @Throws(Exception::class)
    override fun apply(value: Any?): Any? {
        when (kind) {
            18 -> {
                val cursor = value as Cursor
                val store = target as f8.j_2
                // Each row holds a count and a transport name, and each row goes to store.Q tagged
                // MESSAGE_TOO_OLD; the result is always null because the rows are consumed only
                // for that side effect.
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.Q(count, b8.c_2.MESSAGE_TOO_OLD, transportName)
                }
                return null
            }
            else -> {
                val event = value as i0_2
                // The event is encoded to text by j0_2.b.r, then turned into bytes with the
                // charset fg.a_2.a.
                val encoded: String = j0_2.b.r(event)
                val bytes: ByteArray = encoded.toByteArray(fg.a_2.a)
                return bytes
            }
        }
    }

    override fun b(usTime: Long): Long {
        val timeUs = usTime
        val sampleDurationTimeBase = target as t_2
        // The microsecond time is scaled by e per second before the call, with 0 and j - 1 as the
        // other arguments; for usTime 2000000 and e 48000 the first argument is 96000.
        return d2.w_2.k(timeUs * sampleDurationTimeBase.e / 1000000, 0, sampleDurationTimeBase.j - 1)
    }

    override fun d(result: Any?) {
        TvDialogFragment.handleResult(target as TvDialogFragment, result as d.a_2)
    }

    @Throws(Exception::class)
    override fun f(): Any? {
        val owner = target
        when (kind) {
            14 -> {
                val store: f8.j_2 = owner as f8.j_2
                b8.a_2.e
                val metricsBuilder = x5.g_2(2)
                val logEventDropped: MutableMap<Any?, Any?> = HashMap<Any?, Any?>()
                val db = store.f()
                // setTransactionSuccessful runs only if l0 returns without throwing, so a failure
                // leaves endTransaction in the finally block to roll the transaction back.
                db.beginTransaction()
                val endedTransaction: Any? = try {
                    val result: Any? = f8.j_2.l0(
                        db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        androidx.transition.h(store, logEventDropped, metricsBuilder, 5)
                    ) as b8.a_2
                    db.setTransactionSuccessful()
                    result
                } finally {
                    db.endTransaction()
                }
                return endedTransaction
            }
            15 -> {
                val store: f8.j_2 = owner as f8.j_2
                // Rows with timestamp_ms below this cutoff are first counted per transport name,
                // then deleted, within one transaction.
                val cutoff: Long = store.b.a() - store.d.d
                val db = store.f()
                db.beginTransaction()
                val endedTransaction: Any? = try {
                    val arrayOfString = arrayOf<String>(
                        cutoff.toString()
                    )
                    f8.j_2.l0(
                        db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", arrayOfString),
                        MultiCallbackAdapter(store, 18)
                    )
                    val numberOfEventsDeleted: Int = db.delete("events", "timestamp_ms < ?", arrayOfString)
                    db.setTransactionSuccessful()
                    // The value returned from f is the number of deleted rows.
                    numberOfEventsDeleted
                } finally {
                    db.endTransaction()
                }
                return endedTransaction
            }
            16 -> {
                val store: f8.j_2 = (owner as e8.k_2).i as f8.j_2
                val db = store.f()
                db.beginTransaction()
                // Clearing the dropped-event table and stamping the upload time share one
                // transaction, so either both are applied or neither is.
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }
            else -> {
                val uploader: e8.m_2 = owner as e8.m_2
                val eventStore: f8.j_2 = uploader.b as f8.j_2
                // Each transport context returned by eventStore.B is passed to uploader.c.a with 1
                // and false, one call per context.
                for (transportContext in eventStore.B(a4.a_2(22)) as Iterable<y7.i_2>) {
                    uploader.c.a(transportContext, 1, false)
                }
                return null
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Kinds 20 to 24 forward target to a listener callback, kind 26 stores it, and kind 27
        // adds format.g to x and format.e to y. Every other kind, including 28 from the secondary
        // constructor, takes the default branch.
        when (kind) {
            20 -> (listener as a1_2).onMediaMetadataChanged(target as q0_2)
            21 -> (listener as a1_2).onTrackSelectionParametersChanged(target as m1_2)
            22 -> (listener as a1_2).onCues(target as c2.c_2)
            23 -> (listener as a1_2).onMediaMetadataChanged((target as a0_2).a.f0)
            24 -> (listener as a1_2).onMetadata(target as s0_2)
            26 -> {
                (listener as i2.i_2).n = target as w0_2
            }
            27 -> {
                val analytics = listener as i2.i_2
                val format = target as h2.e_2
                analytics.x = analytics.x + format.g
                analytics.y += format.e
            }
            else -> {
                val analytics = listener as i2.i_2
                analytics.v = (target as u2.w_2).a
            }
        }
    }

    @Throws(Exception::class)
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            9 -> {
                h0.b(target as Intent)
                return
            }
            10 -> {
                val topicOperation = target as com.google.firebase.messaging.j0_2
                // trySetResult leaves an already completed task unchanged rather than throwing.
                topicOperation.b.trySetResult(null)
                return
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
                return
            }
        }
    }

    @Throws(Exception::class)
    override fun onFailure(e: Exception) {
        val refresher = target as bb.f_2
        refresher.a()
        // Back off by doubling the delay, starting at 30 and capped at 960 seconds
        refresher.e = if (refresher.e == -1L) 30L else if (refresher.e * 2 < 960) refresher.e * 2 else 960L
        // The delay held in refresher.e is scheduled in seconds, so failures produce 30, 60, 120,
        // 240, 480 and then 960, which repeats because 960 * 2 is not below 960.
        refresher.d = refresher.c.schedule(a0.a_2(refresher, 7), refresher.e.toLong(), TimeUnit.SECONDS)
    }

    override fun perform(
        view: View?,
        arguments: m0.m_2?
    ): Boolean {
        return BottomSheetDragHandleView.c(target as BottomSheetDragHandleView, view)
    }

    override fun run(canvas: Canvas) {
        if (kind == 6) {
            MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
        } else {
            NavigationView.a(target as NavigationView, canvas)
        }
    }

    @Throws(Exception::class)
    override fun then(result: Any?): Task<Any?> {
        val appCheck = target as bb.e_2
        val token = result as bb.b_2?
        appCheck.i.execute(androidx.room.c0_2(5, appCheck, token))
        appCheck.m = token
        val refresher = appCheck.f
        val current: bb.b_2 = if (token is bb.b_2) token else bb.b_2.a(token!!.a_3)
        // Refresh five minutes past the halfway point, but no later than a minute before expiry
        refresher.e = current.b + 0.5.times(current.c).toLong() + 5 * 60 * 1000
        val endTimeSec = refresher.e
        val configSec: Long = current.b + current.c
        // For b 0 and c 3600000, the refresh time is 2100000, which is below the expiry of 3600000
        // and stays; for c 300000 it would be 450000, past the expiry of 300000, and becomes
        // 240000.
        if (endTimeSec > configSec) {
            refresher.e = configSec - 1 * 60 * 1000
        }
        if (refresher.a()) {
            // The delay is measured in milliseconds from now to the chosen refresh time.
            val delay: Long = refresher.e - System.currentTimeMillis()
            refresher.a.b(delay)
        }
        val listeners = appCheck.d.iterator()
        if (listeners.hasNext()) {
            com.google.android.gms.internal.pal.a_2.s(listeners.next())
            throw NullPointerException()
        }
        val tokenResult: bb.c_2 = bb.c_2.a(token)
        // Every listener in appCheck.c receives the same result object, which is built once from
        // the token.
        for (listener in appCheck.c as ArrayList<jc.a_2>) {
            listener.a(tokenResult)
        }
        return Tasks.forResult(token)
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        // getResult(IOException::class.java) rethrows an IOException failure of the task as is.
        val bundle = task.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // The token is taken from registration_id, then from unregistered; only when both are
        // absent is the error key examined.
        var token: String? = bundle.getString("registration_id")
        if (token == null) {
            token = bundle.getString("unregistered")
            if (token == null) {
                val error = bundle.getString("error")
                // The error "RST" becomes INSTANCE_ID_RESET, any other error text becomes the
                // exception message, and a bundle with no error key yields SERVICE_NOT_AVAILABLE.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                bundle.toString()
                Throwable()
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }
}

/*
 * TaggedHolder is a two-slot holder whose meaning is set by its integer kind. Each constructor
 * picks a kind and fills primary and secondary with a fixed pair of objects, and every method
 * casts those slots to the types it expects. A caller must therefore use only the methods that
 * match the constructor it used; a mismatch fails at run time with a ClassCastException or
 * NullPointerException. The method groups are unrelated: an int position map with a sorted item
 * list, frame logging, billing logging, measurement trigger retries, media callback registration,
 * header building, SQL binding, and bitmap encode and decode helpers. Only d and toString read
 * kind itself.
 */
package app.wrapper2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.`MediaSessionCompat$Token`
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText

import androidx.core.view.d1_2
import androidx.leanback.widget.c3_2
import androidx.leanback.widget.p2_2
import androidx.leanback.widget.t2_2
import androidx.leanback.widget.u2_2
import androidx.leanback.widget.w5_2
import androidx.leanback.widget.x5_2
import androidx.recyclerview.widget.g2_2

import com.google.android.gms.internal.measurement.zzdp
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzga
import com.google.android.gms.internal.play_billing.zzge
import com.google.android.gms.internal.play_billing.zzgu
import com.google.android.gms.internal.play_billing.zzhd
import com.google.android.gms.internal.play_billing.zzhe
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService

import app.availability.ApiAvailability
import app.bytes.ByteSequence
import app.bytes.DataBuffer
import app.config.ConfigSource
import app.decoder.HeaderSizeListener
import app.destination.TransportDestination
import app.dispatch.DispatchResult
import app.dispatch.DispatchSource
import app.dispatch.DispatchWrapper
import app.edit.EditTextWatcher
import app.edit.EditableFactory
import app.encoding.Encoding
import app.engine.Resource
import app.extension.ExtensionLoader
import app.extractor.Extractor
import app.fragment.FragmentUtils
import app.fragment.LogSink
import app.frame.ErrorCode
import app.headers.HeaderBuilder
import app.headers.HeaderSet
import app.imaging.BitmapLoadCallback
import app.imaging.BitmapLoadTask
import app.load.LoadOptions
import app.load.ResourceEncoder
import app.measurement.AnalyticsFrontend
import app.measurement.DelayedTask
import app.measurement.Flags
import app.measurement.MeasurementCallback
import app.measurement.MeasurementClient
import app.measurement.MeasurementLog
import app.measurement.MeasurementRuntime
import app.measurement.TriggerUri
import app.pool.BitmapPool
import app.protocol.FrameTransport
import app.protocol.SettingId
import app.sqlite.SqlProgram
import app.sqlite.SqlQuery
import app.store.MemoryStore
import app.stream.CapturingInputStream
import app.text.Strings
import app.transform.Transformer
import app.transport.TransportRuntime
import app.url.RequestUrl

import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Implements several unrelated callback interfaces, and only the one that matches the constructor
 * used works. For example, bindTo and getValue need kind 12, and onApplyWindowInsets needs the
 * viewpager constructor.
 */
class TaggedHolder(@JvmField var kind: Int) :
    ResourceEncoder,
    DecodeCallbacks,
    BitmapLoadCallback,
    c3_2,
    androidx.core.view.y_2,
    SqlQuery,
    com.android.billingclient.api.e0_2,
    MeasurementCallback,
    DispatchSource {

    /**
     * The first slot, typed by use: an IntArray position map, a Logger, a TriggerUri, a String, a
     * Rect, a controller, and so on. Methods cast it without checking.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The second slot, typed by use just like primary. For the position map it holds an optional
     * list of g2_2 items kept in ascending order of their a field.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Generic form that stores the two objects in the same order as its arguments.
     */
    constructor(kind: Int, o1: Any?, o2: Any?) : this(kind) {
        this.primary = o1
        this.secondary = o2
    }

    /**
     * The argument order is the reverse of the three-argument constructor: the first argument
     * fills secondary and the second fills primary.
     */
    constructor(secondaryValue: Any?, primaryValue: Any?, kind: Int, marker: Boolean) : this(kind) {
        this.secondary = secondaryValue
        this.primary = primaryValue
    }

    // 28
    constructor(editText: EditText) : this(28) {
        this.primary = editText
        // The watcher is stored in secondary and attached before the editable factory is swapped,
        // so it is in place for all later edits.
        val watcher = EditTextWatcher(editText)
        this.secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation of one shared factory. The unlocked test skips the lock once a
        // factory exists, and the locked test stops two racing constructors from both building
        // one.
        if (EditableFactory.instance == null) {
            val lock = EditableFactory.lock
            synchronized(lock) {
                if (EditableFactory.instance == null) {
                    val factory = EditableFactory()
                    try {
                        // Passing false loads the class without running its static initializer.
                        // Any failure is swallowed, so watcherClass stays unset but the factory is
                        // still created.
                        val watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EditableFactory::class.java.classLoader
                        )
                        EditableFactory.watcherClass = watcherClass
                    } catch (ignored: Throwable) {
                    }
                    EditableFactory.instance = factory
                }
            }
        }
        // The shared factory is installed on every EditText built this way, including ones built
        // after the first.
        editText.setEditableFactory(EditableFactory.instance)
    }

    // 6
    constructor(c: androidx.leanback.widget.e2_2) : this(6) {
        this.secondary = c
        // A scratch Rect allocated once per holder.
        this.primary = Rect()
    }

    // 29
    constructor(context: Context) : this(29) {
        val store = MemoryStore(3, 0.toByte())
        // The application context is kept rather than the given one, so the holder does not retain
        // an activity.
        this.primary = context.applicationContext
        this.secondary = store
    }

    // 19
    constructor(list1: ArrayList<Int>, list2: ArrayList<Float>) : this(19) {
        // Copies two parallel lists into primitive arrays. list2 must be at least as long as
        // list1, or the copy throws IndexOutOfBoundsException.
        val size = list1.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = list1[i]
            (secondary as FloatArray)[i] = list2[i]
        }
    }

    // 19
    constructor(arg1: Int, arg2: Int) : this(19) {
        // Pairs the two values with positions evenly spaced from 0 to 1.
        this.primary = intArrayOf(arg1, arg2)
        this.secondary = floatArrayOf(0.0f, 1.0f)
    }

    // 5
    constructor(context: Context, token: `MediaSessionCompat$Token`?) : this(5) {
        if (token == null) {
            // Rejects a null token before anything is allocated.
            throw IllegalArgumentException("sessionToken must not be null")
        }
        // A synchronized set of callbacks. registerCallback and unregisterCallback use its add and
        // remove results to ignore duplicates and unknown callbacks.
        this.secondary = Collections.synchronizedSet(HashSet<Any?>())
        // Selects the implementation by SDK level: 29 and above gets i_2, and lower levels get h.
        this.primary = if (Build.VERSION.SDK_INT >= 29) {
            android.support.v4.media.session.i_2(context, token)
        } else {
            android.support.v4.media.session.h(context, token)
        }
    }

    // 19
    constructor(arg1: Int, arg2: Int, arg3: Int) : this(19) {
        // Same scheme as the two-value form, with the three values at positions 0, 0.5 and 1.
        this.primary = intArrayOf(arg1, arg2, arg3)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    // 11
    constructor(c: androidx.viewpager.widget.l_2) : this(11) {
        this.secondary = c
        // The Rect is reused by onApplyWindowInsets to collect the smallest inset on each side, so
        // no new object is made per inset pass.
        this.primary = Rect()
    }

    // 20
    constructor(loader: ExtensionLoader) : this(20) {
        this.primary = loader
        // Becomes true once the extension class is found missing, so that createExtractor stops
        // looking it up.
        this.secondary = AtomicBoolean(false)
    }

    // 15
    constructor(context: Context, logContext: zzgu) : this(15) {
        // If the transport runtime cannot be set up, the sink is marked disabled instead of the
        // constructor throwing, so billing logging degrades without failing construction.
        val sink = LogSink(1, false)
        try {
            TransportRuntime.initialize(context)
            sink.transport = TransportRuntime.getInstance().newFactory(TransportDestination.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", Encoding("proto"), Transformer(10))
        } catch (ignored: Throwable) {
            sink.disabled = true
        }
        this.secondary = sink
        // The log context is attached to every record built by logEvent and logStatus.
        this.primary = logContext
    }

    // 24
    constructor(c: MeasurementClient) : this(24) {
        // Only secondary is set here, so primary stays null.
        this.secondary = c
    }

    // 3
    constructor(source: ConfigSource?) : this(3) {
        // Stores null when the source itself is null.
        this.primary = source?.value
    }

    // 17
    constructor(arg1: Any?) : this(17) {
        com.google.android.gms.common.internal.k0_2.j(arg1)
        this.secondary = arg1
        // primary collects the "name=value" strings from addParam, and secondary supplies the
        // class name that toString prints.
        this.primary = ArrayList<Any>()
    }

    // 18
    constructor() : this(18) {
        val availability = ApiAvailability.sharedInstance
        this.primary = SparseIntArray()
        this.secondary = availability
    }

    // 4
    constructor(arg1: Level?) : this(4) {
        // The logger is named after FrameTransport. The log methods below emit only when this
        // logger is loggable at the stored level.
        val logger = Logger.getLogger(FrameTransport::class.java.name)
        androidx.leanback.transition.e_2.m(arg1, "level")
        this.secondary = arg1
        androidx.leanback.transition.e_2.m(logger, "logger")
        this.primary = logger
    }

    // 12
    constructor(arg1: String, arg2: Array<Any?>?) : this(12) {
        // The SQL text is returned by getValue, and the argument array is bound by bindTo. A null
        // array binds nothing.
        this.primary = arg1
        this.secondary = arg2
    }

    // 26
    constructor(b: TaggedHolder) : this(26) {
        // Copies the URL and builds a HeaderSet from the other holder's header builder. toString
        // for kind 26 prints only the URL.
        primary = (b.primary as RequestUrl?)
        val c = b.secondary as HeaderBuilder
        secondary = HeaderSet(c)
    }

    /**
     * Resolves to the (String, Array?) constructor, which makes a kind 12 query with no bind
     * arguments.
     */
    constructor(str: String) : this(str, null)

    fun ensureCapacity(i: Int) {
        var storage = primary as IntArray?
        if (storage == null) {
            // First use allocates max(i, 10) + 1 slots, all set to -1, which means unassigned. For
            // example, i = 3 gives 11 slots.
            storage = IntArray(maxOf(i, 10) + 1)
            primary = storage
            Arrays.fill(storage, -1)
        } else if (i >= storage.size) {
            var size = storage.size
            // Doubles until index i fits. For example, with size 11 and i = 30, the size goes 11,
            // 22, 44, and slots 11 to 43 are filled with -1.
            while (size <= i) {
                size *= 2
            }
            val newStorage = storage.copyOf(size)
            primary = newStorage
            Arrays.fill(newStorage, storage.size, newStorage.size, -1)
        }
    }

    fun clear() {
        val storage = primary as IntArray?
        if (storage != null) {
            // Keeps the array's size but marks every slot unassigned, and drops the item list.
            Arrays.fill(storage, -1)
        }
        secondary = null
    }

    fun addParam(param: Any?, str: String) {
        // Produces "str=param". A null param appears as the text "null", because toString is
        // called on a nullable receiver.
        val entry = Strings.concat(str, "=", param.toString())
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<String>).add(entry)
    }

    fun sendEvent(str: String?, str2: String?, bundle: Bundle?, j: Long) {
        try {
            (primary as zzdp).zza(str, str2, bundle, j)
        } catch (exc: RemoteException) {
            // A RemoteException is logged as a warning when the runtime exists; otherwise it is
            // dropped silently, and the event is not retried in either case.
            val runtime = (secondary as AppMeasurementDynamiteService).a
            if (runtime != null) {
                val log = runtime.log
                MeasurementRuntime.checkInitialized(log)
                log.warning.log("Event interceptor threw exception", exc)
            }
        }
    }

    fun setProductDetails(productDetails: com.android.billingclient.api.r_2) {
        primary = productDetails
        // The offer token is copied only when present, so an earlier token in secondary survives
        // product details that have none.
        if (productDetails.a() != null) {
            val offerToken = productDetails.a()!!.a
            if (offerToken != null) {
                secondary = offerToken
            }
        }
    }

    fun build(): com.android.billingclient.api.g_2 {
        // Checks that product details are set, and, when their h field is non-null, that an offer
        // token is set too. Each check carries the message shown before this holder is passed to
        // g_2.
        zzaa.zzc(
            (primary as com.android.billingclient.api.r_2?),
            "ProductDetails is required for constructing ProductDetailsParams."
        )
        if ((primary as com.android.billingclient.api.r_2).h != null) {
            zzaa.zzc(
                secondary as String?,
                "offerToken is required for constructing ProductDetailsParams for subscriptions."
            )
        }
        return com.android.billingclient.api.g_2(this)
    }

    fun logEvent(event: zzga?) {
        // A null event is ignored. Failures while building or sending the record are caught and
        // reported through zzb.zzl, so a logging problem does not reach the caller.
        if (event == null) {
            return
        }
        try {
            val builder: zzhd = zzhe.zzy()
            builder.zzn(primary as zzgu?)
            builder.zzl(event)
            (secondary as LogSink).send(builder.zzf() as zzhe)
        } catch (e: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", e)
        }
    }

    fun logStatus(status: zzge?) {
        // Same flow as logEvent, except that the status is set on the record instead of an event.
        if (status == null) {
            return
        }
        try {
            val builder: zzhd = zzhe.zzy()
            builder.zzn(primary as zzgu?)
            builder.zzm(status)
            (secondary as LogSink).send(builder.zzf() as zzhe)
        } catch (e: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", e)
        }
    }

    override fun deliverBitmap(bitmap: Bitmap?, pool: BitmapPool) {
        val stream = secondary as CapturingInputStream
        val exception: IOException? = stream.exception
        // If the stream recorded an IOException during the decode, the bitmap goes back to the
        // pool before the exception is rethrown, so that buffer is not lost. With no recorded
        // error, this does nothing.
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    fun unregisterCallback(callback: androidx.mediarouter.app.q_2?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        @Suppress("UNCHECKED_CAST")
        if (!(secondary as MutableSet<Any?>).remove(callback)) {
            return
        }
        try {
            (primary as android.support.v4.media.session.h).b(callback)
        } finally {
            // The finally block clears the callback's handler even when b throws.
            callback.f(null)
        }
    }

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // Hands the bitmap to the holder in primary, then makes that holder the task's listener
        // before completing, so the listener sees the bitmap when the task completes.
        val holder = primary as TaggedHolder
        holder.secondary = bitmap
        val task = secondary as BitmapLoadTask
        task.listener = holder
        task.complete()
    }

    fun releaseSlot(i: Int): Int {
        // Returns -1 when the map was never allocated or i is past its end.
        val storage = primary as IntArray? ?: return -1
        if (i >= storage.size) {
            return -1
        }
        @Suppress("UNCHECKED_CAST")
        val items = secondary as MutableList<g2_2>?
        var lastPosition = -1
        if (items != null) {
            var found: g2_2? = null
            // Scans from the end for an item whose a equals i and removes it. Then, relying on
            // ascending order, it finds the first remaining item with a at or after i and removes
            // that too.
            for (index in items.size - 1 downTo 0) {
                val item = items[index]
                if (item.a == i) {
                    found = item
                    break
                }
            }
            if (found != null) {
                items.remove(found)
            }
            val size = items.size
            var index = 0
            while (index < size && items[index].a < i) {
                index++
            }
            if (index < size) {
                val item = items[index]
                items.removeAt(index)
                lastPosition = item.a
            }
        }
        // If no later item exists, every slot from i to the end is cleared and the array size is
        // returned.
        if (lastPosition == -1) {
            Arrays.fill(primary as IntArray, i, (primary as IntArray).size, -1)
            return (primary as IntArray).size
        }
        // Otherwise, slots up to and including that item's position are cleared. For example, with
        // size 20, items at 3, 8 and 12, and i = 8: the item at 8 is removed, then the item at 12,
        // slots 8 to 12 become -1, and the method returns 13.
        lastPosition++
        val min = minOf(lastPosition, (primary as IntArray).size)
        Arrays.fill(primary as IntArray, i, min, -1)
        return min
    }

    fun registerCallback(callback: androidx.mediarouter.app.q_2?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        @Suppress("UNCHECKED_CAST")
        if ((secondary as MutableSet<Any?>).add(callback)) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one.
            val handler = Handler()
            callback.f(handler)
            val controller = primary as android.support.v4.media.session.h
            controller.a.registerCallback(callback.a, handler)
            // Under the controller's lock, if e.a() is non-null, a g_2 stub is created, recorded
            // in d and sent through h, and the callback then receives e(13, null, null). A
            // RemoteException there is swallowed. If e.a() is null, the callback is queued in c.
            synchronized(controller.b) {
                if (controller.e.a() != null) {
                    val stub = android.support.v4.media.session.g_2(callback)
                    controller.d.put(callback, stub)
                    callback.c = stub
                    try {
                        controller.e.a().h(stub)
                        callback.e(13, null, null)
                    } catch (re: RemoteException) {
                    }
                } else {
                    callback.c = null
                    controller.c.add(callback)
                }
            }
        }
    }

    fun onTriggerRegistered() {
        val c = secondary as AnalyticsFrontend
        c.checkOnWorkerThread()
        // When the result-handling flag is off, only the in-progress flag is cleared and the next
        // trigger starts. The registered store is not updated.
        val enabled = (c.runtime as MeasurementRuntime).config.isEnabled(null, Flags.TRIGGER_RESULT_HANDLING)
        val trigger = primary as TriggerUri
        if (enabled) {
            val array = c.getStore().getRegisteredTriggers()
            // Records the trigger's id and payload as registered and resets the backoff to one
            // second before starting the next trigger.
            array.put(trigger.id, trigger.payload)
            c.getStore().putRegisteredTriggers(array)
            c.registeringTrigger = false
            c.retryDelaySeconds = 1
            val log = c.getLog()
            val uri = trigger.uri
            log.verbose.log("Successfully registered trigger URI", uri)
            c.registerNextTrigger()
            return
        }
        c.registeringTrigger = false
        c.registerNextTrigger()
        val log = c.getLog()
        val uri = trigger.uri
        log.verbose.log("registerTriggerAsync ran. uri", uri)
    }

    override fun wrapResource(): DispatchResult {
        // Wraps the result of the inner source together with the stored context, which may be
        // null.
        val result = (secondary as DispatchSource).wrapResource()
        val context = primary as Context?
        return DispatchWrapper(context, result)
    }

    fun onRegisterFailed(e1: Throwable) {
        val c = secondary as AnalyticsFrontend
        c.checkOnWorkerThread()
        c.registeringTrigger = false
        val runtime = c.runtime as MeasurementRuntime
        // Without result handling, any failure just moves on to the next trigger and logs an
        // error, with no retry.
        if (!runtime.config.isEnabled(null, Flags.TRIGGER_RESULT_HANDLING)) {
            c.registerNextTrigger()
            c.getLog().error.log("registerTriggerAsync failed with throwable", e1)
            return
        }
        // Retry classes: 1 is retry later without a timer, 2 is timed backoff, and 3 is drop.
        // Without the classification flag, every error takes class 2.
        var retryState = 2
        if (runtime.config.isEnabled(null, Flags.TRIGGER_ERROR_CLASSIFICATION)) {
            val str = e1.message
            c.backgroundRestricted = false
            // A null message always gives class 2, even for IllegalStateException. The
            // background-restricted flag is set only for class 1 errors whose message contains
            // "Background".
            if (str != null) {
                if (e1 is IllegalStateException || str.contains("garbage collected") || e1.javaClass.simpleName == "ServiceUnavailableException") {
                    if (str.contains("Background")) {
                        c.backgroundRestricted = true
                    }
                    retryState = 1
                } else if (e1 is SecurityException && !str.endsWith("READ_DEVICE_CONFIG")) {
                    retryState = 3
                } else {
                    retryState = 2
                }
            } else {
                retryState = 2
            }
        }
        val ordinal = retryState - 1
        val trigger = primary as TriggerUri
        // Class 1 requeues the trigger and resets the delay but schedules nothing, and it does not
        // start the next trigger.
        if (ordinal == 0) {
            val log = c.getLog()
            val appId = MeasurementLog.wrap(runtime.getIdentity().getAppId())
            val error = MeasurementLog.wrap(e1.toString())
            log.warning.logPair("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", appId, error)
            c.retryDelaySeconds = 1
            c.getPendingTriggers().add(trigger)
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                val log = c.getLog()
                val appId = MeasurementLog.wrap(runtime.getIdentity().getAppId())
                // Class 3 stores the trigger as registered, so it is not attempted again, then
                // continues with the next trigger.
                log.error.logPair("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, e1)
                val array = c.getStore().getRegisteredTriggers()
                array.put(trigger.id, trigger.payload)
                c.getStore().putRegisteredTriggers(array)
                c.retryDelaySeconds = 1
                c.registerNextTrigger()
            }
        } else {
            c.getPendingTriggers().add(trigger)
            // Class 2 requeues the trigger and schedules a retry, doubling the delay each time: 1,
            // 2, 4, 8, 16, then 32 seconds. After the 32-second retry the delay is 64, so the next
            // failure resets it to 1 without scheduling.
            if (c.retryDelaySeconds > 32) {
                c.retryDelaySeconds = 1
                val log = c.getLog()
                val appId = MeasurementLog.wrap(runtime.getIdentity().getAppId())
                val error = MeasurementLog.wrap(e1.toString())
                log.warning.logPair("registerTriggerAsync failed. May try later. App ID, throwable", appId, error)
            } else {
                val log = c.getLog()
                val appId = MeasurementLog.wrap(runtime.getIdentity().getAppId())
                val delay = MeasurementLog.wrap(c.retryDelaySeconds.toString())
                val error = MeasurementLog.wrap(e1.toString())
                log.warning.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error)
                val i = c.retryDelaySeconds
                if (c.retryTask == null) {
                    // The delayed task is created once and reused for every later retry.
                    c.retryTask = DelayedTask(c, runtime, 0)
                }
                c.retryTask!!.schedule((i * 1000).toLong())
                c.retryDelaySeconds = c.retryDelaySeconds shl 1
            }
        }
    }

    override fun d(view: View?) {
        val ordinal = kind
        // Kind 7 forwards the view to u2_2.r. Every other kind reports a selection through the
        // listener in x5_2's b field, passing nulls when the view is null or has no p2_2 holder.
        if (ordinal == 7) {
            u2_2.r(primary as t2_2?, view, true)
        } else {
            val c = secondary as x5_2
            if (c.b != null) {
                var holder: p2_2? = null
                if (view != null) {
                    val parent = primary as w5_2
                    holder = parent.b.getChildViewHolder(view) as p2_2?
                }
                if (holder == null) {
                    c.b.onItemSelected(null, null, null, null)
                } else {
                    c.b.onItemSelected(holder.b, holder.d, null, null)
                }
            }
        }
    }

    override fun encodeBitmap(o1: Any?, file: File, i: LoadOptions): Boolean {
        val resource = o1 as Resource
        // The resource must hold a BitmapDrawable, or the cast throws. Its bitmap is rewrapped
        // with the pool and handed to the wrapped encoder.
        val drawable = resource.get()
        val bitmap = (drawable as BitmapDrawable).bitmap
        val pool = primary as BitmapPool?
        val bitmapResource = BitmapResource(bitmap, pool)
        val encoder = secondary as ResourceEncoder
        return encoder.encodeBitmap(bitmapResource, file, i)
    }

    override fun resetLength() {
        val stream = primary as BufferedStream
        // The mark limit is updated under the stream's own lock, so it cannot change while another
        // thread holds that lock.
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun getValue(): String {
        return primary as String
    }

    override fun getEncodeStrategy(i: LoadOptions): Int {
        // Delegates to the wrapped encoder so that the strategy matches the encoder encodeBitmap
        // uses.
        return (secondary as ResourceEncoder).getEncodeStrategy(i)
    }

    override fun bindTo(statement: SqlProgram) {
        val args = secondary as Array<*>?
        if (args != null) {
            val length = args.size
            var index = 0
            // SQL bind positions start at 1, so index is incremented before each bind. Floats
            // widen to double, all integer types widen to long, and Boolean binds as 1 or 0. For
            // example, ["a", 5, null] binds string 1, long 2 and null 3. Any other type throws.
            while (index < length) {
                val arg = args[index]
                index++
                when (arg) {
                    null -> statement.bindNull(index)
                    is ByteArray -> statement.bindBlob(index, arg)
                    is Float -> statement.bindDouble(index, arg.toDouble())
                    is Double -> statement.bindDouble(index, arg)
                    is Long -> statement.bindLong(index, arg)
                    is Int -> statement.bindLong(index, arg.toLong())
                    is Short -> statement.bindLong(index, arg.toLong())
                    is Byte -> statement.bindLong(index, arg.toLong())
                    is String -> statement.bindString(index, arg)
                    is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + index +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }

    fun deleteRange(i: Int, length: Int) {
        // Does nothing when the map is unallocated or i is past its end.
        val storage = primary as IntArray? ?: return
        if (i >= storage.size) return
        val end = i + length
        // Growing to fit end keeps the copy's source range inside the array.
        ensureCapacity(end)
        val storage2 = primary as IntArray
        // Shifts later slots left by length and marks the vacated tail as -1. For example, with
        // size 20, i = 5 and length 3, slots 8 to 19 move to 5 to 16 and slots 17 to 19 become -1.
        System.arraycopy(storage2, end, storage2, i, storage2.size - i - length)
        val storage3 = primary as IntArray
        Arrays.fill(storage3, storage3.size - length, storage3.size, -1)
        @Suppress("UNCHECKED_CAST")
        val items = secondary as MutableList<g2_2>? ?: return
        // Items inside the deleted range are removed, and items at or after end move down by
        // length. In the example, an item at 6 is removed and an item at 10 becomes 7.
        for (idx in items.indices.reversed()) {
            val element = items[idx]
            if (element.a < i) continue
            if (element.a < end) {
                items.removeAt(idx)
            } else {
                element.a -= length
            }
        }
    }

    fun isLoggable2(): Boolean {
        return (primary as Logger).isLoggable(secondary as Level?)
    }

    fun logWindowUpdate(i: Int, i2: Int, j: Long) {
        // The message is built only when the logger would accept it at the stored level, so
        // disabled logging costs no string work.
        if (isLoggable2()) {
            val sb = StringBuilder()
            sb.append(FragmentUtils.directionName(i))
            sb.append(" WINDOW_UPDATE: streamId=")
            sb.append(i2)
            sb.append(" windowSizeIncrement=")
            sb.append(j)
            val obj = sb.toString()
            (primary as Logger).log(secondary as Level?, obj)
        }
    }

    fun logRstStream(i: Int, i2: Int, errorCode: ErrorCode?) {
        if (isLoggable2()) {
            val sb = StringBuilder()
            sb.append(FragmentUtils.directionName(i))
            sb.append(" RST_STREAM: streamId=")
            sb.append(i2)
            sb.append(" errorCode=")
            sb.append(errorCode)
            val obj = sb.toString()
            (primary as Logger).log(secondary as Level?, obj)
        }
    }

    fun logPing(j: Int, j2: Long) {
        if (isLoggable2()) {
            val sb = StringBuilder()
            sb.append(FragmentUtils.directionName(j))
            sb.append(" PING: ack=false bytes=")
            sb.append(j2)
            val obj = sb.toString()
            (primary as Logger).log(secondary as Level?, obj)
        }
    }

    fun logSettings(i: Int, settings: androidx.leanback.app.g_2) {
        if (isLoggable2()) {
            val sb = StringBuilder()
            sb.append(FragmentUtils.directionName(i))
            sb.append(" SETTINGS: ack=false settings=")
            // Only settings for which k(id) is true are included, with values read from c at that
            // id. EnumMap prints them in the enum's declared order.
            val map = EnumMap<SettingId, Int>(SettingId::class.java)
            for (next in SettingId.values()) {
                if (settings.k(next.id)) {
                    map[next] = (settings.c as IntArray)[next.id]
                }
            }
            sb.append(map.toString())
            (primary as Logger).log(secondary as Level?, sb.toString())
        }
    }

    fun logGoAway(i: Int, lastStreamId: Int, errorCode: ErrorCode?, debugData: ByteSequence) {
        if (isLoggable2()) {
            val directionName = FragmentUtils.directionName(i)
            val code = errorCode.toString()
            val length = debugData.size()
            // debugData is copied into a separate buffer so that summarize reads from the copy.
            val buffer = DataBuffer()
            buffer.write(debugData)
            val sb = StringBuilder()
            sb.append(directionName)
            sb.append(" GO_AWAY: lastStreamId=")
            sb.append(lastStreamId)
            sb.append(" errorCode=")
            sb.append(code)
            sb.append(" length=")
            sb.append(length)
            sb.append(" bytes=")
            sb.append(summarize(buffer))
            (primary as Logger).log(secondary as Level?, sb.toString())
        }
    }

    fun logData(i: Int, i2: Int, h1: DataBuffer, i3: Int, z: Boolean) {
        if (isLoggable2()) {
            val sb = StringBuilder()
            sb.append(FragmentUtils.directionName(i))
            sb.append(" DATA: streamId=")
            sb.append(i2)
            sb.append(" endStream=")
            sb.append(z)
            sb.append(" length=")
            sb.append(i3)
            sb.append(" bytes=")
            // The byte summary is limited to 64 bytes by summarize.
            sb.append(summarize(h1))
            val str = sb.toString()
            (primary as Logger).log(secondary as Level?, str)
        }
    }

    fun insertRange(i: Int, length: Int) {
        val storage = primary as IntArray? ?: return
        // Inserting at or past the end of the map does nothing.
        if (i >= storage.size) return
        val end = i + length
        ensureCapacity(end)
        val storage2 = primary as IntArray
        // Shifts slots from i right by length and clears the gap to -1. Slots pushed past the end
        // are dropped. For example, with size 20, i = 4 and length 2, old slots 18 and 19 are
        // lost.
        System.arraycopy(storage2, i, storage2, end, storage2.size - i - length)
        Arrays.fill(primary as IntArray, i, end, -1)
        @Suppress("UNCHECKED_CAST")
        val items = secondary as MutableList<g2_2>? ?: return
        // Items at or after i move up by length, so an item at 4 becomes 6 when length is 2.
        for (idx in items.indices.reversed()) {
            val item = items[idx]
            if (item.a < i) continue
            item.a += length
        }
    }

    // Loads the extractor through the extension's constructor, remembering when the extension class is missing
    fun createExtractor(vararg args: Any?): Extractor? {
        val lock = secondary as AtomicBoolean
        var constructor: Constructor<*>? = null
        // The lookup runs under the flag's lock. ClassNotFoundException sets the flag, so later
        // calls skip the lookup and return null, and any other failure is rethrown wrapped.
        synchronized(lock) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    constructor = (primary as ExtensionLoader).findConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        val found = constructor ?: return null
        try {
            // Any failure while constructing the extractor is rethrown as an
            // IllegalStateException.
            return found.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    // Copies the framework metadata into a MediaMetadataCompat
    fun getMetadataCompat(): MediaMetadataCompat? {
        val metadata = (primary as android.support.v4.media.session.h).a.metadata
        if (metadata != null) {
            val metadataKeys = MediaMetadataCompat.d
            val parcel = Parcel.obtain()
            // The parcel is rewound to position 0 before being read back, because reading starts
            // at the current data position.
            metadata.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            val compat = MediaMetadataCompat.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            // The copy keeps a reference to the framework object it was built from.
            compat.b = metadata
            return compat
        }
        return null
    }

    // Transport controls
    fun getTransportControls2(): android.support.v4.media.session.m_2 {
        val transportControls = (primary as android.support.v4.media.session.h).a.transportControls
        // Three wrappers by SDK level: o at 29 and above, n_2 at 24 to 28, and m_2 below 24.
        return if (Build.VERSION.SDK_INT >= 29) {
            android.support.v4.media.session.o(transportControls)
        } else {
            if (Build.VERSION.SDK_INT >= 24) {
                android.support.v4.media.session.n_2(transportControls)
            } else {
                android.support.v4.media.session.m_2(transportControls)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: androidx.core.view.m2_2): androidx.core.view.m2_2 {
        val applied = d1_2.j(view, insets)
        val impl = applied.a
        // If the applied insets report m() as true, they are returned unchanged.
        if (impl.m()) {
            return applied
        }
        val left = applied.b()
        val r = primary as Rect
        r.left = left
        r.top = applied.d()
        r.right = applied.c()
        r.bottom = applied.a()
        val pager = secondary as androidx.viewpager.widget.l_2
        val childCount = pager.childCount
        // Starts from the pager's own values, then keeps the smallest value per side across all
        // children's results. For example, a left of 40 with children reporting 40 and 0 ends as
        // 0.
        for (i in 0 until childCount) {
            val childInsets = d1_2.b(pager.getChildAt(i), applied)
            r.left = minOf(r.left, childInsets.b())
            r.top = minOf(r.top, childInsets.d())
            r.right = minOf(r.right, childInsets.c())
            r.bottom = minOf(r.bottom, childInsets.a())
        }
        // Returns the applied insets with their four values replaced by those minima.
        return applied.f(r.left, r.top, r.right, r.bottom)
    }

    // Adds an HTTP header, replacing any existing values with the same name
    fun addHeader(name: String, str: String?) {
        val c1 = secondary as HeaderBuilder
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        val length = name.length
        var i = 0
        while (i < length) {
            val charAt = name[i]
            // Name and value characters must be between 0x20 and 0x7e. The first character outside
            // that range throws with its code and position.
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                val format = String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", charAt.code, i, name)
                throw IllegalArgumentException(format)
            }
            i++
        }
        if (str == null) {
            throw IllegalArgumentException("value == null")
        }
        var j = 0
        val length2 = str.length
        while (j < length2) {
            val charAt2 = str[j]
            if (charAt2 <= '\u001f' || charAt2 >= '\u007f') {
                val format2 = String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", charAt2.code, j, str)
                throw IllegalArgumentException(format2)
            }
            j++
        }
        // namesAndValues alternates name, value. Removing twice at k drops one pair, and k -= 2
        // cancels the step so the same index is checked again. Matching ignores case.
        var k = 0
        while (k < c1.namesAndValues.size) {
            if (name.equals(c1.namesAndValues[k] as String?, ignoreCase = true)) {
                c1.namesAndValues.removeAt(k)
                c1.namesAndValues.removeAt(k)
                k -= 2
            }
            k += 2
        }
        c1.namesAndValues.add(name)
        // The value is stored trimmed of leading and trailing characters at or below a space.
        c1.namesAndValues.add(str.trim { it <= ' ' })
    }

    override fun toString(): String {
        val ordinal = kind
        // Kind 17 prints the secondary object's simple class name followed by the addParam
        // entries, such as "Foo{a=1, b=2}". Kind 26 prints the URL, and every other kind uses the
        // default.
        if (ordinal != 17) {
            if (ordinal == 26) {
                return "Request{url=" + (primary as RequestUrl?) + "}"
            }
            return super.toString()
        }
        val sb = StringBuilder(100)
        sb.append(secondary!!.javaClass.simpleName)
        sb.append('{')
        val arrayList = primary as ArrayList<*>
        val size = arrayList.size
        for (i in 0 until size) {
            sb.append(arrayList[i] as String?)
            if (i < size - 1) {
                sb.append(", ")
            }
        }
        sb.append('}')
        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun summarize(h1: DataBuffer): String {
            val size = h1.size
            // Up to 64 bytes are rendered whole as hex. Longer buffers render their first 64 bytes
            // followed by "...".
            if (size <= 64L) {
                return h1.readAllBytes().hex()
            }
            return h1.readBytes(minOf(size, 64L).toInt()).hex() + "..."
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, i: Int, i2: Int, options: LoadOptions): DrawableResource {
            // The listener receives the requested size and options. Any result that is not
            // animated is rejected with an IOException instead of being returned.
            val listener = HeaderSizeListener(i, i2, options)
            val decodeDrawable = ImageDecoder.decodeDrawable(source, listener)
            if (decodeDrawable is AnimatedImageDrawable) {
                return DrawableResource(decodeDrawable, 2)
            }
            throw IOException("Received unexpected drawable type for animated image, failing: $decodeDrawable")
        }
    }
}

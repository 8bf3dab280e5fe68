/*
 * Wraps one value of varying type behind many callback, query and index interfaces, with an
 * integer kind, set by each constructor, marking which role the holder plays. Each interface
 * method casts value to the type it needs, so calling a method meant for another kind fails with a
 * cast error. Among the methods, only accept reads kind, to choose between two service calls. The
 * collection kinds, a TreeMap, HashMap or HashSet, back addChange, add and snapshot, which change
 * or copy that shared value in place. A volatile companion field can hold one shared instance.
 */
package app.wrapper3

import accessibility.CommandArguments
import accessibility.ViewCommand
import activityresult.ResultCallback
import activityresult.ResultData
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.os.SystemClock
import android.view.GestureDetector
import android.view.View
import android.view.WindowInsetsController
import android.widget.TextView

import androidx.appcompat.widget.g4_2
import androidx.appcompat.widget.q1_2
import androidx.core.view.f0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewpager2.widget.ViewPager2

import castservice.ResultStub
import castservice.ServiceApi
import castservice.ServiceClient
import castservice.ServiceProxy

import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.w_2
import com.bumptech.glide.d_2
import com.bumptech.glide.g_2
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.common.internal.f_2
import com.google.android.gms.common.internal.v_2
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.cast.zza
import com.google.android.gms.internal.cast.zzc
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.TaskCompletionSource

import core.ChangeType
import core.DocumentViewChange

import dash.SegmentIndex
import dash.TimeSyncCallback

import encoders.JsonEncoderConfig
import encoders.JsonEncoderContext

import encoding.BaseEncoder

import events.FirstFrameTask

import extras.CreationExtras
import extras.EmptyCreationExtras

import imaging.BitmapCallback
import imaging.ImageLoader

import java.io.IOException
import java.io.StringWriter
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap

import loading.Loadable
import loading.Loader
import loading.LoaderCallback

import manifest.SegmentUri

import measurement.MeasurementWorker
import measurement.ResponseCallback

import media.AudioAttributesApi29
import media.AudioAttributesApi32
import media.AudioAttributesInfo
import media.TrackGroup

import model.ResourcePath

import pager.PageAccessibilityProvider

import period.MergingPeriod

import platform.Assertions
import platform.Util

import provider.ContentQuery

import retry.LoadErrorAction

import rpc.Headers

import source.ContinueLoadingCallback
import source.SequenceableLoader
import source.TrackGroupList

import support.ValueHolder

import telemetry.TelemetryClient
import telemetry.TelemetryProxy

import textsupport.TextViewHelper

import timesync.NtpClock

import tracing.Tracer

import transport.ClientStream
import transport.StreamState

import util.Assert

import video.FrameListener
import video.VideoRenderer

import viewmodels.ViewModelProviderImpl

/** Holds a [value] whose role is chosen by [kind]; each method serves only the kinds that use it. */
class TypedHolder :
    LoaderCallback,
    BitmapCallback,
    FrameListener,
    ResultCallback,
    u_2,
    ResponseCallback,
    q1_2,
    g4_2,
    ContentQuery,
    SegmentIndex,
    ContinueLoadingCallback,
    ViewCommand {
    /**
     * Role tag set by every constructor; the collection constructor uses it to pick the map or set
     * that it stores.
     */
    var kind: Int = 0
    /**
     * Its runtime type must match what the called method casts it to, for example a ClientStream
     * for sendRequest or a MergingPeriod for onAllLoaded.
     */
    var value: Any? = null

    companion object {
        /**
         * Volatile, so a holder stored here by one thread is seen fully by other threads that read
         * it.
         */
        @Volatile
        @JvmField
        var instance: TypedHolder? = null
    }

    /**
     * Only sets kind and leaves value null, so every method that casts value fails until value is
     * assigned.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Builds the request path and hands it, with the headers, to the stream state; a non-null key
     * switches the stream to GET and rides in the query string.
     */
    fun sendRequest(v: Headers, key: ByteArray?) {
        Tracer.startTask()
        try {
            // Example: method name svc/Get with key bytes 1, 2, 3 gives "/svc/Get?AQID".
            var str: String? =
                "/" + (this.value as ClientStream).method.fullMethodName
            if (key != null) {
                (this.value as ClientStream).useGet = true
                str = str + "?" + BaseEncoder.BASE64.encode(key)
            }
            // The stream state is changed only while holding its own lock, so this call is
            // serialised with anything else that locks it.
            synchronized((this.value as ClientStream).state.lock) {
                StreamState.streamReady(
                    (this.value as ClientStream).state,
                    v,
                    str
                )
            }
        } catch (e: Throwable) {
            // If ending the trace also throws, that error is attached as suppressed so the
            // original failure is the one rethrown.
            try {
                Tracer.impl.javaClass
            } catch (e1: Throwable) {
                e.addSuppressed(e1)
            }
            throw e
        }
        // ends the traced task
        Tracer.impl.javaClass
    }

    /**
     * Reads element 0 of the value stored by the ValueHolder constructor.
     */
    fun getFirstId(): String? {
        return ((value as zzai)[0] as w_2).a()
    }

    /**
     * The index has a single segment, so segment 0 starts at time 0.
     */
    override fun getTimeUs(segmentNum: Long): Long {
        return 0L
    }

    override fun accept(value: Any?, value2: Any?) {
        // Kind 14 holds the names array from the ServiceApi constructor; any other kind must hold
        // the value this branch casts.
        if (kind == 14) {
            val client: f_2 = value as ServiceClient
            val source = value2 as TaskCompletionSource
            val callback = ResultStub(2, source)
            // A ResultStub wrapping the TaskCompletionSource is written before the names, so this
            // branch never completes the task itself.
            val iserviceDynamicCalls: zza = client.getService() as ServiceProxy
            val obtainAndWriteInterfaceToken = iserviceDynamicCalls.zza()
            zzc.zze(obtainAndWriteInterfaceToken, callback)
            obtainAndWriteInterfaceToken.writeStringArray(this.value as Array<String>)
            iserviceDynamicCalls.zzd(7, obtainAndWriteInterfaceToken)
        } else {
            // Here the task is completed with a null result right after the call is sent, without
            // waiting for any reply.
            val client: f_2 = value as TelemetryClient
            val completionSource = (value2 as TaskCompletionSource)
            val service: zaa = client.getService() as TelemetryProxy
            val interfaceAndWriteToken = service.zaa()
            zac.zac(interfaceAndWriteToken, this.value as v_2)
            service.zad(1, interfaceAndWriteToken)
            completionSource.setResult(null)
        }
    }

    /**
     * The one segment spans the whole period, e.g. a period of 10000000 us gives a segment of
     * 10000000 us.
     */
    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    override fun onFirstFrameRendered() {
        val renderer = value as VideoRenderer
        // Fails early when the renderer has no display surface, before the event is queued.
        Assertions.checkStateNotNull(renderer.displaySurface)
        val surface = renderer.displaySurface
        val dispatcher = renderer.eventDispatcher
        val handler = dispatcher.handler
        // With no handler the event is skipped, but the renderer is still marked as having
        // rendered its first frame.
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(FirstFrameTask(dispatcher, surface, elapsedRealtime))
        }
        renderer.renderedFirstFrame = true
    }

    /**
     * A null client, as left when the provider could not be acquired, is skipped.
     */
    override fun close() {
        (value as ContentProviderClient?)?.release()
    }

    /**
     * Forwards the response code to the activity's receiver when it has one, logs any outcome
     * other than success, and always finishes the activity.
     */
    override fun onResult(result: Any?) {
        val activityResult = result as ResultData
        val activity = value as ProxyBillingActivityV2
        val data = activityResult.data
        val responseCode = zzb.zze(data, "ProxyBillingActivityV2").a
        val receiver = activity.c
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = activityResult.resultCode
        // A result code of -1 is Activity.RESULT_OK, so a logged line appears when the dialog was
        // cancelled (0) or the response code is not 0.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: "
                    + responseCode
            )
        }
        activity.finish()
    }

    /**
     * Passes every argument unchanged to the MeasurementWorker held in value.
     */
    override fun onResponse(
        packageName: String?,
        status: Int,
        error: IOException?,
        response: ByteArray?,
        headers: Map<*, *>?
    ) {
        (value as MeasurementWorker).handleResponse(packageName, status, error, response, headers)
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0L
    }

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Every segment number maps to the one SegmentUri held in value.
     */
    override fun getSegmentUrl(segmentNum: Long): SegmentUri {
        return value as SegmentUri
    }

    /**
     * A null callback makes the error silent, and the load is never retried.
     */
    override fun onLoadError(
        loadable: Loadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): LoadErrorAction {
        val callback = value as TimeSyncCallback?
        if (callback != null) {
            callback.source.onTimeSyncError(error)
        }
        return Loader.DONT_RETRY
    }

    /**
     * Reports the MergingPeriod itself, not the child loader passed in, to the period's callback.
     */
    override fun onContinueLoadingRequested(loader: SequenceableLoader) {
        val period = value as MergingPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    /**
     * The selection is fixed to "query = ?", so selection must carry exactly one argument for that
     * placeholder.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: Array<String>?): Cursor? {
        try {
            return (value as ContentProviderClient?)?.query(uri, projection, "query = ?", selection, null, null)
        } catch (e: RemoteException) {
        }
        // Reached when the client is null-free but the remote call threw, as well as never
        // returning a cursor in that case.
        return null
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    /**
     * Counts the drop on the VideoRenderer held in value.
     */
    override fun onFrameDropped() {
        (value as VideoRenderer).updateDroppedBufferCounters(0, 1)
    }

    /**
     * Groups parent paths by last segment in the kind-27 map, creating the set on first use;
     * returns false when that parent was already recorded for the id.
     */
    fun add(entity: ResourcePath): Boolean {
        // Only odd segment counts pass, so a three-segment path is accepted and a two-segment path
        // fails.
        Assert.hardAssert(entity.segments.size % 2 == 1, "Expected a collection path.")
        val id = entity.lastSegment()
        val collectionKey = entity.popLast() as ResourcePath
        var collectionKeys =
            ((value) as MutableMap<String?, MutableSet<ResourcePath>>)[id]

        if (collectionKeys == null) {
            collectionKeys = HashSet<ResourcePath>()
            ((value) as MutableMap<String?, MutableSet<ResourcePath>>)[id] =
                collectionKeys
        }
        return collectionKeys.add(collectionKey)
    }

    override fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {}

    /**
     * Moves the pager held by the provider to one past the current item of the view passed in; the
     * command reports success even when the pager's flag stops the move.
     */
    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        val item = (view as ViewPager2).currentItem + 1
        val pager = (value as PageAccessibilityProvider).viewPager as ViewPager2
        if (pager.K) {
            pager.c(item, true)
        }
        return true
    }

    /** Merges a new change for a document with the change already recorded for it. */
    fun addChange(change: DocumentViewChange) {
        // Keeps at most one change per document key in the kind-24 TreeMap, so iteration follows
        // key order.
        val document = change.document
        val key = document.key
        val changes = value as TreeMap<Any?, Any?>
        val oldChange = changes[key] as DocumentViewChange?
        if (oldChange == null) {
            changes[key] = change
            return
        }
        val added = ChangeType.ADDED
        val metadata = ChangeType.METADATA
        val oldType = oldChange.type
        val newType = change.type
        // A pending METADATA change is replaced by any later change except ADDED.
        if (newType != added && oldType == metadata) {
            changes[key] = change
        } else {
            val removed = ChangeType.REMOVED
            // A METADATA change after ADDED or MODIFIED keeps the older type but takes the newer
            // document.
            if (newType == metadata && oldType != removed) {
                changes[key] = DocumentViewChange(oldType, document)
            } else {
                val modified = ChangeType.MODIFIED
                if (newType == modified && oldType == modified) {
                    changes[key] = DocumentViewChange(modified, document)
                } else if (newType == modified && oldType == added) {
                    changes[key] = DocumentViewChange(added, document)
                } else if (newType == removed && oldType == added) {
                    // ADDED then REMOVED cancels out, leaving no entry for the key.
                    changes.remove(key)
                } else if (newType == removed && oldType == modified) {
                    // MODIFIED then REMOVED keeps the older document in the REMOVED change.
                    changes[key] = DocumentViewChange(removed, oldChange.document)
                } else {
                    // Only REMOVED then ADDED is left, becoming MODIFIED; pairs such as ADDED
                    // after ADDED, or METADATA after REMOVED, throw.
                    if (newType != added || oldType != removed) {
                        throw Assert.fail("Unsupported combination of changes %s after %s", newType, oldType)
                    }
                    changes[key] = DocumentViewChange(modified, document)
                }
            }
        }
    }

    /**
     * Encodes node into a StringWriter using the object encoders, value encoders, fallback encoder
     * and null-value flag from the JsonEncoderConfig in value.
     */
    fun toJson(node: Any?): String {
        val writer = StringWriter()
        try {
            val map: JsonEncoderConfig = this.value as JsonEncoderConfig
            val map2: JsonEncoderConfig = this.value as JsonEncoderConfig
            val map3: JsonEncoderConfig = this.value as JsonEncoderConfig
            val mapJsonWriter = JsonEncoderContext(
                writer, map.objectEncoders,
                map2.valueEncoders, map3.fallbackEncoder, (this.value as JsonEncoderConfig).ignoreNullValues
            )
            // The writer is closed and flushed before the text is read, so buffered output reaches
            // the StringWriter.
            mapJsonWriter.add(node)
            mapJsonWriter.close()
            mapJsonWriter.jsonWriter.flush()
        } catch (iOException: java.io.IOException) {
            // Unreachable, we do not actually do I/O
        }
        return writer.toString()
    }

    /**
     * Reads the clock's initialized flag under its lock, then either reports success or reports an
     * IOException wrapping a ConcurrentModificationException.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val callback = value as TimeSyncCallback?
        if (callback != null) {
            val initialized = synchronized(NtpClock.lock) {
                NtpClock.initialized
            }
            if (!initialized) {
                val error = IOException(ConcurrentModificationException())
                callback.source.onTimeSyncError(error)
            } else {
                callback.onInitialized()
            }
        }
    }

    override fun isExplicit(): Boolean {
        return true
    }

    /**
     * Looks up or creates the view model through the kind-8 provider, keyed by the class's
     * qualified name.
     */
    fun createViewModel(modelClass: Class<*>): ViewModel {
        val kClass = modelClass.kotlin
        // Calculates the canonical class name for the modelClass and use it to create a key for the ViewModel.
        val className = kClass.qualifiedName
        // Local and anonymous classes have no qualified name, which is why they are rejected here.
        if (className == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        } else {
            // Example: a class com.ex.MainVm gets the key
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.ex.MainVm".
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
            return (value as ViewModelProviderImpl).getViewModel(
                kClass,
                key
            )
        }
    }

    override fun getFirstSegmentNum(): Long {
        return 0L
    }

    /**
     * Code that changes the set must lock the same set object, or the copy can see a half-made
     * change.
     */
    val snapshot: Set<Any?>
        get() {
            val values = value as HashSet<Any?>
            val res = synchronized(values) {
                // The set is copied under the lock; the result is a read-only copy, so later
                // changes to the set do not show through it.
                Collections.unmodifiableSet(HashSet<Any?>(values))
            }
            return res
        }

    /**
     * The index always reports exactly one segment, available at once.
     */
    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1L
    }

    /**
     * Each prepared child calls this; only the last one, when the pending count reaches zero,
     * builds the merged track groups.
     */
    fun onAllLoaded() {
        val period = value as MergingPeriod
        if (--period.childrenPendingPreparation > 0) {
            return
        }
        // The first pass sums group counts so the array is sized exactly, e.g. children with 2 and
        // 3 groups give 5 slots.
        var tracks = 0
        for (mediaSource in period.periods) {
            mediaSource.assertPrepared()
            tracks = tracks + mediaSource.trackGroups.length
        }
        val groups: Array<TrackGroup?> =
            arrayOfNulls(tracks)
        var index = 0
        // The second pass fills slots in child order, so the first child's groups take indices 0
        // and 1 and the next child's take 2 to 4.
        for (mediaSource in period.periods) {
            mediaSource.assertPrepared()
            val groupCount = mediaSource.trackGroups.length
            for (i2 in 0 until groupCount) {
                mediaSource.assertPrepared()
                groups[index++] = mediaSource.trackGroups.get(i2)
            }
        }
        period.trackGroups = TrackGroupList(groups)
        // Runs only after trackGroups is set, so the callback sees the merged list.
        period.callback.onPrepared(period)
    }

    /**
     * Hands the loaded bitmap to the ImageLoader held in value.
     */
    override fun zza(value: Bitmap) {
        (this.value as ImageLoader).onBitmapLoaded(value, 3)
    }

    /**
     * Kind 11; getFirstId later reads from the value taken here.
     */
    constructor(holder: ValueHolder) {
        kind = 11
        value = holder.value as zzai
    }

    /**
     * Kind 14; only the names are kept, and accept writes them into the service call.
     */
    constructor(api: ServiceApi, names: Array<String>) {
        kind = 14
        value = names
    }

    /**
     * General form for any kind whose value is built by the caller.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kind 13; copies the builder's map and wraps it read-only, so later changes to the builder's
     * map do not reach this holder.
     */
    constructor(builder: g_2) {
        kind = 13
        value = Collections.unmodifiableMap(HashMap<Any?, Any?>(builder.a))
    }

    /**
     * Kind 24 gets a TreeMap for addChange, kind 27 a HashMap for add, and any other number a
     * HashSet for snapshot.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            24 -> value = TreeMap<Any?, Any?>()
            27 -> value = HashMap<Any?, Any?>()
            else -> value = HashSet<Any?>()
        }
    }

    /**
     * Kind 1; the attributes argument is not read, and the built AudioAttributes always use the
     * same fixed settings.
     */
    constructor(attributes: AudioAttributesInfo) {
        kind = 1
        val builder = AudioAttributes.Builder()
        val builder1 = builder.setContentType(0).setFlags(0).setUsage(1)
        val sdkInt = Util.SDK_INT
        // Capture policy and spatialization setters exist only from API 29 and API 32, so each is
        // applied only on those versions.
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder1, 1)
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder1, 0)
        }
        value = builder1.build()
    }

    /**
     * Kind 7; on API 30 and up the view is kept inside an f0_2, below that inside a ValueHolder,
     * so value's type depends on the device.
     */
    constructor(view: View) {
        kind = 7
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = f0_2(view, 7)
            controller.c = view
            value = controller
        } else {
            value = ValueHolder(view, 7)
        }
    }

    /**
     * Delegates with empty creation extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) :
        this(store, factory, EmptyCreationExtras.INSTANCE)

    /**
     * Kind 8; createViewModel reads the provider built here.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        kind = 8
        val provider = ViewModelProviderImpl(store, factory, defaultCreationExtras)
        value = provider
    }

    /**
     * Kind 7 as well, but built around an existing insets controller with no view.
     */
    constructor(insetsController: WindowInsetsController) {
        kind = 7
        val controller = f0_2(null, 7)
        controller.d = insetsController
        value = controller
    }

    /**
     * Kind 6; the detector is built with a null handler.
     */
    constructor(context: Context, listener: GestureDetector.SimpleOnGestureListener) {
        kind = 6
        value = GestureDetector(context, listener, null)
    }

    /**
     * Kind 17; the view is checked before the helper is built around it.
     */
    constructor(view: TextView) {
        kind = 17
        d_2.f(view, "textView cannot be null")
        value = TextViewHelper(view)
    }

    /**
     * Kind 22; the unstable client can be null when no provider matches the uri, which is why
     * close and query use safe calls.
     */
    constructor(context: Context, uri: Uri) {
        kind = 22
        value = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }
}

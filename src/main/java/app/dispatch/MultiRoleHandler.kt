/*
 * Serves as a single callback object whose kind value picks one of many roles and fixes how the
 * two untyped slots, first and second, are read. Its roles include forwarding media-source and DRM
 * events after remapping period IDs, reading program table sections, and searching a byte window
 * for timestamps near a target. Others parse cue text with inline style blocks, rebuild a user
 * record from JSON, finish or chain Tasks, wrap an action-mode callback, keep per-scope
 * registries, and assemble a preview channel. Each constructor sets kind and fills the slots for
 * one role. Each method then casts the slots to the types its role expects, so an instance built
 * for another role fails with ClassCastException.
 */
package app.dispatch

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup

import actionmode.Mode
import actionmode.ModeCallback
import analytics.EventSink
import auth.AuthFailure
import auth.UserInfoRecord
import auth.UserMetadataRecord
import auth.UserRecord
import bits.BitReader
import bytes.ByteInts
import callback.EventCallback
import callback.RequestCallback
import channels.PreviewChannel
import codec.PatternFactory
import collections.KeyedMap
import common.Helpers
import common.ParseFailure
import compat.ContextSupport
import container.ScrReader
import container.SectionConsumer
import container.SectionReader
import container.TsReader
import delegate.CompatDelegate
import delegate.FadeOutListener
import dispatching.CallbackTask
import drm.DrmEventListener
import events.EventTask
import extractor.InputReader
import extractor.OutputTarget
import extractor.SearchResult
import extractor.TimeSeeker
import flow.ValueCollector
import flow.ValueFlow
import flow.collectCatching
import fonts.FontCallback
import listeners.ListenerRegistry
import logging.TagLogger
import media.CssColors
import media.LooperTaskHandler
import media.ParsableBytes
import media.PeriodTask
import media.Platform
import media.ResultConsumer
import media.Support
import media.TimeAdjuster
import messaging.CompatMessenger
import messaging.ResponseMapper
import messaging.RpcClient
import messaging.RpcExecutors
import mfa.PasskeyInfo
import mfa.PhoneFactorInfo
import mfa.TotpFactorInfo
import models.DecoderEntry
import platform.AppInstance
import player.DrmEventTask
import player.FormatEventTask
import player.LoadErrorTask
import player.LoadEventTask
import player.SourceHolder
import player.SourceList
import registry.TaskRegistry
import relay.ForwardingCollector
import relay.ForwardingState
import retrieval.LifecycleBridge
import retrieval.ManagerFactory
import retrieval.MultiBuilder
import retrieval.RemovalListener
import retrieval.TreeNode
import source.LoadData
import source.LoadInfo
import source.PeriodId
import source.SourceEventListener
import subtitle.CueSubtitle
import subtitle.LegacySubtitle
import subtitle.ParseOptions
import subtitle.SubtitleFormatParser
import text.TextCharsets
import tracks.TrackIds
import typeface.TypefaceResult
import util.ClassTriple
import util.Threads
import webvtt.CssParser
import webvtt.CssStyle
import webvtt.CueInfo
import webvtt.CueParser
import webvtt.HeaderValidator

import androidx.core.view.d1_2
import androidx.core.view.p0_2
import androidx.leanback.widget.n4_2

import com.google.android.gms.common.internal.k0_2
import com.google.android.gms.internal.firebase_auth_api.zzadk
import com.google.android.gms.internal.firebase_auth_api.zzag
import com.google.android.gms.internal.firebase_auth_api.zzagl
import com.google.android.gms.internal.firebase_auth_api.zzagm
import com.google.android.gms.internal.firebase_auth_api.zzx
import com.google.android.gms.internal.firebase_auth_api.zzzh
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.auth.internal.RecaptchaActivity

import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose callback object: [kind] selects the role an instance plays and how
 * [first] and [second] are interpreted.
 */
class MultiRoleHandler : Continuation<Any?, Any?>, ValueFlow, ModeCallback, SourceEventListener, DrmEventListener,
    OnCompleteListener<Any?>, SubtitleFormatParser, EventCallback, TimeSeeker, SectionConsumer
{
    // Selects the role. Only onComplete, collect and then branch on it; every other method assumes
    // the instance was built for its role.
    @JvmField
    val kind: Int
    // Primary role slot. Its type depends on the constructor: for example a SourceHolder for event
    // forwarding, a ParsableBytes for cue parsing, a BitReader for table sections, or a
    // ContentValues for channel building.
    @JvmField
    var first: Any? = null
    // Secondary role slot, for example the SourceList whose handler receives forwarded events, the
    // CssParser, the TsReader being fed, or the TagLogger whose tag is used when JSON parsing
    // fails.
    @JvmField
    var second: Any? = null

    // Stores both slots exactly as given, with no role-specific setup.
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // The flag is not stored and both slots stay null, so this form suits only roles that fill the
    // slots later or never read them.
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    // The argument order is reversed on purpose: the first argument lands in second and the second
    // argument in first.
    constructor(first: Any?, second: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.first = second
        this.second = first
    }

    // Uses kind 24 but leaves first null, unlike the kind-only constructor, which creates a
    // ContentValues for kind 24.
    constructor(flag: Boolean) {
        kind = 24
    }

    // Picks a messenger by the binder's interface descriptor. Exactly one slot is filled: first
    // for the platform messenger, second for the compat messenger.
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 1
        val descriptor = binder.interfaceDescriptor
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            first = Messenger(binder)
        } else if (Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            second = CompatMessenger(binder)
        } else {
            "Invalid interface descriptor: ".plus(descriptor.toString())
            // Any other descriptor, including a null one, is rejected with RemoteException.
            throw RemoteException()
        }
    }

    // Kind 19 is what postMessage expects. Results are posted to the main looper, so the callback
    // always runs on the main thread.
    constructor(updateEquality: RequestCallback) {
        this.kind = 19
        this.first = updateEquality
        this.second = Handler(Looper.getMainLooper())
    }

    // Kind 7 backs requestManagerFor: first caches one manager per lifecycle and second is the
    // factory reference kept alongside it.
    constructor(first: ManagerFactory) {
        kind = 7
        this.first = HashMap<Any?, Any?>()
        this.second = first
    }

    constructor(first: Context) {
        kind = 21
        this.first = first
    }

    // Kind 22 backs searchForTimestamp and onSeekFinished, with second as a reusable scratch
    // buffer for peeked input.
    constructor(first: TimeAdjuster) {
        kind = 22
        this.first = first
        this.second = ParsableBytes()
    }

    // Pre-fills the slots for roles that need fresh containers, keyed by kind.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                first = AtomicLong()
                second = AtomicLong()
            }
            // Kind 16 backs parse: first holds the whole sample and second parses style blocks.
            16 -> {
                first = ParsableBytes()
                second = CssParser()
            }
            // Kind 17 backs putList, which locks on and writes into the map in second.
            17 -> {
                first = AtomicReference<Any?>()
                second = KeyedMap<Any?, Any?>()
            }
            // Kind 18 backs listFor and collectAssignable: second records scopes in first-seen
            // order, and first maps each scope to its entry list.
            18 -> {
                second = ArrayList<Any?>()
                first = HashMap<Any?, Any?>()
            }
            // Kind 24 backs buildChannel, which requires these values to be present.
            24 -> first = ContentValues()
            else -> first = HashMap<Any?, Any?>()
        }
    }

    // Kind 6 pairs the crypto info with a freshly created pattern object.
    constructor(first: MediaCodec.CryptoInfo) {
        kind = 6
        this.first = first
        this.second = PatternFactory.create()
    }

    // Kind 4 keeps only the matcher in first.
    constructor(matcher: Matcher, input: CharSequence) {
        kind = 4
        this.first = matcher
    }

    // Kind 23 backs parseProgramPacket. Each table entry is exactly 4 bytes, so a 4-byte bit
    // reader is refilled once per entry.
    constructor(first: TsReader) {
        kind = 23
        this.first = BitReader(ByteArray(4), 4)
        this.second = first
    }


    // Nulls both slots. For snapshot this drops the cached view, so the next call rebuilds it from
    // whatever first then holds.
    public fun clear() {
        first = null
        second = null
    }

    // Maps a child window and period into the outer timeline using the SourceHolder in first. With
    // a null period id the result is (windowIndex + firstWindowIndex, null). With a period id, an
    // active period with the same sequence number must exist, and its period uid is replaced by
    // the pair (holder uid, original uid).
    public fun resolvePeriod(windowIndex: Int, mediaPeriodId: PeriodId?): Pair<Any, Any?>? {
        val unmodifiedSelection = first as SourceHolder
        var concatenatedUid: PeriodId? = null
        if (mediaPeriodId != null) {
            for (i in unmodifiedSelection.activePeriodIds.indices) {
                if ((unmodifiedSelection.activePeriodIds[i] as PeriodId).sequenceNumber == mediaPeriodId.sequenceNumber) {
                    concatenatedUid = mediaPeriodId.withPeriodUid(
                        Pair.create(
                            unmodifiedSelection.uid,
                            mediaPeriodId.periodUid
                        )
                    )
                    break
                }
            }
            // No active period shares the sequence number, so callers drop the event.
            if (concatenatedUid == null) {
                return null
            }
        }
        // For example, firstWindowIndex 3 and windowIndex 1 give outer window 4.
        return Pair.create(windowIndex + unmodifiedSelection.firstWindowIndex, concatenatedUid)
    }

    // Registers the scope in second on first use, so order follows first registration and a
    // duplicate scope is not added again. It then returns the live bucket from first, creating an
    // empty one on a miss. It shares the instance lock with collectAssignable.
    @Synchronized
    public fun listFor(scope: String?): MutableList<Any?> {
        if (!(second as ArrayList<*>).contains(scope)) {
            (second as ArrayList<String?>).add(scope)
        }
        var bucket = (first as HashMap<Any?, Any?>)[scope]
        if (bucket == null) {
            bucket = ArrayList<Any?>()
            (first as HashMap<Any?, Any?>).put(scope, bucket)
        }
        return bucket as MutableList<Any?>
    }

    // Returns the manager cached for the lifecycle in first, or builds one. A new manager is
    // cached before its removal listener is attached, and it is started immediately only when the
    // parent is visible. This must be called on the main thread.
    public fun requestManagerFor(
        ctx: Context?,
        engine: com.bumptech.glide.b_2?,
        lifecycle: androidx.lifecycle.o?,
        fragmentManager: androidx.fragment.app.y0?,
        isParentVisible: Boolean
    ): com.bumptech.glide.n_2? {
        Threads.assertMainThread()
        Threads.assertMainThread()
        var manager = (first as HashMap<*, *>).get(lifecycle) as com.bumptech.glide.n_2?
        if (manager == null) {
            val fragment = LifecycleBridge(lifecycle)
            val factory = TreeNode(this, fragmentManager)
            manager = com.bumptech.glide.n_2(engine, fragment, factory, ctx)
            (first as HashMap<androidx.lifecycle.o?, com.bumptech.glide.n_2?>).put(lifecycle, manager)
            // The listener holds this handler and the lifecycle key, which lets the cached manager
            // be removed from first later.
            fragment.addListener(RemovalListener(this, lifecycle))
            if (isParentVisible) {
                manager.onStart()
            }
        }
        return manager
    }


    // Walks scopes in registration order and collects each resource class whose entry accepts data
    // of type from and can be assigned to type to. For example, with from String and to Object, an
    // entry whose data class is CharSequence adds its resource class once, even if several scopes
    // list it.
    @Synchronized
    public fun collectAssignable(from: Class<*>?, to: Class<*>?): ArrayList<Any> {
        val result: ArrayList<Any> = ArrayList<Any>()
        for (key in (second as ArrayList<*>)) {
            // A scope recorded in second without a bucket in first is skipped.
            val matches: MutableList<*> = (first as HashMap<Any?, Any?>).get(key) as MutableList<*>? ?: continue
            for (entry in matches) {
                val pair = entry as DecoderEntry
                // A null to throws NullPointerException. The contains check keeps the first
                // occurrence and drops later duplicates.
                if (pair.dataClass.isAssignableFrom(from) && to!!.isAssignableFrom(pair.resourceClass) && !result.contains(pair.resourceClass)) {
                    result.add(pair.resourceClass)
                }
            }
        }
        return result
    }


    // Lazily builds an unmodifiable copy of the map in first and caches it in second. Changes to
    // first after the first call are not visible until clear empties the cache.
    @Synchronized
    public fun snapshot(): MutableMap<Any, Any> {
        if (second as MutableMap<*, *>? == null) {
            java.util.Collections.unmodifiableMap(
                HashMap(first as MutableMap<Any?, Any?>)
            ).also({ second = it })
        }
        return second as MutableMap<Any, Any>
    }

    // Needs a name entry in the payload; without one nothing is dispatched. Params default to an
    // empty Bundle. A params value of clx under _o sends the event to the sink in first, and
    // anything else goes to the sink in second. A null sink is skipped.
    public fun dispatchBundle(event: Int, payload: Bundle) {
        val log = Locale.US
        payload.toString()
        val str = payload.getString("name")
        str?.let {
            val bundle = (payload.getBundle("params") ?: Bundle())
            val field = (if ("clx" == bundle.getString("_o")) (first) as EventSink? else
                (second) as EventSink?)
            field?.onEvent(bundle, str)
        }
    }

    // Status 0 means success: a CallbackTask carrying the result is posted. Any other status posts
    // the failure code to the callback. Both go through the main-looper Handler in second.
    public fun postMessage(message: TypefaceResult) {
        val originalPanelResId: Int = message.status
        val target = second as Handler
        val edit = first as FontCallback
        if (originalPanelResId == 0) {
            target.post(CallbackTask(1, edit, message.result))
        } else {
            target.post(n4_2(edit, originalPanelResId, 4))
        }
    }

    // Locks on the map itself rather than on this instance, so readers of the same map must lock
    // on it too.
    public fun putList(manager: Class<*>?, kls1: Class<*>?, kls2: Class<*>?, list: MutableList<Any?>?) {
        synchronized(second as KeyedMap<Any?, Any?>) {
            (second as KeyedMap<Any?, Any?>).put(
                ClassTriple(manager, kls1, kls2),
                list
            )
        }
    }

    // Rebuilds a user record from stored JSON. A missing required key, a malformed nested entry,
    // or a failure inside the token decoder is logged and turns the whole result into null rather
    // than a partial user.
    public fun parseUser(json: JSONObject): UserRecord? {
        try {
            val obfuscatedToken = json.getString("cachedTokenState")
            val applicationName = json.getString("applicationName")
            val anonymous = json.getBoolean("anonymous")
            var now = json.getString("version")
            if (now == null) {
                now = "2"
            }
            val userInfos = json.getJSONArray("userInfos")
            val len = userInfos.length()
            // A user without any provider info entries is treated as unusable and yields null.
            if (len == 0) {
                return null
            }
            val userList = ArrayList<UserInfoRecord>(len)
            for (i in 0 until len) {
                userList.add(UserInfoRecord.fromJson(userInfos.getString(i)))
            }
            val instance = AppInstance.getInstance(applicationName)
            val user = UserRecord(instance, userList)
            // The token state is only decoded and attached when non-empty, so an empty string
            // leaves cachedTokenState unset.
            if (!TextUtils.isEmpty(obfuscatedToken)) {
                val s = zzagl.zzb(obfuscatedToken)
                k0_2.j(s)
                user.cachedTokenState = s
            }
            // The flag is written only when not anonymous. For an anonymous user the field keeps
            // whatever UserRecord sets by default.
            if (!anonymous) {
                user.anonymousFlag = java.lang.Boolean.FALSE
            }
            user.version = now
            // Metadata is optional. It is applied only when present and when fromJson returns a
            // record.
            if (json.has("userMetadata")) {
                val meta = UserMetadataRecord.fromJson(json.getJSONObject("userMetadata"))
                if (meta != null) {
                    user.metadata = meta
                }
            }
            if (json.has("userMultiFactorInfo")) {
                val mfaArray = json.getJSONArray("userMultiFactorInfo")
                if (mfaArray != null) {
                    val mfaList = ArrayList<Any?>()
                    for (i in 0 until mfaArray.length()) {
                        val mfaJsonString = mfaArray.getString(i)
                        val mfaJson = JSONObject(mfaJsonString)
                        val factorId = mfaJson.optString("factorIdKey")
                        // A factor id other than phone or totp adds a null to the list, so list
                        // positions still match the JSON array.
                        val factorInfo: Any? =
                            if ("phone" == factorId) {
                                PhoneFactorInfo.fromJson(mfaJson)
                            } else {
                                if (Objects.equals(factorId, "totp")) {
                                    TotpFactorInfo.fromJson(mfaJson)
                                } else null
                            }
                        mfaList.add(factorInfo)
                    }
                    user.setMultiFactorInfo(mfaList)
                }
            }
            // Each array item is itself a JSON string, parsed again before conversion.
            if (json.has("passkeyInfo")) {
                val passkeyArray = json.getJSONArray("passkeyInfo")
                if (passkeyArray != null) {
                    val passkeyList = ArrayList<PasskeyInfo>()
                    for (i in 0 until passkeyArray.length()) {
                        val jsonString = passkeyArray.getString(i)
                        passkeyList.add(PasskeyInfo.fromJson(JSONObject(jsonString)))
                    }
                    user.passkeys = passkeyList
                }
            }
            return user
        } catch (e: JSONException) {
            Log.wtf((second as TagLogger).tag, e)
            return null
        } catch (e: ArrayIndexOutOfBoundsException) {
            Log.wtf((second as TagLogger).tag, e)
            return null
        } catch (e: IllegalArgumentException) {
            Log.wtf((second as TagLogger).tag, e)
            return null
        } catch (e: zzzh) {
            Log.wtf((second as TagLogger).tag, e)
            return null
        }
    }

    // Intentionally empty: this consumer needs no track setup.
    override fun onTrackSelected(adjuster: TimeAdjuster, output: OutputTarget, idGenerator: TrackIds?) {
    }

    // Reads one table section. It leaves early unless the first byte is 0 and the next byte has
    // its top bit set. It then skips 6 bytes and treats each remaining 4 bytes as one entry; for
    // example, 12 bytes left give 3 entries.
    override fun parseProgramPacket(data: ParsableBytes) {
        if (data.readUnsignedByte() != 0) {
            return
        }
        if ((data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        data.skip(6)
        val entryCount = data.bytesLeft() / 4
        for (i in 0 until entryCount) {
            // Each entry is copied into the 4-byte reader and read from bit 0: 16 bits of program
            // number, 3 skipped bits, then a 13-bit pid.
            data.readBytes(0, (first as BitReader).data, 4)
            (first as BitReader).setPosition(0)
            val programNumber: Int = (first as BitReader).readBits(16)
            (first as BitReader).skipBits(3)
            // Program number 0 does not register a reader; its 13 bits are skipped.
            if (programNumber == 0) {
                (first as BitReader).skipBits(13)
            } else {
                val pid: Int = (first as BitReader).readBits(13)
                val tsReader = second as TsReader
                // A pid that already has a reader is left alone, so repeated sections do not
                // create duplicates or raise the pending count twice.
                if (tsReader.readers.get(pid) == null) {
                    val pmtReader = androidx.room.x_2()
                    pmtReader.e = tsReader
                    pmtReader.b = BitReader(ByteArray(5), 5)
                    pmtReader.c = SparseArray<Any>()
                    pmtReader.d = SparseIntArray()
                    pmtReader.a = pid
                    val track = SectionReader(pmtReader)
                    tsReader.readers.put(pid, track)
                    // Counts every reader added here for the TsReader.
                    tsReader.pendingPmtCount++
                }
            }
        }
        // Unless the TsReader is in mode 2, the reader for pid 0 is dropped after one section, so
        // this table is processed only once.
        if ((second as TsReader).mode != 2) {
            (second as TsReader).readers.remove(0)
        }
    }

    // Intentionally empty: no state to reset on flush.
    override fun onFlush() {
    }

    // Every source and DRM event below follows one pattern: remap through resolvePeriod, drop the
    // event when it returns null, otherwise post a task to the SourceList handler in second. For
    // onMediaEvent the caller's event value is passed through unchanged.
    public override fun onMediaEvent(windowIndex: Int, mediaPeriodId: PeriodId?, event: Int) {
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(PeriodTask(this, resolved, event, 1))
    }

    // Action-mode creation is delegated unchanged to the wrapped callback in first.
    override fun onCreate(mode: Mode, menu: Menu?): Boolean {
        return (first as ModeCallback).onCreate(mode, menu)
    }

    // DRM errors are posted as an EventTask with code 5, carrying the exception unchanged.
    public override fun onDrmError(windowIndex: Int, mediaPeriodId: PeriodId?, error: Exception?) {
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(EventTask(this, resolved, error, 5))
    }

    // Upstream discards use a FormatEventTask with code 0; downstream format changes use code 1.
    public override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: PeriodId?, mediaLoadData: LoadData?) {
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(FormatEventTask(this, resolved, mediaLoadData, 0))
    }

    // The sub-decor is passed to p0_2.c before the wrapped callback's onPrepare result is
    // returned.
    override fun onPrepare(mode: Mode, menu: Menu?): Boolean {
        val decor: ViewGroup = (second as CompatDelegate).subDecor
        val animator = d1_2.a
        p0_2.c(decor)
        return (first as ModeCallback).onPrepare(mode, menu)
    }

    public override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: PeriodId?, mediaLoadData: LoadData?) {
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(FormatEventTask(this, resolved, mediaLoadData, 1))
    }

    public override fun onLoadCanceled(
            windowIndex: Int,
            mediaPeriodId: PeriodId?,
            loadEventInfo: LoadInfo?,
            mediaLoadData: LoadData?
    ) {
        // Load events share LoadEventTask and differ only by code: onLoadStarted posts 0,
        // onLoadCompleted 1, onLoadCanceled 2.
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(LoadEventTask(this, resolved, loadEventInfo, mediaLoadData, 2))
    }

    public override fun parseToSubtitle(length: Int, data: ByteArray, offset: Int): LegacySubtitle {
        // Delegates to Helpers with this parser, the data and the offset.
        return Helpers.parseToSubtitle(this, data, offset)
    }

    // DRM events share DrmEventTask and differ only by code: keys loaded 0, removed 1, restored 2,
    // session released 3.
    public override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(DrmEventTask(this, resolved, 3))
    }

    // Ends an action mode in a fixed order: the wrapped callback first, then the activity's popup
    // and mode view, then the app callback, then clearing the mode. updateBackCallback runs last,
    // so it sees currentMode already null.
    override fun onDestroy(mode: Mode) {
        (first as ModeCallback).onDestroy(mode)

        val activity = second as CompatDelegate
        // A popup may still have a pending show callback; it is removed so it cannot fire after
        // the mode ends.
        if (activity.modePopup != null) {
            activity.window.decorView.removeCallbacks(activity.showModePopup)
        }
        if (activity.modeView != null) {
            // Any animator already stored in fadeAnimator gets b() before a new one for modeView
            // replaces it, so only one is tracked at a time.
            val running = activity.fadeAnimator
            if (running != null) running.b()
            val animator = d1_2.a(activity.modeView)
            animator.a(0.0f)
            activity.fadeAnimator = animator
            animator.d(FadeOutListener(this, 2))
        }

        // The app callback is notified before currentMode is cleared, so it receives the mode that
        // is finishing.
        val cb = activity.appCallback
        cb?.onSupportActionModeFinished(activity.currentMode)

        activity.currentMode = null
        val decor: ViewGroup = activity.subDecor
        val animators = d1_2.a
        p0_2.c(decor)

        activity.updateBackCallback()
    }

    // Peeks up to 20000 bytes from the current position without consuming them. For example,
    // position 95000 with length 100000 peeks 5000 bytes. It then scans pack headers, comparing
    // each adjusted SCR time with the target.
    public override fun searchForTimestamp(
            input: InputReader?,
            targetTimeUs: Long
    ): SearchResult {
        val startPosition: Long = input!!.position
        val timeToSearch = Math.min(20000L, input.length - startPosition).toInt()
        val msgBuf = second as ParsableBytes
        msgBuf.reset(timeToSearch)
        input.peekFully(msgBuf.data, 0, timeToSearch, false)
        var bytesSearched = -1
        var currentScrPosition = -1
        // This value marks an unset time, both here and in SearchResult.
        var lastScrValue = -9223372036854775807L
        // Looks for pack start codes (442) and reads the SCR value following each one.
        while (msgBuf.bytesLeft() >= 4) {
            // No pack code at this byte, so the scan slides forward by exactly one byte.
            if (ByteInts.peekInt(msgBuf.position, msgBuf.data) != 442) {
                msgBuf.skip(1)
                continue
            }
            msgBuf.skip(4)
            val scrValue: Long = ScrReader.readScr(msgBuf)
            // An SCR that could not be read is skipped, but the pack's contents are still walked
            // below.
            if (scrValue != -9223372036854775807L) {
                val adjustedTimeUs: Long = (first as TimeAdjuster).adjust(scrValue)
                // The first time past the target gives type -1 with that time when no earlier SCR
                // was seen. Otherwise it gives type 0 at the position recorded after the previous
                // SCR.
                if (adjustedTimeUs > targetTimeUs) {
                    return if (lastScrValue == -9223372036854775807L) {
                        SearchResult(-1, adjustedTimeUs, startPosition)
                    } else {
                        SearchResult(0, -9223372036854775807L, startPosition + currentScrPosition)
                    }
                }
                // Times within 100000 of the target count as a hit. For example, target 5000000
                // and adjusted 4950000 give 5050000 > 5000000, so the current position is
                // returned.
                if (100000L + adjustedTimeUs > targetTimeUs) {
                    val positionOffset = startPosition + msgBuf.position
                    return SearchResult(0, -9223372036854775807L, positionOffset)
                }
                currentScrPosition = msgBuf.position
                lastScrValue = adjustedTimeUs
            }
            // Using the buffer limit as the fallback means any truncated structure jumps to the
            // end and stops the outer loop.
            val pesPosition: Int = msgBuf.limit
            run pesScan@{
                if (msgBuf.bytesLeft() < 10) {
                    msgBuf.setPosition(pesPosition)
                } else {
                    // After 9 more bytes, the low 3 bits of the next byte give the count of bytes
                    // to skip; for example, 0xFA & 7 is 2.
                    msgBuf.skip(9)
                    val stuffingLength: Int = msgBuf.readUnsignedByte() and 7
                    if (msgBuf.bytesLeft() < stuffingLength) {
                        msgBuf.setPosition(pesPosition)
                    } else {
                        msgBuf.skip(stuffingLength)
                        if (msgBuf.bytesLeft() < 4) {
                            msgBuf.setPosition(pesPosition)
                        } else {
                            // An optional block with code 443 carries a two-byte length and is
                            // skipped whole.
                            if (ByteInts.peekInt(msgBuf.position, msgBuf.data) == 443) {
                                msgBuf.skip(4)
                                val systemHeaderLength: Int = msgBuf.readUnsignedShort()
                                if (msgBuf.bytesLeft() < systemHeaderLength) {
                                    msgBuf.setPosition(pesPosition)
                                    return@pesScan
                                }
                                msgBuf.skip(systemHeaderLength)
                            }
                            // Walks packets whose code starts with the 00 00 01 prefix. It stops
                            // at another pack (442) or at 441, so the outer loop can pick up the
                            // next pack.
                            while (msgBuf.bytesLeft() >= 4) {
                                val startCode: Int = ByteInts.peekInt(msgBuf.position, msgBuf.data)
                                if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                    break
                                }
                                msgBuf.skip(4)
                                if (msgBuf.bytesLeft() < 2) {
                                    msgBuf.setPosition(pesPosition)
                                    break
                                }
                                val pesPacketLength: Int = msgBuf.readUnsignedShort()
                                // The skip is clamped to the limit. For example, length 2000 at
                                // position 100 with limit 1500 moves to 1500.
                                val skipLength: Int = Math.min(msgBuf.limit, msgBuf.position + pesPacketLength)
                                msgBuf.setPosition(skipLength)
                            }
                        }
                    }
                }
            }

            // Records how far the scan has reached. This is returned with type -2 when every time
            // seen stayed below the target.
            bytesSearched = msgBuf.position
        }
        return if (lastScrValue != -9223372036854775807L) {
            SearchResult(-2, lastScrValue, startPosition + bytesSearched)
        } else {
            SearchResult.NONE_IN_RANGE
        }
    }

    // Load errors post a LoadErrorTask carrying the IOException and the wasCanceled flag.
    public override fun onLoadError(
            windowIndex: Int,
            mediaPeriodId: PeriodId?,
            loadEventInfo: LoadInfo?,
            mediaLoadData: LoadData?,
            error: IOException?,
            wasCanceled: Boolean
    ) {
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(LoadErrorTask(this, resolved, loadEventInfo, mediaLoadData, error, wasCanceled, 0))
    }

    // Kinds 12 and 13 open the Uri the task produced, from the activity in first. If a bare VIEW
    // intent can be resolved, a tab intent is used when any custom tabs service exists. Otherwise
    // a plain VIEW intent tagged with the string in second is used. Both intents get the
    // no-history and new-task flags. If nothing resolves, zzadk.zzb receives the activity and that
    // string.
    override fun onComplete(poll: Task<Any?>) {
        when (kind) {
            12 -> {
                val intent = Intent("android.intent.action.VIEW")
                val activity = first as GenericIdpActivity
                val resolveInfo = activity.packageManager.resolveActivity(intent, 0)
                val str = second as String?
                if (resolveInfo != null) {
                    val list = activity.packageManager
                        .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    if (list != null && !list.isEmpty()) {
                        val m0 = MultiBuilder(8, 0.toByte()).build()
                        val result = poll.result as Uri
                        val tabIntent = m0.intent as Intent
                        tabIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        tabIntent.data = result
                        ContextSupport.startActivity(activity, tabIntent, null)
                    } else {
                        val browserIntent = Intent("android.intent.action.VIEW", poll.result as Uri)
                        browserIntent.putExtra("com.android.browser.application_id", str)
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(browserIntent)
                    }
                } else {
                    zzadk.zzb(activity, str)
                }
            }
            13 -> {
                val activity = first as RecaptchaActivity
                val intent = Intent("android.intent.action.VIEW")
                val resolveInfo = activity.packageManager.resolveActivity(intent, 0)
                val str = second as String?
                if (resolveInfo != null) {
                    val list = activity.packageManager
                        .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    if (list != null && !list.isEmpty()) {
                        val tabIntent = MultiBuilder(8, 0.toByte()).build().intent as Intent
                        tabIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        tabIntent.data = poll.result as Uri
                        ContextSupport.startActivity(activity, tabIntent, null)
                    } else {
                        val browserIntent = Intent("android.intent.action.VIEW", poll.result as Uri)
                        browserIntent.putExtra("com.android.browser.application_id", str)
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(browserIntent)
                    }
                } else {
                    zzadk.zzb(activity, str)
                }
            }
            // Kind 25 removes the finished source from a TaskRegistry; any other kind removes it
            // from a ListenerRegistry. Both remove it under the registry's own lock.
            25 -> unregisterListener(poll)
            else -> {
                val registry = first as ListenerRegistry
                val tcs = second as TaskCompletionSource<*>?
                synchronized(registry.lock) {
                    registry.pendingSources.remove(tcs)
                }
            }
        }
    }

    // The task argument is not read; only the completion source stored in second is removed.
    private fun unregisterListener(task: Task<*>?) {
        val registry = first as TaskRegistry
        val tcs = second as TaskCompletionSource<*>?
        synchronized(registry.lock) {
            registry.pendingSources.remove(tcs)
        }
    }

    public override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(DrmEventTask(this, resolved, 2))
    }

    // Menu clicks are delegated unchanged to the wrapped callback in first.
    override fun onItemClicked(mode: Mode, item: MenuItem?): Boolean {
        return (first as ModeCallback).onItemClicked(mode, item)
    }

    public override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(DrmEventTask(this, resolved, 0))
    }

    public override fun onLoadCompleted(
            windowIndex: Int,
            mediaPeriodId: PeriodId?,
            loadEventInfo: LoadInfo?,
            mediaLoadData: LoadData?
    ) {
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(LoadEventTask(this, resolved, loadEventInfo, mediaLoadData, 1))
    }

    // Kind 3 collects the upstream in first through a ForwardingCollector that shares the
    // ForwardingState in second. Other kinds collect with failure capture and pass any error, with
    // the collector, to the suspend handler in second. Without an error the handler is never
    // called.
    override suspend fun collect(collector: ValueCollector) {
        when (kind) {
            3 -> {
                (first as ValueFlow).collect(ForwardingCollector(collector, second as ForwardingState, 0))
            }
            else -> {
                val error = collectCatching(first as ValueFlow, collector)
                if (error != null) {
                    (second as suspend (ValueCollector, Throwable) -> Unit).invoke(collector, error)
                }
            }
        }
    }

    // Kind 2 resends the Bundle in second through the RpcClient only when the first task succeeded
    // with a Bundle containing google.messenger. The response is mapped on the default executor.
    // In every other case, including failure, the original task is returned unchanged.
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            2 -> {
                val rpc = first as RpcClient
                var next: Task<*> = task
                if (task.isSuccessful) {
                    val response = task.result as Bundle?
                    if (response != null && response.containsKey("google.messenger")) {
                        next = rpc.send(second as Bundle?).onSuccessTask(RpcExecutors.DEFAULT, ResponseMapper.INSTANCE)
                    }
                }
                next
            }
            else -> {
                val clientTask: Task<RecaptchaTasksClient>
                // A failed lookup is turned into an AuthFailure carrying the original message.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    k0_2.j(exception)
                    val message = exception!!.message
                    k0_2.j(message)
                    clientTask = Tasks.forException(AuthFailure(message!!))
                } else {
                    val response = task.result as zzagm
                    val siteKeyPath = response.zza()
                    // The failure text names the tenant or project held in first.
                    if (zzag.zzc(siteKeyPath)) {
                        val text = Helpers.concat("No Recaptcha Enterprise siteKey configured for tenant/project ",
                                first as String?)
                        clientTask = Tasks.forException(AuthFailure(text))
                    } else {
                        // The list produced from the path with '/' must have exactly four parts,
                        // and the fourth is the site key. For example, a/b/c/d gives d, while a/b
                        // gives no key and a failed task.
                        val parts: List<String> = zzx.zza('/').zza(siteKeyPath as CharSequence)
                        val siteKey: String? = if (parts.size != 4) null else parts[3]
                        if (TextUtils.isEmpty(siteKey)) {
                            val text = Helpers.concat("Invalid siteKey format ", siteKeyPath)
                            clientTask = Tasks.forException(Exception(text))
                        } else {
                            val holder = second as androidx.appcompat.widget.w_2
                            val app = holder.d as AppInstance
                            // checkNotDeleted runs before the application context is taken from
                            // the app instance.
                            app.checkNotDeleted()
                            val application = app.applicationContext as Application
                            clientTask = Recaptcha.getTasksClient(application, siteKey!!)
                            val cacheHolder = second as androidx.appcompat.widget.w_2
                            val tenant = first as String?
                            synchronized(cacheHolder.a) {
                                cacheHolder.c = response
                                (cacheHolder.b as HashMap<Any?, Any?>).put(tenant, clientTask)
                            }
                        }
                    }
                }
                clientTask
            }
        }
    }

    public override fun onLoadStarted(
            windowIndex: Int,
            mediaPeriodId: PeriodId?,
            loadEventInfo: LoadInfo?,
            mediaLoadData: LoadData?
    ) {
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(LoadEventTask(this, resolved, loadEventInfo, mediaLoadData, 0))
    }

    // Parses the byte range [offset, offset+length) as cue text. It validates the header, skips
    // header lines up to the first blank one, then loops over blocks until the data runs out. It
    // then passes a CueSubtitle of the collected cues, the options and the output to
    // com.bumptech.glide.c_2.B.
    public override fun parse(
            data: ByteArray?,
            offset: Int,
            length: Int,
            outputOptions: ParseOptions,
            output: ResultConsumer?
    ) {
        val sampleBuffer = first as ParsableBytes
        sampleBuffer.reset(offset + length, data)
        sampleBuffer.setPosition(offset)
        val styles = ArrayList<CssStyle>()
        try {
            HeaderValidator.validate(sampleBuffer)
        } catch (failure: ParseFailure) {
            // A header failure surfaces as IllegalArgumentException wrapping the ParseFailure.
            throw IllegalArgumentException(failure)
        }
        while (!TextUtils.isEmpty(sampleBuffer.readLine(TextCharsets.DEFAULT))) {
        }
        val cues = ArrayList<CueInfo>()
        while (true) {
            var prevPos = 0
            var sc = -1
            // Classifies the next line: end of data is 0, NOTE is 1, STYLE is 2, anything else is
            // a cue (3). The position is then rewound so each branch rereads the block from its
            // first line.
            while (sc == -1) {
                prevPos = sampleBuffer.position
                val line: String? = sampleBuffer.readLine(TextCharsets.DEFAULT)
                sc = when {
                    line == null -> 0
                    "STYLE" == line -> 2
                    line.startsWith("NOTE") -> 1
                    else -> 3
                }
            }
            sampleBuffer.setPosition(prevPos)
            if (sc == 0) {
                com.bumptech.glide.c_2.B(CueSubtitle(cues), outputOptions, output)
                return
            }
            // A NOTE block is discarded up to and including the next blank line.
            if (sc == 1) {
                while (!TextUtils.isEmpty(sampleBuffer.readLine(TextCharsets.DEFAULT))) {
                }
                continue
            }
            if (sc == 2) {
                // Style blocks are accepted only before any cue; one after a cue rejects the whole
                // input.
                if (!cues.isEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                sampleBuffer.readLine(TextCharsets.DEFAULT)
                val parser = second as CssParser
                val target = parser.builder
                target.setLength(0)
                // The block runs from after the STYLE line up to and including the blank line that
                // ends it. The CSS parser's buffer is pointed at exactly that range.
                val blockStart = sampleBuffer.position
                while (!TextUtils.isEmpty(sampleBuffer.readLine(TextCharsets.DEFAULT))) {
                }
                val blockData = sampleBuffer.data
                val blockEnd = sampleBuffer.position
                val block = parser.buffer
                block.reset(blockEnd, blockData)
                block.setPosition(blockStart)
                val selectors = ArrayList<CssStyle>()
                while (true) {
                    CssParser.skipWhitespace(block)
                    var selector: String?
                    if (block.bytesLeft() >= 5 && "::cue" == block.readString(5, TextCharsets.DEFAULT)) {
                        val pos = block.position
                        val token = CssParser.nextToken(block, target)
                        if (token != null) {
                            if ("{" == token) {
                                block.setPosition(pos)
                                selector = ""
                            } else {
                                if ("(" == token) {
                                    var scan = block.position
                                    val limit = block.limit
                                    var closed = false
                                    // The scan stops one byte past the first ')'. Reading scan - 1
                                    // - position bytes therefore stops just before it, and the
                                    // next token must be that ')'.
                                    while (scan < limit && !closed) {
                                        closed = block.data[scan].toInt().toChar() == ')'
                                        scan++
                                    }
                                    selector = block.readString(scan - 1 - block.position, TextCharsets.DEFAULT).trim()
                                } else {
                                    selector = null
                                }
                                if (")" != CssParser.nextToken(block, target)) {
                                    selector = null
                                }
                            }
                        } else {
                            selector = null
                        }
                    } else {
                        selector = null
                    }
                    // Rule parsing for the block also stops when the selector is not followed by
                    // {.
                    if (selector == null || "{" != CssParser.nextToken(block, target)) {
                        break
                    }
                    val style = CssStyle()
                    style.targetId = ""
                    style.targetTag = ""
                    style.targetClasses = Collections.emptySet()
                    style.targetVoice = ""
                    style.fontFamily = null
                    style.hasFontColor = false
                    style.hasBackgroundColor = false
                    // A value of -1 marks these flags and the size unit as unset, so properties
                    // absent from the rule stay distinguishable from false.
                    style.lineThrough = -1
                    style.underline = -1
                    style.bold = -1
                    style.italic = -1
                    style.fontSizeUnit = -1
                    style.rubyPosition = -1
                    style.combineUpright = false
                    if ("" != selector) {
                        // For example, #id.loud gives tag "", id "id" and classes {loud}. A [ part
                        // is cut off first and matched against the voice pattern.
                        var remaining: String = selector
                        val bracket = remaining.indexOf('[')
                        if (bracket != -1) {
                            val matcher = CssParser.VOICE_PATTERN.matcher(remaining.substring(bracket))
                            if (matcher.matches()) {
                                style.targetVoice = matcher.group(1)
                            }
                            remaining = remaining.substring(0, bracket)
                        }
                        val parts = Pattern.compile("\\.").split(remaining, -1)
                        val tagAndId = parts[0]
                        val hash = tagAndId.indexOf('#')
                        if (hash != -1) {
                            style.targetTag = tagAndId.substring(0, hash)
                            style.targetId = tagAndId.substring(hash + 1)
                        } else {
                            style.targetTag = tagAndId
                        }
                        if (parts.size > 1) {
                            val count = parts.size
                            Support.checkArgument(count <= parts.size)
                            val classes = Arrays.copyOfRange(parts, 1, count)
                            style.targetClasses = HashSet(Arrays.asList(*classes))
                        }
                    }
                    var done = false
                    var token: String? = null
                    // Reads declarations until } or end of data. Each declaration needs a
                    // non-empty property name followed by ':', or it is skipped.
                    while (!done) {
                        val pos = block.position
                        token = CssParser.nextToken(block, target)
                        done = token == null || "}" == token
                        if (!done) {
                            block.setPosition(pos)
                            CssParser.skipWhitespace(block)
                            val property = CssParser.propertyName(block, target)
                            if ("" != property && ":" == CssParser.nextToken(block, target)) {
                                CssParser.skipWhitespace(block)
                                val builder = StringBuilder()
                                var valueDone = false
                                var value: String? = null
                                // Concatenates value tokens until ; or }, rewinding so the
                                // terminator is read again below. Reaching end of data gives a
                                // null value and drops the declaration.
                                while (true) {
                                    if (!valueDone) {
                                        val valuePos = block.position
                                        val part = CssParser.nextToken(block, target)
                                        if (part != null) {
                                            if ("}" != part && ";" != part) {
                                                builder.append(part)
                                                continue
                                            }
                                            block.setPosition(valuePos)
                                            valueDone = true
                                            continue
                                        }
                                        value = null
                                    } else {
                                        value = builder.toString()
                                    }
                                    break
                                }
                                if (value != null && "" != value) {
                                    val endPos = block.position
                                    val end = CssParser.nextToken(block, target)
                                    var accepted = true
                                    // A following ; is consumed, while } is left for the rule
                                    // loop. Any other token rejects the declaration, and that
                                    // token stays consumed.
                                    if (";" != end) {
                                        if ("}" != end) {
                                            accepted = false
                                        } else {
                                            block.setPosition(endPos)
                                        }
                                    }
                                    if (accepted) {
                                        if ("color" == property) {
                                            style.fontColor = CssColors.parse(value, true)
                                            style.hasFontColor = true
                                        } else if ("background-color" == property) {
                                            style.backgroundColor = CssColors.parse(value, true)
                                            style.hasBackgroundColor = true
                                        } else if ("ruby-position" == property) {
                                            if ("over" == value) {
                                                style.rubyPosition = 1
                                            } else if ("under" == value) {
                                                style.rubyPosition = 2
                                            }
                                        } else if ("text-combine-upright" == property) {
                                            style.combineUpright = "all" == value || value.startsWith("digits")
                                        } else if ("text-decoration" == property) {
                                            if ("underline" == value) {
                                                style.underline = 1
                                            }
                                        } else if ("font-family" == property) {
                                            style.fontFamily = com.bumptech.glide.c_2.C(value)
                                        } else if ("font-weight" == property) {
                                            if ("bold" == value) {
                                                style.bold = 1
                                            }
                                        } else if ("font-style" == property) {
                                            if ("italic" == value) {
                                                style.italic = 1
                                            }
                                        } else if ("font-size" == property) {
                                            val sizeText = com.bumptech.glide.c_2.C(value)
                                            val matcher = CssParser.FONT_SIZE_PATTERN.matcher(sizeText)
                                            if (!matcher.matches()) {
                                                Support.logWarning("Invalid font-size: '" + value + "'.")
                                            } else {
                                                // The pattern's second group picks the unit: % gives
                                                // 3, em gives 2, px gives 1. The first group becomes
                                                // the size.
                                                when (matcher.group(2)) {
                                                    "%" -> style.fontSizeUnit = 3
                                                    "em" -> style.fontSizeUnit = 2
                                                    "px" -> style.fontSizeUnit = 1
                                                    else -> throw IllegalStateException()
                                                }
                                                style.fontSize = java.lang.Float.parseFloat(matcher.group(1))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A rule is kept only when its declarations ended on }, so a rule cut off by
                    // the end of the block is dropped.
                    if ("}" == token) {
                        selectors.add(style)
                    }
                }
                // Styles gathered here are passed to every cue parsed afterwards.
                styles.addAll(selectors)
                continue
            }
            if (sc == 3) {
                val charset = TextCharsets.DEFAULT
                val line = sampleBuffer.readLine(charset)
                var event: CueInfo?
                if (line == null) {
                    event = null
                } else {
                    val headerPattern = CueParser.CUE_HEADER
                    val matcher = headerPattern.matcher(line)
                    // A line matching the cue header starts a cue with no id. Otherwise the
                    // following line must match, and the first line, trimmed, becomes the cue id.
                    // If neither line matches, both are consumed and no cue is added.
                    if (matcher.matches()) {
                        event = CueParser.parseCue(null, matcher, sampleBuffer, styles)
                    } else {
                        event = null
                        val next = sampleBuffer.readLine(charset)
                        if (next != null) {
                            val nextMatcher = headerPattern.matcher(next)
                            if (nextMatcher.matches()) {
                                event = CueParser.parseCue(line.trim(), nextMatcher, sampleBuffer, styles)
                            }
                        }
                    }
                }
                if (event != null) cues.add(event)
            }
        }
    }

    public override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: PeriodId?) {
        val resolved = resolvePeriod(windowIndex, mediaPeriodId)
        if (resolved != null) ((second as SourceList).eventHandler as LooperTaskHandler).post(DrmEventTask(this, resolved, 1))
    }

    // Fixed value 1 for every instance, whatever its kind.
    override fun cueReplacementBehavior(): Int {
        return 1
    }

    // Resets the scratch buffer in second to the empty array, leaving no readable bytes from
    // earlier peeks.
    public override fun onSeekFinished() {
        val data: ByteArray = Platform.EMPTY_BYTES
        val buffer = second as ParsableBytes
        buffer.reset(data.size, data)
    }

    // Sets the type to TYPE_PREVIEW. It then requires a non-empty display_name and
    // app_link_intent_uri, throwing IllegalStateException if either is missing.
    public fun buildChannel(): PreviewChannel {
        (first as ContentValues).put("type", "TYPE_PREVIEW")
        if (TextUtils.isEmpty((first as ContentValues).getAsString("display_name")))
            throw IllegalStateException("Need channel name. Use method setDisplayName(String) to set it.")
        if (TextUtils.isEmpty((first as ContentValues).getAsString("app_link_intent_uri")))
            throw IllegalStateException("Need app link intent uri for channel. Use method setAppLinkIntent or setAppLinkIntentUri to set it.")
        val channel = PreviewChannel()
        // The channel takes the same ContentValues object rather than a copy, so later writes to
        // first also change this channel.
        channel.values = first as ContentValues
        channel.logo = second as Bitmap?
        channel.logoChanged = channel.logo != null
        return channel
    }
}

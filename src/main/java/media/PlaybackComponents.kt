/*
 * Implements many interfaces with fixed, mostly empty behaviour, and the kind value picks what
 * get() and construct() return. The main logic is selectTracks, which turns track groups into
 * fixed or adaptive selections. For groups with several tracks it builds checkpoint lists by
 * stepping each group's bitrate up in an order derived from log-scaled bitrate midpoints. Other
 * members answer codec queries from MediaCodecList, return a failed session for formats with DRM
 * data, choose between local and remote module versions, map failed tasks to coded exceptions and
 * build a settings snapshot.
 */
package media

import app.fragment.FragmentUtils
import app.fragment.MediaFormat
import app.fragment.ModuleSelection
import app.runner.FailedSession
import app.runner.Session
import app.runner.SessionEvents
import app.runner.SessionException
import app.runner.SessionManager
import app.runner.SessionReference
import app.runner.UnsupportedSchemeException

import android.content.Context
import android.graphics.Paint
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.os.Looper
import android.text.TextPaint

import androidx.lifecycle.v0_2
import androidx.lifecycle.x0_2

import bandwidth.BandwidthEstimator
import cache.CacheKey
import callbacks.ResultCallback
import chunks.ChunkIterator
import clock.TimeProvider
import codecs.CodecList

import com.google.android.gms.internal.firebase_auth_api.zzag
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import creation.InstanceMaker
import creation.OrderedMap
import defaults.DefaultValue
import errors.CodedException
import events.EventSink
import executors.SerialTaskRunner
import extras.CreationData
import factories.ValueConsumer
import factories.ValueFactory
import features.FeatureFlags
import handlers.DefaultHandler

import java.io.File
import java.io.Serializable
import java.util.ArrayDeque
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

import lists.FrozenList
import lists.FrozenListBuilder
import lists.MultimapFactory
import lists.NaturalOrder
import modules.ModulePolicy
import modules.ModuleVersions
import naming.LabelSource

import org.json.JSONObject

import players.PlayerTag
import selection.AdaptiveSelection
import selection.BaseSelection
import selection.Checkpoint
import selection.FixedSelection
import selection.SelectedTracks
import selection.TrackDefinition
import sessions.SessionSettings
import settings.SettingsParser
import settings.SettingsSnapshot
import storage.DiskStore
import viewmodels.BasicViewModel
import writing.EntryWriter

/**
 * kind picks behaviour: 2 makes get() return a DefaultHandler, and 7 or 8 make construct() return
 * an ArrayDeque or a ConcurrentHashMap. Any other value falls back to a SerialTaskRunner and an
 * OrderedMap.
 */
internal class PlaybackComponents(val kind: Int) :
    InstanceProvider,
    Continuation<Any?, Any?>,
    EventSink,
    SessionManager,
    TimeProvider,
    InstanceMaker,
    ValueFactory,
    CodecList,
    LabelSource,
    ModulePolicy,
    x0_2,
    ValueConsumer,
    DiskStore,
    ChunkIterator,
    ResultCallback,
    SettingsParser {

    /**
     * Fixes kind at 3, so get() yields a SerialTaskRunner and construct() an OrderedMap.
     */
    constructor(context: Context) : this(3) {
        val typedArray = context.obtainStyledAttributes(
            null, intArrayOf(
                android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier
            ),
            0, 0
        )

        val extra  = typedArray.getDimensionPixelSize(0, 0)
        val mult   = typedArray.getFloat(1, 1.0f)

        typedArray.recycle()

        val density = context.resources.displayMetrics.densityDpi

        val strokeWidth = Math.round(2.0f * density / 160.0f)

        TextPaint().apply {
            isAntiAlias = true
            isSubpixelText = true
        }

        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }

    // Track selection
    fun selectTracks(groups: Array<TrackDefinition?>, bandwidthMeter: BandwidthEstimator): Array<SelectedTracks?> {
        // One checkpoint builder per group with more than one track, seeded with a (0, 0)
        // checkpoint; other groups hold null and end up as empty lists in the aggregate.
        val definitions = arrayListOf<FrozenListBuilder?>()
        for (index in groups.indices) {
            val group = groups[index]
            if (group != null && group.tracks.size > 1) {
                val builder = FrozenList.builder()
                builder.add(Checkpoint(0L, 0L))
                definitions.add(builder)
            } else {
                definitions.add(null)
            }
        }
        val length = groups.size
        // sorted bitrates of every group, unknown bitrates count as 0
        val allocationCheckpoints = Array(length) { trackIndex ->
            val group = groups[trackIndex]
            if (group == null) {
                LongArray(0)
            } else {
                val tracks = group.tracks
                val bitrates = LongArray(tracks.size)
                for (strIndex in tracks.indices) {
                    // Indexed through the group's own track list, not by format position; for
                    // example, bitrates 800000, -1 and 300000 sort to [0, 300000, 800000].
                    var bitrate = group.trackGroup.formats[tracks[strIndex]].bitrate.toLong()
                    if (bitrate == -1L) {
                        bitrate = 0L
                    }
                    bitrates[strIndex] = bitrate
                }
                bitrates.sort()
                bitrates
            }
        }
        // The indices track each group's position in its sorted bitrates. nextCheckpoint starts at
        // each group's lowest bitrate, or 0 for null and empty groups, and the first addCheckpoint
        // records that all-lowest state.
        val allocationCheckpointIndices = IntArray(length)
        val nextCheckpoint = LongArray(length)
        for (selectionIndex in 0 until length) {
            val checkpoints = allocationCheckpoints[selectionIndex]
            nextCheckpoint[selectionIndex] = if (checkpoints.isEmpty()) 0L else checkpoints[0]
        }

        AdaptiveSelection.addCheckpoint(definitions, nextCheckpoint)

        // Bitrate step
        val function = MultimapFactory(NaturalOrder.INSTANCE).listValues().build()

        for (trackIndex in 0 until length) {
            if (allocationCheckpoints[trackIndex].size > 1) {
                val checkpointsRemaining = allocationCheckpoints[trackIndex].size
                val distinctBitrates = DoubleArray(checkpointsRemaining)
                var bitrateIndex = 0
                while (true) {
                    val checkpoints = allocationCheckpoints[trackIndex]
                    if (bitrateIndex >= checkpoints.size) {
                        break
                    }
                    // Zero bitrates map to 0.0 instead of log(0), which would be negative
                    // infinity.
                    val j = checkpoints[bitrateIndex]
                    distinctBitrates[bitrateIndex] =
                        if (j == 0L) 0.0 else Math.log(j.toDouble())
                    bitrateIndex++
                }
                // Each key is the midpoint between neighbouring log bitrates, scaled by the
                // group's log range into 0..1. For example, log bitrates 0, 10 and 20 give keys
                // 0.25 and 0.75. If all bitrates are equal, the range is 0 and every key becomes
                // 1.0 instead of dividing by zero.
                val unionSize = checkpointsRemaining - 1
                val distinctBitratesValueDomain = distinctBitrates[unionSize] - distinctBitrates[0]
                for (intersectionSize in 0 until unionSize) {
                    val distinctBitratesIndex =
                        (distinctBitrates[intersectionSize] + distinctBitrates[intersectionSize + 1]) * 0.5
                    function.put(if (distinctBitratesValueDomain == 0.0) 1.0 else {
                        (distinctBitratesIndex - distinctBitrates[0]) / distinctBitratesValueDomain
                    }, trackIndex)
                }
            }
        }

        // Each entry moves one group up one bitrate and records a checkpoint. A group with n
        // bitrates has n-1 entries, so its index stops at its last bitrate.
        val switchOrder = FrozenList.copyOf(function.values())
        for (orderIndex in 0 until switchOrder.size) {
            val trackIndex = switchOrder[orderIndex] as Int
            val checkpointIndex = ++allocationCheckpointIndices[trackIndex]
            nextCheckpoint[trackIndex] = allocationCheckpoints[trackIndex][checkpointIndex]
            AdaptiveSelection.addCheckpoint(definitions, nextCheckpoint)
        }

        // Every group with a builder has more than one bitrate and now sits at its highest, which
        // the final checkpoint doubles.
        for (checkpointIndex in groups.indices) {
            if (definitions[checkpointIndex] != null) {
                nextCheckpoint[checkpointIndex] *= 2L
            }
        }

        AdaptiveSelection.addCheckpoint(definitions, nextCheckpoint)

        val aggregate = FrozenList.builder()
        for (definitionIndex in definitions.indices) {
            val builder = definitions[definitionIndex]
            aggregate.add(if (builder == null) FrozenList.of() else builder.build())
        }
        val within = aggregate.build()
        // Single-track groups get a FixedSelection and multi-track groups an AdaptiveSelection
        // with their own checkpoint list; null or empty groups leave null at their index.
        val result = arrayOfNulls<SelectedTracks>(groups.size)
        for (groupIndex in groups.indices) {
            val group = groups[groupIndex]
            if (group != null) {
                val tracks = group.tracks
                if (tracks.isNotEmpty()) {
                    val selection: BaseSelection
                    if (tracks.size == 1) {
                        selection = FixedSelection(group.trackGroup, intArrayOf(tracks[0]))
                    } else {
                        val checkpoints = within[groupIndex] as FrozenList
                        val duration = 25000L
                        selection = AdaptiveSelection(
                            group.trackGroup,
                            tracks,
                            bandwidthMeter,
                            10000,
                            duration,
                            duration,
                            checkpoints
                        )
                    }
                    result[groupIndex] = selection
                }
            }
        }
        return result
    }

    override fun secureDecodersExplicit() = false

    override fun prepare() {
        // NO-OP
    }

    override fun create() = DefaultValue()

    override fun reset() {
        // NO-OP
    }

    override fun clear() {
        // NO-OP
    }

    override fun d(clazz: Class<*>): v0_2 = BasicViewModel()

    /**
     * Valid indices run from 0 until codecCount(), both read from the platform MediaCodecList.
     */
    override fun codecInfoAt(i: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(i)

    override fun onResult(i: Int, serializable: Serializable) {
        // NO-OP
    }

    /**
     * The result comes from createConfig alone, whatever the JSON holds.
     */
    override fun parse(playback: PlaybackComponents, json: JSONObject): SettingsSnapshot {
        return createConfig(playback)
    }

    /**
     * Each call creates a new object; the fallback branch also creates a new single-thread
     * executor every time.
     */
    override fun get(): Any = when (kind) {
        2 -> DefaultHandler(0)
        else -> SerialTaskRunner(
            Executors.newSingleThreadExecutor(),
            3
        )
    }

    override fun label(): String? = null

    override fun preacquireSession(events: SessionEvents, format: MediaFormat): SessionReference =
        SessionReference.EMPTY

    /**
     * 1 for formats carrying DRM data, otherwise 0.
     */
    override fun cryptoType(format: MediaFormat) = if (format.drmData != null) 1 else 0

    /**
     * Both chunk time accessors throw, and next() always returns false, so this iterator never
     * offers a chunk to read.
     */
    override fun chunkStartTimeUs(): Long = throw NoSuchElementException()

    override fun l(d: kotlin.jvm.internal.d_2, c: CreationData): v0_2 =
        FragmentUtils.getViewModelFromProvider(owner = this, request = d, factoryProducer = c)

    /**
     * True only for the exact pair secure-playback and video/avc; the capabilities are not
     * consulted.
     */
    override fun isFeatureSupported(s1: String, s2: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean =
        "secure-playback" == s1 && "video/avc" == s2

    override fun record(s1: String, l: Long) {
        // NO-OP
    }

    override fun next() = false

    /**
     * Formats with DRM data get a failed session with code 6001; formats without it get null.
     */
    override fun acquireSession(events: SessionEvents, format: MediaFormat): Session? =
        if (format.drmData != null) FailedSession(SessionException(6001, UnsupportedSchemeException())) else null

    override fun chunkEndTimeUs(): Long = throw NoSuchElementException()

    override fun accept(o1: Any?) {
        // NO-OP
    }

    override fun fileFor(key: CacheKey): File? = null

    override fun release() {
        // NO-OP
    }

    /**
     * Worked cases: local 3 and remote 5 give 1; local 5 and remote 5 give -1; local 0 and remote
     * 0 give 0; local 0 and remote 2 give 1.
     */
    override fun select(context: Context, str: String, versions: ModuleVersions): ModuleSelection {
        val newObj = ModuleSelection()
        newObj.localVersion = versions.localVersion(context, str)
        newObj.remoteVersion = versions.remoteVersion(context, str, true)
        // 0: nothing available, -1: local version is at least as new, 1: remote version is newer
        newObj.selection = if (newObj.localVersion == 0 && newObj.remoteVersion == 0) 0
            else if (newObj.localVersion >= newObj.remoteVersion) -1
            else 1
        return newObj
    }

    override fun setPlayer(looper: Looper, player: PlayerTag) {
        // NO-OP
    }

    /**
     * A successful task maps to a task completed with null. A failure maps to a failed task
     * wrapping a CodedException with INTERNAL_ERROR and a value that zzag.zzb builds from the
     * exception's message.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) return Tasks.forResult<Any?>(null)
        val exception = task.exception
        val message = if (exception != null) exception.message else ""
        return Tasks.forException<Any?>(CodedException("INTERNAL_ERROR", zzag.zzb(message)))
    }

    override fun write(key: CacheKey, writer: EntryWriter) {
        // NO-OP
    }

    /**
     * Delegates to d, so every class gets a new BasicViewModel.
     */
    override fun v(clazz: Class<*>, c: CreationData) = d(clazz)

    override fun isFeatureRequired(s1: String, capabilities: MediaCodecInfo.CodecCapabilities) = false

    override fun codecCount() = MediaCodecList.getCodecCount()

    override fun restoreState(bundle: Bundle) {
        // NO-OP
    }

    companion object {
        var userSettings: PlaybackComponents? = null

        /**
         * Each call reads the clock, so two snapshots differ in their first value; all other
         * arguments are fixed constants.
         */
        fun createConfig(playback: PlaybackComponents): SettingsSnapshot {

            val builderInit = SessionSettings(8)
            val flags = FeatureFlags(true, false, false)

            // one hour from now
            val settings = SettingsSnapshot(
                System.currentTimeMillis() + 3600000,
                builderInit,
                flags,
                10.0,
                1.2,
                60)
            return settings
        }
    }

    /**
     * Each call returns a new, empty container chosen by kind.
     */
    override fun construct(): Any = when (kind) {
        7 -> ArrayDeque<Any>()
        8 -> ConcurrentHashMap<Any, Any>()
        else -> OrderedMap<Any, Any>(true)
    }
}

/*
 * Packs many unrelated deferred actions into one Runnable: the integer kind picks a branch of
 * run(), and each branch casts target and argument to the types it expects, so a wrong pairing
 * fails with ClassCastException when the task runs, not when it is built. Branches cover
 * serial-executor hand-off, player event and analytics delivery, app-check token restore and
 * persist, messaging token fetches, dependency-provider wiring, thread setup, stop-observer
 * fragment registration and, as the fallback, a client credential change. SerialExecutor builds
 * kinds 0 and 18 and relies on them to call its runNext afterwards.
 */
package androidx.room

import android.app.Activity
import android.app.job.JobParameters
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.StrictMode
import android.view.Surface

import androidx.fragment.app.FragmentActivity

import analytics.StringEventAction

import appcheck.AppCheckService
import appcheck.AppCheckToken

import asserts.Assert

import auth.User

import callback.CreatedObjectObserver

import checks.Casts

import client.FirestoreClient
import client.StopObserverFragment
import client.StopObserverSupportFragment

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.IntentProcessor
import com.google.firebase.messaging.ResultSource

import components.LazySet
import components.LazyValue
import components.OptionalProvider

import core.AudioEventAction
import core.AudioRenderer
import core.AudioTrackConfig

import errors.ErrorCode
import errors.FirestoreException

import events.ValueEventAction

import executors.SettableFuture
import executors.ThreadConfig

import font.FontCallback

import inject.DeferredHandler
import inject.Provider

import local.LocalStoreStartTask

import logging.Logger

import media.VideoSize

import model.DocumentKey

import mutation.Mutation
import mutation.MutationBatch

import player.ComponentListener
import player.MediaSourceHolderSnapshot
import player.PlaybackInfo
import player.PlaybackInfoUpdate
import player.PlayerException
import player.PlayerImpl
import player.PlayerMessage
import player.PlaylistTimeline
import player.VideoSizeEvent

import render.EventDispatcher

import spherical.SphericalSurfaceView

import support.IntEnums

import tasks.FutureHolder

import util.Diagnostics
import util.ResourceProvider

import views.WebViewYouTubePlayer

import app.wrapper.TaggedWrapper

import youtube.PlaybackQuality
import youtube.PlaybackRate
import youtube.PlayerError
import youtube.PlayerState
import youtube.YouTubePlayerBridge

import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONException
import org.json.JSONObject

// Runnable whose behaviour is selected by kind
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    // Overload taking (argument, runnable, kind); the runnable becomes the target
    constructor(argument: Any?, runnable: Runnable, kind: Int) : this(kind, runnable, argument)
    /**
     * Dispatches on kind; any value outside 0 to 28 falls to the credential-change branch, so the
     * kind must match what the creator meant for target and argument.
     */
    override fun run() {
        when (kind) {
            // Runs the queued task, then advances the owning SerialExecutor in finally, so a task
            // that throws still lets the queue move on instead of leaving it stuck with active
            // set.
            0 -> {
                val runnable = target as Runnable
                val serialExecutor = argument as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    serialExecutor.runNext()
                }
            }
            // Stores the new video size on the player before notifying listeners, so a listener
            // reading player.videoSize sees the reported value.
            1 -> {
                val dispatcher = target as EventDispatcher
                val player = dispatcher.listener.player
                val videoSize = argument as VideoSize?
                player.videoSize = videoSize
                player.listeners.sendEvent(25, VideoSizeEvent(videoSize))
            }
            // One event time is created and used both to key the analytics event and inside its
            // action, so both carry the same timestamp.
            2 -> {
                val dispatcher = target as EventDispatcher
                val analyticsCollector = dispatcher.listener.player.analyticsCollector
                val eventTime = analyticsCollector.createEventTime()
                analyticsCollector.sendEvent(eventTime, 1030, ValueEventAction(eventTime, argument as Exception?, 8))
            }
            3 -> {
                val dispatcher = target as EventDispatcher
                val analyticsCollector = dispatcher.listener.player.analyticsCollector
                val eventTime = analyticsCollector.createEventTime()
                analyticsCollector.sendEvent(eventTime, 1019, ValueEventAction(eventTime, argument as String?, 16))
            }
            // Restores a cached token from shared preferences; both the type and the serialized
            // value must be present, otherwise no token is restored.
            4 -> {
                val appCheck = target as AppCheckService
                val preferences = appCheck.storageHelper.sharedPreferences as LazyValue<*>
                val storedType = (preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val serialized = (preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)

                var token: AppCheckToken? = null

                try {
                    if (storedType != null && serialized != null) {
                        // An unknown stored type name throws here and is caught below, which
                        // deletes both stored keys so the bad entry is not read again.
                        val tokenType = when (storedType) {
                            "DEFAULT_APP_CHECK_TOKEN" -> 1
                            "UNKNOWN_APP_CHECK_TOKEN" -> 2
                            else -> throw IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.$storedType")
                        }
                        // 0: JSON-encoded token, 1: raw token string
                        when (IntEnums.ordinal(tokenType)) {
                            0 -> {
                                // A malformed JSON payload yields no token rather than an error,
                                // and the stored entry is left in place.
                                token = try {
                                    val obj = JSONObject(serialized)
                                    val tokenStr = obj.getString("token")
                                    val receivedAt = obj.getLong("receivedAt")
                                    val expiresIn = obj.getLong("expiresIn")
                                    AppCheckToken(expiresIn, receivedAt, tokenStr)
                                } catch (ex: JSONException) {
                                    null
                                }
                            }
                            1 -> token = AppCheckToken.fromRaw(serialized)
                            else -> token = null
                        }
                    } else {
                        token = null
                    }
                } catch (illegalArgumentException: IllegalArgumentException) {
                    (preferences.get() as SharedPreferences).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    token = null
                }
                // Only a restored token replaces cachedToken; a missing or unreadable one keeps
                // whatever is cached. The task then completes with null in each of these outcomes,
                // so waiters learn the load finished, not whether it found a token.
                if (token != null) {
                    appCheck.cachedToken = token
                }
                (argument as TaskCompletionSource<Void?>).setResult(null)
            }
            // Persists a token as the counterpart of kind 4: the JSON with token, receivedAt and
            // expiresIn is what kind 4 parses back, and the type key written alongside tells it
            // which form to expect.
            5 -> {
                val storageHelper = (target as AppCheckService).storageHelper
                val token = argument as AppCheckToken?

                val isDefaultToken = token is AppCheckToken
                val preferences = storageHelper.sharedPreferences as LazyValue<*>
                if (isDefaultToken) {
                    val editor = (preferences.get() as SharedPreferences).edit()
                    val defaultToken = token as AppCheckToken
                    var json: String? = null
                    try {
                        val jSONObject = JSONObject()
                        jSONObject.put("token", defaultToken.token)
                        jSONObject.put("receivedAt", defaultToken.receivedAt)
                        jSONObject.put("expiresIn", defaultToken.expiresIn)
                        json = jSONObject.toString()
                    } catch (e: JSONException) {
                        // the stored value stays null
                    }
                    // If building the JSON failed, json is null, and putString with null removes
                    // the key on Android, so a later restore finds no token even though the type
                    // key is written.
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", json)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN")
                        .apply()
                } else {
                    (preferences.get() as SharedPreferences).edit()
                    .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token!!.token)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN")
                        .apply()
                }
            }
            // Fans the quality change out to every registered listener, passing the player's
            // instance rather than the bridge; kinds 7 to 10 follow the same pattern for other
            // events.
            6 -> {
                val playerBridge = target as YouTubePlayerBridge
                val playbackQuality = argument as PlaybackQuality
                val player = playerBridge.owner as WebViewYouTubePlayer
                for (listener in player.listeners) {
                    listener.onPlaybackQualityChange(player.instance, playbackQuality)
                }
            }
            7 -> {
                val playerBridge = target as YouTubePlayerBridge
                val playbackRate = argument as PlaybackRate
                val player = playerBridge.owner as WebViewYouTubePlayer
                for (listener in player.listeners) {
                    listener.onPlaybackRateChange(player.instance, playbackRate)
                }
            }
            8 -> {
                val playerBridge = target as YouTubePlayerBridge
                val videoId = argument as String
                val player = playerBridge.owner as WebViewYouTubePlayer
                for (listener in player.listeners) {
                    listener.onVideoId(player.instance, videoId)
                }
            }
            9 -> {
                val playerBridge = target as YouTubePlayerBridge
                val playerError = argument as PlayerError
                val player = playerBridge.owner as WebViewYouTubePlayer
                for (listener in player.listeners) {
                    listener.onError(player.instance, playerError)
                }
            }
            10 -> {
                val playerBridge = target as YouTubePlayerBridge
                val playerState = argument as PlayerState
                val player = playerBridge.owner as WebViewYouTubePlayer
                for (listener in player.listeners) {
                    listener.onStateChange(player.instance, playerState)
                }
            }
            // Swaps in a Surface built on the new texture: the fields are updated, every
            // video-surface listener's player is pointed at the new surface, and only then are the
            // old texture and surface released, so the players move off them first.
            11 -> {
                val view = target as SphericalSurfaceView
                val oldSurfaceTexture = view.surfaceTexture
                val oldSurface = view.surface
                val surfaceTexture = argument as SurfaceTexture?
                val surface = Surface(surfaceTexture)
                view.surfaceTexture = surfaceTexture
                view.surface = surface

                for (listener in view.videoSurfaceListeners as CopyOnWriteArrayList<ComponentListener>) {
                    listener.player.setVideoOutput(surface)
                }

                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            12 -> {
                val intent = argument as Intent?
                (target as IntentProcessor).process(intent)
            }
            // Runs the blocking token fetch on whichever thread executes this runnable; the token
            // or any Exception goes into the task, so callers see failures through the task rather
            // than a throw.
            13 -> {
                val taskCompletionSource = argument as TaskCompletionSource<String?>
                val messagingInstance = target as FirebaseMessaging
                try {
                    taskCompletionSource.setResult(messagingInstance.blockingGetToken())
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception)
                }
            }
            14 -> {
                val currentSource = argument as TaskCompletionSource<Any?>
                val resultSource = target as ResultSource
                try {
                    currentSource.setResult(resultSource.fetch())
                } catch (e: Exception) {
                    currentSource.setException(e)
                }
            }
            15 -> {
                val callback = target as FontCallback
                val typeface = argument as Typeface?
                callback.onFontRetrieved(typeface)
            }
            // The resource is produced by the provider on this thread and then handed to the
            // observer.
            16 -> {
                val resourceProvider = target as ResourceProvider
                val resource = resourceProvider.provide()
                val createdObjectObserver = argument as CreatedObjectObserver
                createdObjectObserver.onCreated(resource)
            }
            // Reports the job finished with wantsReschedule false, so the scheduler does not run
            // it again for these parameters.
            17 -> {
                val jobParameters = argument as JobParameters?
                val jobServiceRef = target as JobInfoSchedulerService
                jobServiceRef.jobFinished(jobParameters, false)
            }
            // Same run-then-advance pattern as kind 0; it is the wrapper SerialExecutor builds
            // when constructed with a TaskExecutor.
            18 -> {
                val workRunnable = target as Runnable
                val serialExecutor = argument as SerialExecutor
                try {
                    workRunnable.run()
                } finally {
                    serialExecutor.runNext()
                }
            }
            // Applies a playback info update only once every pending operation is acknowledged.
            // Example: with 3 pending, an update acking 2 leaves 1 and only records any
            // discontinuity; the next update acking 1 reaches 0 and is applied.
            19 -> {
                val player = target as PlayerImpl
                val playbackInfoUpdate = argument as PlaybackInfoUpdate

                player.pendingOperationAcks -= playbackInfoUpdate.operationAcks

                val pendingOperationAcks = player.pendingOperationAcks
                // The discontinuity flag and reason are kept across updates not yet applied, so
                // one reported early is not lost.
                if (playbackInfoUpdate.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = playbackInfoUpdate.discontinuityReason
                    player.pendingDiscontinuity = true
                }

                if (pendingOperationAcks == 0) {
                    val newTimeline = (playbackInfoUpdate.playbackInfo as PlaybackInfo).timeline

                    // When the timeline goes from non-empty to empty, the masked window index and
                    // position are reset because no window remains to point at.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }

                    // The playlist timeline must hold one child timeline per media source holder;
                    // each holder snapshot gets its child by matching index.
                    if (!newTimeline.isEmpty()) {
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        Diagnostics.checkState(timelines.size == player.mediaSourceHolderSnapshots.size)
                        var index = 0
                        while (index < timelines.size) {
                            (player.mediaSourceHolderSnapshots[index] as MediaSourceHolderSnapshot).timeline = timelines[index]
                            index++
                        }
                    }

                    var positionDiscontinuity = true
                    val discontinuityWindowStartPositionUs: Long

                    if (player.pendingDiscontinuity) {
                        val newPlaybackInfo = playbackInfoUpdate.playbackInfo as PlaybackInfo
                        // Landing on the same period at exactly the current position is not
                        // reported as a discontinuity.
                        if (newPlaybackInfo.periodId.equals(player.playbackInfo.periodId) &&
                            newPlaybackInfo.requestedContentPositionUs == player.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For content periods the requested position is converted to window
                            // time. Example: 5,000,000 us into a period that starts 1,000,000 us
                            // into its window gives 6,000,000 us; ad periods or an empty timeline
                            // keep the raw requested position.
                            if (!newTimeline.isEmpty() && !newPlaybackInfo.periodId.isAd()) {
                                val periodId = newPlaybackInfo.periodId
                                val requestedPositionUs = newPlaybackInfo.requestedContentPositionUs
                                val period = player.period
                                newTimeline.getPeriodByUid(periodId.periodUid, period)
                                discontinuityWindowStartPositionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityWindowStartPositionUs = newPlaybackInfo.requestedContentPositionUs
                            }
                        } else {
                            // unset time
                            discontinuityWindowStartPositionUs = -9223372036854775807L
                        }
                    } else {
                        // unset time
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }

                    // Cleared before updatePlaybackInfo so the next round of acknowledgements
                    // starts with no pending discontinuity.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        playbackInfoUpdate.playbackInfo as PlaybackInfo,
                        1,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityWindowStartPositionUs,
                        -1,
                        false
                    )
                }
            }
            // Delivers a player message on the thread running this runnable; a canceled message is
            // skipped, checked under the message's own lock.
            20 -> {
                val message = argument as PlayerMessage

                try {
                    if (synchronized(message) { message.isCanceled }) return
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // In finally, so the message is marked processed even when handleMessage
                        // throws.
                        message.markAsProcessed(true)
                    }
                } catch (exception: PlayerException) {
                    // A PlayerException is logged and rethrown as RuntimeException, so it escapes
                    // run() instead of being swallowed.
                    Diagnostics.logError("Unexpected error delivering message on external thread.", exception)
                    throw RuntimeException(exception)
                }
            }
            21 -> {
                val dispatcher = target as EventDispatcher
                val analyticsCollector = dispatcher.listener.player.analyticsCollector
                val eventTime = analyticsCollector.createEventTime()
                analyticsCollector.sendEvent(eventTime, 1012, StringEventAction(eventTime, argument as String?, 23))
            }
            // Posts the audio track event to the dispatcher's handler; with no handler the event
            // is dropped.
            22 -> {
                val taggedWrapper = target as TaggedWrapper
                val eventDispatcher = (taggedWrapper.target as AudioRenderer).eventDispatcher
                val handler = eventDispatcher.handler
                handler?.post(AudioEventAction(eventDispatcher, argument as AudioTrackConfig?, 1))
            }
            // Supplies the real provider for an optional dependency once only: a second call finds
            // delegate no longer EMPTY and throws.
            23 -> {
                val optionalProvider = target as OptionalProvider<Any?>
                val value = argument as Provider<Any?>

                if (optionalProvider.delegate !== OptionalProvider.EMPTY) throw IllegalStateException("provide() can be called only once.")

                // The pending handler is taken and cleared and the delegate set under one lock,
                // then the handler is invoked outside the lock with the new provider.
                val pendingHandler: DeferredHandler<Any?>?
                synchronized(optionalProvider) {
                    pendingHandler = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = value
                }

                pendingHandler!!.handle(value)
            }
            // Before actualSet exists the provider is only queued; afterwards it is resolved at
            // once with get() and its value added. Both run under the set's lock, so the check and
            // the add happen as one step.
            24 -> {
                val lazySet = target as LazySet<Any?>
                val value = argument as Provider<Any?>

                synchronized(lazySet) {
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(value)
                    } else {
                        lazySet.actualSet!!.add(value.get())
                    }
                }
            }
            // Applies the configured priority and, when present, the strict-mode policy to the
            // current thread before running target, so the target runs with both.
            25 -> {
                val threadConfig = argument as ThreadConfig
                android.os.Process.setThreadPriority(threadConfig.priority)

                val threadPolicy = threadConfig.threadPolicy
                threadPolicy?.let { StrictMode.setThreadPolicy(it) }

                (target as Runnable).run()
            }
            // Completes the holder's future with the callable's result, or with its Exception when
            // call throws.
            26 -> {
                val callable = target as Callable<*>
                val futureHolder = argument as FutureHolder

                try {
                    val result = callable.call()
                    (futureHolder.future as SettableFuture).set(result)
                } catch (e: Exception) {
                    (futureHolder.future as SettableFuture).setException(e)
                }
            }
            // Registers target to run on the activity's stop through a headless support fragment
            // looked up by tag. A missing fragment, or one being removed, is replaced by a new
            // one.
            27 -> {
                val activity = argument as FragmentActivity
                val tag = "FirestoreOnStopObserverSupportFragment"

                var observerFragment = Casts.castOrNull(
                    StopObserverSupportFragment::class.java,
                    activity.supportFragmentManager.findFragmentByTag(tag),
                    tag
                ) as StopObserverSupportFragment?

                if (observerFragment == null || observerFragment.isRemoving) {
                    observerFragment = StopObserverSupportFragment()
                    activity.supportFragmentManager.beginTransaction()
                        .add(observerFragment, tag)
                        .commitAllowingStateLoss()
                    // Executing pending transactions attaches the fragment at once, so a repeated
                    // call finds it by tag instead of adding a duplicate; commitAllowingStateLoss
                    // lets the add go through after state was saved.
                    activity.supportFragmentManager.executePendingTransactions()
                }

                val callbackList = observerFragment.callbacks
                val runnable = target as Runnable

                // The callback list is shared with the fragment, so additions are made under its
                // lock.
                synchronized(callbackList) {
                    callbackList.runnables.add(runnable)
                }
            }
            // Same registration as kind 27 for a platform Activity, using the platform fragment
            // manager and a separate tag.
            28 -> {
                val activity = argument as Activity
                val tag = "FirestoreOnStopObserverFragment"

                var observerFragment = Casts.castOrNull(
                    StopObserverFragment::class.java,
                    activity.getFragmentManager().findFragmentByTag(tag),
                    tag
                ) as StopObserverFragment?

                if (observerFragment == null || observerFragment.isRemoving) {
                    observerFragment = StopObserverFragment()
                    activity.getFragmentManager().beginTransaction().add(observerFragment, tag).commitAllowingStateLoss()
                    activity.getFragmentManager().executePendingTransactions()
                }

                val callbackList = observerFragment.callbacks
                val runnable = target as Runnable

                synchronized(callbackList) {
                    callbackList.runnables.add(runnable)
                }
            }
            else -> {
                // Credential change: the sync engine must already exist, or hardAssert fails.
                val firestoreClient = target as FirestoreClient
                val initialized: Boolean = firestoreClient.syncEngine != null

                Assert.hardAssert(initialized, "SyncEngine not yet initialized")
                val user = argument as User

                Logger.log(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid)

                val syncEngine = firestoreClient.syncEngine
                // Only a real user change resets local state; the same user just refreshes
                // currentUser and may restart streams.
                val userChanged = !syncEngine.currentUser.equals(user)
                syncEngine.currentUser = user

                if (userChanged) {
                    // Every waitForPendingWrites task of the previous user fails with CANCELLED,
                    // then the map is cleared so none is completed later for the new user.
                    val pendingWritesCallbacks = syncEngine.pendingWritesCallbacks as HashMap<*, *>
                    val outstandingCallbacks = pendingWritesCallbacks.entries.iterator()

                    while (outstandingCallbacks.hasNext()) {
                        val callbacks = outstandingCallbacks.next().value as List<TaskCompletionSource<*>>
                        for (callback in callbacks) {
                            callback.setException(
                                FirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    ErrorCode.CANCELLED
                                )
                            )
                        }
                    }
                    pendingWritesCallbacks.clear()
                    val localStore = syncEngine.localStore
                    // Batches are read before and after switching user components; the union of
                    // keys touched by either user's mutations is re-emitted, so views drop the old
                    // user's pending writes and show the new user's.
                    val oldBatches = localStore.mutationQueue.getAllMutationBatches()
                    localStore.initializeUserComponents(user)
                    val startIndexManager = LocalStoreStartTask(localStore, 0)
                    val persistence = localStore.persistence
                    // The index manager is started in its own transaction before the mutation
                    // queue's.
                    persistence.runTransaction("Start IndexManager", startIndexManager)
                    persistence.runTransaction("Start MutationQueue", LocalStoreStartTask(localStore, 1))
                    val newBatches = localStore.mutationQueue.getAllMutationBatches()
                    var changedKeys = DocumentKey.EMPTY_KEY_SET

                    for (batches in Arrays.asList(oldBatches, newBatches)) {
                        for (batch in batches as List<*>) {
                            for (mutation in (batch as MutationBatch).mutations as List<Mutation>) {
                                changedKeys = changedKeys.insert(mutation.key)
                            }
                        }
                    }

                    syncEngine.emitNewSnapshots(localStore.localDocuments.getDocuments(changedKeys), null)
                }

                val remoteStore = syncEngine.remoteStore
                val networkEnabled = remoteStore.networkEnabled

                // Streams restart on every credential change while the network is enabled, whether
                // or not the user changed.
                if (networkEnabled) {
                    Logger.log(1, "RemoteStore", "Restarting streams for new credential.")
                    remoteStore.restartNetwork()
                }
            }
        }
    }



}

/*
 * Packs a kind code with a target and an argument so one Runnable type can carry many unrelated
 * deferred actions; run casts both objects to the types its chosen branch expects and does that
 * branch's work. The branches cover reacquiring a resource, setting player artwork, target and
 * reference bookkeeping, playlist reloads, logging stream headers and closes, restarting the
 * network on reachability changes, completing a TaskCompletionSource from a Callable,
 * permit-guarded and timed runners, seek-map setup, grouped loader state, a forced report upload
 * and a delayed post to the main looper. Target and argument are final, so a task does the same
 * thing every time it runs.
 */
package app.runner;

import app.fragment.Dispatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import androidx.media3.ui.PlayerView;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import mc.TargetInfo;

import sb.Checks;

import u2.ProgressivePeriod;

import xe.HeaderKey;
import xe.KeyChars;
import xe.Status;
import xe.ValueCodec;

// Runs one of several bundled callbacks; kind selects which one.
public final class DispatchTask implements Runnable {

    /**
     * Kinds 0 to 17 have their own branch; any other value runs the default
     * ProfileInstallerInitializer branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Both locals are used only by case 15, to pick the live flag and the data type.
        boolean unknownDuration = false;
        int defaultDataType = 1;
        switch (this.kind) {
            case 0:
                HandlerReleaser handlerReleaser = (HandlerReleaser) this.target;
                ResourceManager manager = handlerReleaser.owner;
                // While the manager has no active users nothing is acquired.
                if (manager.activeCount != 0) {
                    // A releaser that has already been released makes this task do nothing.
                    if (handlerReleaser.released) {
                        return;
                    }
                    Looper looper = manager.looper;
                    // getClass throws NullPointerException on a null looper before acquire is
                    // reached.
                    looper.getClass();
                    Object descriptor = this.argument;
                    // The new request is stored on the releaser, and the releaser joins the
                    // manager's pending list.
                    handlerReleaser.request = manager.acquire(looper, handlerReleaser.key, (app.fragment.Descriptor) descriptor, false);
                    manager.pendingReleasers.add(handlerReleaser);
                    return;
                }
                return;
            case 1:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 2:
                ((mc.TargetStore) this.target).tokenSink.update((com.google.protobuf.m_2) this.argument);
                return;
            // For each target change, adds references for the added keys, removes the removed keys
            // from the storage tracker and then from both reference sets, and for changes not
            // marked cached rewrites the target's info.
            case 3:
                mc.TargetStore targetStore = (mc.TargetStore) this.target;
                targetStore.getClass();
                for (mc.TargetChange change : (List<mc.TargetChange>) this.argument) {
                    int targetId = change.targetId;
                    PairHolder references = targetStore.references;
                    references.getClass();
                    Iterator addedIterator = change.added.iterator();
                    while (true) {
                        ac.WrappedIterator wrapped = (ac.WrappedIterator) addedIterator;
                        if (!wrapped.inner.hasNext()) {
                            break;
                        }
                        nc.EntryKey key = (nc.EntryKey) wrapped.next();
                        mc.KeyReference reference = new mc.KeyReference(key, targetId);
                        // insert returns a set that is stored back, so both first and second are
                        // reassigned, and the same reference goes into both.
                        references.first = ((ac.PersistentSet) references.first).insert(reference);
                        references.second = ((ac.PersistentSet) references.second).insert(reference);
                    }
                    ac.PersistentSet removed = change.removed;
                    Iterator removedIterator = removed.iterator();
                    while (true) {
                        ac.WrappedIterator wrapped = (ac.WrappedIterator) removedIterator;
                        if (!wrapped.inner.hasNext()) {
                            break;
                        }
                        nc.EntryKey key = (nc.EntryKey) wrapped.next();
                        targetStore.storage.tracker().removeReference(key);
                    }
                    // A fresh iterator is needed because the loop above used up the first one.
                    Iterator releasedIterator = removed.iterator();
                    while (true) {
                        ac.WrappedIterator wrapped = (ac.WrappedIterator) releasedIterator;
                        if (!wrapped.inner.hasNext()) {
                            break;
                        }
                        nc.EntryKey key = (nc.EntryKey) wrapped.next();
                        mc.KeyReference reference = new mc.KeyReference(key, targetId);
                        references.first = ((ac.PersistentSet) references.first).remove(reference);
                        references.second = ((ac.PersistentSet) references.second).remove(reference);
                    }
                    if (!change.cached) {
                        SparseArray targets = targetStore.targets;
                        TargetInfo previous = (TargetInfo) targets.get(targetId);
                        // An uncached change for a target that is not in targets fails here, with
                        // targetId in the message.
                        Checks.require(previous != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        nc.Version snapshotVersion = previous.snapshotVersion;
                        // snapshotVersion is passed in both version positions and every other
                        // field is copied, so only the limbo-free version changes.
                        TargetInfo updated = new TargetInfo(previous.target, previous.id, previous.sequence, previous.purpose, snapshotVersion, snapshotVersion, previous.token, previous.count);
                        targets.put(targetId, updated);
                        // The target cache is written only when needsPersist returns true for the
                        // old and new info.
                        if (mc.TargetStore.needsPersist(previous, updated, null)) {
                            targetStore.targetCache.save(updated);
                        }
                    }
                }
                return;
            case 4:
                ((o2.PlaylistEntry) ((n2.PlaylistSource) ((n2.PlaylistLoader) this.target).callbacks.owner).tracker.entries.get(((n2.PlaylistRef) this.argument).uri)).reload(true);
                return;
            case 5:
                o2.PlaylistEntry playlistEntry = (o2.PlaylistEntry) this.target;
                // loadPending is cleared before load is called with the URI.
                playlistEntry.loadPending = false;
                playlistEntry.load((Uri) this.argument);
                return;
            case 6:
                p2.Subscriber subscriber = (p2.Subscriber) this.target;
                subscriber.getClass();
                ((Dispatcher) this.argument).deliver(subscriber);
                return;
            case 7:
                ((pb.ReportController) this.target).putSetting((String) this.argument, Boolean.FALSE);
                return;
            case 8:
                // Collects the received header names, keeps those whose lower-case form is in
                // LOGGED, and logs their string values with the stream's class name and identity
                // hash; nothing is logged when no header qualifies.
                bf.StreamCallback streamCallback = (bf.StreamCallback) this.target;
                streamCallback.getClass();
                HashMap headerMap = new HashMap();
                xe.Headers headers = (xe.Headers) this.argument;
                Set<String> names;
                if (headers.size == 0) {
                    // No headers gives an empty set without allocating.
                    names = Collections.emptySet();
                } else {
                    HashSet<String> collected = new HashSet<>(headers.size);
                    for (int i = 0; i < headers.size; i++) {
                        byte[] nameBytes = headers.nameAt(i);
                        // The two-argument String constructor with hibyte 0 maps each byte to the
                        // char of the same value. Example: 0x41 gives 'A'.
                        collected.add(new String(nameBytes, 0));
                    }
                    names = Collections.unmodifiableSet(collected);
                }
                for (String name : names) {
                    // Locale.ENGLISH keeps lower-casing the same on every device locale; for
                    // example 'I' becomes 'i', not a dotless i.
                    if (qc.HeaderNames.LOGGED.contains(name.toLowerCase(Locale.ENGLISH))) {
                        ValueCodec codec = xe.Headers.STRING_CODEC;
                        BitSet allowedChars = KeyChars.ALLOWED;
                        // The name in its original case is both the map key and the lookup key.
                        headerMap.put(name, (String) headers.get(new HeaderKey(name, codec)));
                    }
                }
                if (!headerMap.isEmpty()) {
                    qc.Stream stream = (qc.Stream) streamCallback.stream;
                    // %x prints the identity hash in hex, so log lines from one stream can be
                    // matched.
                    va.Logger.log(1, stream.getClass().getSimpleName(), "(%x) Stream received headers: %s", Integer.valueOf(System.identityHashCode(stream)), headerMap);
                    return;
                }
                return;
            case 9:
                bf.StreamCallback closeCallback = (bf.StreamCallback) this.target;
                closeCallback.getClass();
                Status status = (Status) this.argument;
                qc.Stream closedStream = (qc.Stream) closeCallback.stream;
                // OK closes log at debug level, any other status as a warning that includes the
                // status.
                if (status.isOk()) {
                    va.Logger.debug(closedStream.getClass().getSimpleName(), "(%x) Stream closed.", Integer.valueOf(System.identityHashCode(closedStream)));
                } else {
                    va.Logger.warn(closedStream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", Integer.valueOf(System.identityHashCode(closedStream)), status);
                }
                // The stream must already be started; it is then closed in the Error state with
                // the status, even when the status is OK.
                Checks.require(closedStream.isStarted(), "Can't handle server close on non-started stream!");
                closedStream.close(qc.StreamState.Error, status);
                return;
            case 10:
                j2.RemoteStore remoteStore = (j2.RemoteStore) this.target;
                remoteStore.getClass();
                qc.NetworkStatus networkStatus = (qc.NetworkStatus) this.argument;
                qc.NetworkStatus reachable = qc.NetworkStatus.REACHABLE;
                boolean equals = networkStatus.equals(reachable);
                qc.OnlineTracker onlineTracker = (qc.OnlineTracker) remoteStore.onlineTracker;
                // Networking must be enabled, and the new status must not just repeat the
                // tracker's state: REACHABLE while the state is 2, or UNREACHABLE while it is 3,
                // is skipped. Any other combination restarts the streams.
                if ((!equals || !t.StringUtil.same(onlineTracker.state, 2)) && ((!networkStatus.equals(qc.NetworkStatus.UNREACHABLE) || !t.StringUtil.same(onlineTracker.state, 3)) && remoteStore.networkEnabled)) {
                    va.Logger.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                    remoteStore.restartNetwork();
                }
                return;
            case 11:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                Callable callable = (Callable) this.argument;
                try {
                    // The callable's return value completes the source.
                    taskCompletionSource.setResult(callable.call());
                    return;
                } catch (Exception exception) {
                    taskCompletionSource.setException(exception);
                    // The exception is set on the source and also rethrown wrapped, so the
                    // executing thread sees the failure too.
                    throw new RuntimeException(exception);
                }
            case 12:
                rc.GuardedRunner guardedRunner = (rc.GuardedRunner) this.target;
                guardedRunner.getClass();
                ((Runnable) this.argument).run();
                // The permit is released only after run returns normally.
                guardedRunner.permit.release();
                return;
            case 13:
                rc.TimedRunner timedRunner = (rc.TimedRunner) this.target;
                timedRunner.getClass();
                // The wall-clock time in milliseconds is recorded before the action runs, so
                // lastRunTime marks when the run started.
                timedRunner.lastRunTime = new Date().getTime();
                ((Runnable) this.argument).run();
                return;
            case 14:
                rc.ThrottledRunner throttledRunner = (rc.ThrottledRunner) this.target;
                throttledRunner.getClass();
                ((Runnable) this.argument).run();
                // As in case 12, the permit is released only after run returns normally.
                throttledRunner.permit.release();
                return;
            case 15:
                ProgressivePeriod period = (ProgressivePeriod) this.target;
                q3.StreamHeaders streamHeaders = period.streamHeaders;
                d3.SeekMap seekMap = (d3.SeekMap) this.argument;
                // When stream headers were found, a fixed seek map built with the same sentinel
                // compared below replaces the extracted one.
                period.seekMap = streamHeaders == null ? seekMap : new d3.FixedSeekMap(-9223372036854775807L);
                // The duration is read from the extracted map even when the fixed map was
                // installed above.
                period.durationUs = seekMap.getDurationUs();
                // Only a period whose length is not known and whose duration equals the sentinel
                // counts as live. That gives data type 7; every other period keeps 1.
                if (!period.lengthKnown && seekMap.getDurationUs() == -9223372036854775807L) {
                    unknownDuration = true;
                }
                period.isLive = unknownDuration;
                period.dataType = unknownDuration ? 7 : defaultDataType;
                // A period that is already prepared reports the new duration, seekability and live
                // flag to its listener; otherwise preparation finishes here.
                if (period.prepared) {
                    period.listener.onSourceInfoChanged(period.durationUs, seekMap.isSeekable(), period.isLive);
                    return;
                } else {
                    period.finishPrepare();
                    return;
                }
            case 16:
                v2.StateListener stateListener = (v2.StateListener) this.target;
                app.fragment.GroupState groupState = (app.fragment.GroupState) this.argument;
                // A released listener ignores late state updates.
                if (stateListener.released) {
                    return;
                }
                v2.GroupedLoader loader = stateListener.loader;
                app.fragment.GroupState previousState = loader.groupState;
                if (previousState == null) {
                    v2.GroupEntry[][] entries = new v2.GroupEntry[groupState.groupCount][];
                    loader.groupEntries = entries;
                    // The same zero-length array fills every slot; sharing it is harmless because
                    // a zero-length array holds nothing to change.
                    Arrays.fill(entries, new v2.GroupEntry[0]);
                } else {
                    // Later states must keep the group count of the first one, since groupEntries
                    // was sized from it.
                    d2.Assertions.checkState(groupState.groupCount == previousState.groupCount);
                }
                // The state is stored before updateEntries and notifyChanged, so both see the new
                // groups.
                loader.groupState = groupState;
                loader.updateEntries();
                loader.notifyChanged();
                return;
            case 17:
                wb.ReportSender sender = (wb.ReportSender) this.target;
                sender.getClass();
                try {
                    v7.Transport transport = sender.transport;
                    v7.Priority priority = v7.Priority.HIGHEST;
                    // Only a TransportImpl can be raised to HIGHEST priority and uploaded through
                    // the runtime; any other transport is left alone.
                    if (transport instanceof y7.TransportImpl) {
                        y7.TransportContext transportContext = ((y7.TransportImpl) transport).context.withPriority(priority);
                        y7.TransportRuntime.getInstance().uploader.upload(transportContext, 1);
                    } else if (Log.isLoggable(z8.LogTags.tag("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport);
                    }
                } catch (Exception ignored) {
                }
                ((CountDownLatch) this.argument).countDown();
                return;
            default:
                ((ProfileInstallerInitializer) this.target).getClass();
                // From API 28 the main-looper handler comes from Handlers.createAsync; older
                // versions use a plain Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? x4.Handlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                int delay = new Random().nextInt(Math.max(1000, 1));
                Context context = (Context) this.argument;
                // The extra delay from nextInt(1000) lies between 0 and 999 ms, so the task runs
                // 5000 to 5999 ms later.
                handler.postDelayed(new g.ContextTask(context, 1), delay + 5000);
                return;
        }
    }
}

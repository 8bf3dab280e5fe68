/*
 * Adapts one held object to many callback interfaces, with the int kind fixed at construction
 * choosing the behaviour wherever methods branch on it. Constructors either take the held value
 * directly or build it from kind, and the Context form wraps the context in a PairHolder under
 * kind 15. Almost every method casts value to the type its own interface needs, so each kind must
 * be paired with a value of the matching type or the cast fails when the method is called.
 * Loader-factory methods hand this handler back to the x6 loaders they create, so the loaders
 * obtain their fetchers from buildAssetFetcher and buildUriFetcher.
 */
package app.runner;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import x6.UriLoader;

import x8.LaunchOptions;
import x8.LaunchRequest;

import xe.Status;

import ze.ManagedChannel;
import ze.TransportFilter;
import ze.TransportListener;

// Implements several callback interfaces; kind selects the behaviour where they differ.
public final class CompositeHandler implements m0.ViewCommand, nd.ObjectConstructor, SuccessContinuation, r2.InputQueue, OnCompleteListener, re.Callback, x2.Listener, x6.LoaderFactory, x6.AssetFetcherFactory, x6.UriFetcherFactory, com.google.android.gms.common.api.internal.u_2, TransportListener, TransportFilter {

    /**
     * Chooses the branch each switch below takes; it is final, so one instance keeps one behaviour
     * for its whole life.
     */
    public final int kind;
    /**
     * The object each method casts to its own expected type; the int constructor leaves it null
     * for kind 10, and nothing checks that its type suits kind.
     */
    public Object value;

    public CompositeHandler(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Every kind returns at once, so there is nothing to release here.
     */
    @Override
    public void teardown() {
        switch (this.kind) {
            default:
                return;
        }
    }

    /**
     * Kind 19 returns an asset loader over the held AssetManager and kind 21 a UriLoader; any
     * other kind wraps value, which must itself be a CompositeHandler, in a caching loader. The
     * factory argument is not used on any branch.
     */
    @Override
    public x6.ModelLoader build(x6.MultiLoaderFactory factory) {
        switch (this.kind) {
            case 19:
                // This handler is passed as the loader's fetcher factory, so buildAssetFetcher
                // supplies the loader's fetchers.
                return new x6.AssetLoader(0, (AssetManager) this.value, this);
            case 21:
                // UriLoader gets this handler, whose buildUriFetcher casts value to
                // ContentResolver, so kind 21 needs a ContentResolver value.
                return new UriLoader(this);
            default:
                return new y6.CachingLoader((CompositeHandler) this.value);
        }
    }

    @Override
    public void onTerminated() {
        switch (this.kind) {
            default:
                ManagedChannel channel = (ManagedChannel) this.value;
                androidx.leanback.transition.e_2.q("Channel must have been shut down", channel.shutdownFlag.get());
                // terminated is set before setIdle, checkTerminated and cleanUp run, so each of
                // those later steps sees the channel as already terminated.
                channel.terminated = true;
                channel.setIdle(false);
                ManagedChannel.checkTerminated(channel);
                ManagedChannel.cleanUp(channel);
                return;
        }
    }

    @Override
    public void onInUse(boolean inUse) {
        switch (this.kind) {
            default:
                ManagedChannel channel = (ManagedChannel) this.value;
                // Records the in-use change against the channel's own inUseMarker, so the shared
                // in-use state tracks this listener's busy flag separately from other markers.
                channel.inUseState.update(channel.inUseMarker, inUse);
                return;
        }
    }

    @Override
    public xe.Attributes filter(xe.Attributes attributes) {
        switch (this.kind) {
            default:
                // Attributes pass through unchanged for every kind.
                return attributes;
        }
    }

    @Override
    public void queueSecureBuffer(int index, g2.CryptoData data, long timeUs, int flags) {
        switch (this.kind) {
            default:
                ((MediaCodec) this.value).queueSecureInputBuffer(index, 0, data.cryptoInfo, timeUs, flags);
                return;
        }
    }

    @Override // com.google.android.gms.common.api.internal.u_2
    public void accept(Object client, Object completion) {
        switch (this.kind) {
            default:
                // Sends the options of the held LaunchRequest to the cast service, makes a second
                // service call, then completes the task with null without waiting for any reply.
                com.google.android.gms.common.internal.f_2 castClient = (d9.CastClient) client;
                TaskCompletionSource source = (TaskCompletionSource) completion;
                zza service = (d9.CastService) castClient.getService();
                LaunchOptions options = ((LaunchRequest) this.value).options;
                // A new Parcel from the service carries the options written by zzc.zze and goes
                // out through zzd with code 18.
                Parcel parcel = service.zza();
                zzc.zze(parcel, options);
                service.zzd(18, parcel);
                // getService is fetched again rather than reused; this second parcel has nothing
                // written into it by this code before zzd is called with code 17.
                zza secondService = (d9.CastService) castClient.getService();
                secondService.zzd(17, secondService.zza());
                // A null result tells listeners only that both calls returned without throwing.
                source.setResult(null);
                return;
        }
    }

    @Override
    public void increment() {
        switch (this.kind) {
            default:
                ((AtomicLong) this.value).getAndAdd(1L);
                return;
        }
    }

    @Override
    public void setParameters(Bundle bundle) {
        switch (this.kind) {
            default:
                ((MediaCodec) this.value).setParameters(bundle);
                return;
        }
    }

    @Override
    public void queueBuffer(int index, int size, long timeUs, int flags) {
        switch (this.kind) {
            default:
                ((MediaCodec) this.value).queueInputBuffer(index, 0, size, timeUs, flags);
                return;
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onShutdown(Status status) {
        switch (this.kind) {
            default:
                // The status is not used; only the shutdown flag is passed, with its message, to
                // e_2.q.
                androidx.leanback.transition.e_2.q("Channel must have been shut down", ((ManagedChannel) this.value).shutdownFlag.get());
                return;
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildAssetFetcher(AssetManager assetManager, String path) {
        switch (this.kind) {
            default:
                // Each call creates a new fetcher for the given asset path; value is not used.
                return new com.bumptech.glide.load.data.j_2(assetManager, path, 1);
        }
    }

    /**
     * Copies each entry of hashMap into the HashMap held in value: null stays null, boxed scalars,
     * String and their array forms are kept by reference, and boolean, byte, int, long, float and
     * double arrays become wrapper arrays. Any other type, such as char[], short[] or a nested
     * map, throws IllegalArgumentException naming the key, after earlier entries in iteration
     * order have already been stored. Example: key "n" with int[]{1, 2} is stored as Integer[]{1,
     * 2}.
     */
    public void boxPrimitiveArrays(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // value must be a HashMap here; kind 12 creates one.
            HashMap target = (HashMap) this.value;
            if (value == null) {
                target.put(key, null);
            } else {
                Class<?> cls = value.getClass();
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    // Arrays accepted here are not copied, so later changes to them show through
                    // the target map.
                    target.put(key, value);
                } else {
                    q5.DataBundle defaults = q5.DataBundle.DEFAULT;
                    if (cls == boolean[].class) {
                        boolean[] source = (boolean[]) value;
                        Boolean[] boxed = new Boolean[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = Boolean.valueOf(source[i]);
                        }
                        target.put(key, boxed);
                    } else if (cls == byte[].class) {
                        byte[] source = (byte[]) value;
                        Byte[] boxed = new Byte[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = Byte.valueOf(source[i]);
                        }
                        target.put(key, boxed);
                    } else if (cls == int[].class) {
                        int[] source = (int[]) value;
                        Integer[] boxed = new Integer[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = Integer.valueOf(source[i]);
                        }
                        target.put(key, boxed);
                    } else if (cls == long[].class) {
                        long[] source = (long[]) value;
                        Long[] boxed = new Long[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = Long.valueOf(source[i]);
                        }
                        target.put(key, boxed);
                    } else if (cls == float[].class) {
                        float[] source = (float[]) value;
                        Float[] boxed = new Float[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = Float.valueOf(source[i]);
                        }
                        target.put(key, boxed);
                    } else if (cls != double[].class) {
                        throw new IllegalArgumentException("Key " + key + " has invalid type " + cls);
                    } else {
                        double[] source = (double[]) value;
                        Double[] boxed = new Double[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = Double.valueOf(source[i]);
                        }
                        target.put(key, boxed);
                    }
                }
            }
        }
    }

    public void buildOverlays() {
        // Wraps this handler in a DeferredCall with code 25 and hands it to the held Database
        // under the label "build overlays"; the work itself runs inside DeferredCall.
        a0.DeferredCall call = new a0.DeferredCall(this, 25);
        ((mc.Database) this.value).runTask("build overlays", call);
    }

    @Override
    public com.bumptech.glide.load.data.e_2 buildUriFetcher(Uri uri) {
        // value must be a ContentResolver; each call builds a new fetcher for the given uri.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.value, uri, 1);
    }

    @Override
    public void onComplete(Task task) {
        // Kind 14 resumes the held ResumableTask, and any other kind forwards the task to the held
        // launch call's callback under the name "launchApplication".
        switch (this.kind) {
            case 14:
                Exception exception = task.getException();
                hg.ResumableTask resumable = (hg.ResumableTask) this.value;
                // The exception is checked first; only a task without one is tested for
                // cancellation, and cancellation passes null as its cause.
                if (exception == null) {
                    if (task.isCanceled()) {
                        resumable.cancel(null);
                        return;
                    } else {
                        resumable.resumeWith(task.getResult());
                        return;
                    }
                }
                // A failed task resumes the continuation with the value e_2.C builds from the
                // exception, not with a result.
                resumable.resumeWith(androidx.leanback.transition.e_2.C(exception));
                return;
            default:
                y8.ResultForwarder.forward(((y8.LaunchCall) this.value).callback, "launchApplication", task);
                return;
        }
    }

    @Override
    public boolean perform(View view, m0.CommandArguments arguments) {
        int i;
        switch (this.kind) {
            default:
                // The previous index is taken from the view argument, but the move is made on the
                // pager held by the accessibility helper. Example: current item 3 gives c(2,
                // true).
                i = ((ViewPager2) view).getCurrentItem() - 1;
                ViewPager2 viewPager2 = (ViewPager2) ((x5.PagerAccessibility) this.value).pager;
                // When K is false no page change is made, yet the method still reports the action
                // as handled.
                if (viewPager2.K) {
                    viewPager2.c(i, true);
                }
                return true;
        }
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
        // Every kind returns at once.
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public Task then(Object obj) {
        switch (this.kind) {
            default:
                xb.AppSettings settings = (xb.AppSettings) obj;
                // Null settings complete at once with null and leave the controller untouched.
                if (settings == null) {
                    return Tasks.forResult(null);
                }
                PairHolder holder = (PairHolder) this.value;
                // The controller sits in the held PairHolder's second slot and is prepared before
                // its worker writes the config value.
                pb.ReportController.prepare((pb.ReportController) holder.second);
                pb.ReportController controller = (pb.ReportController) holder.second;
                controller.worker.write(null, controller.config.value);
                // trySetResult returns false rather than throwing if the completion source was
                // already set, so running this continuation twice is harmless; the returned task
                // is always already complete with null.
                controller.completion.trySetResult(null);
                return Tasks.forResult(null);
        }
    }

    @Override
    public Object construct() {
        // Kind 6 allocates the held Class without a constructor, kind 7 builds an empty EnumSet
        // from the held Type, and other kinds call the held no-argument Constructor.
        switch (this.kind) {
            case 6:
                Class cls = (Class) this.value;
                try {
                    return nd.Allocator.DEFAULT.allocate(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            case 7:
                Type type = (Type) this.value;
                if (type instanceof ParameterizedType) {
                    // Only the first type argument is read. Example: EnumSet<Color> gives
                    // EnumSet.noneOf(Color.class); a wildcard or type variable argument falls
                    // through to the exception below.
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                    throw new ld.JsonException("Invalid EnumSet type: " + type.toString());
                }
                // A raw, non-parameterized Type cannot name the enum, so it is rejected with the
                // same message.
                throw new ld.JsonException("Invalid EnumSet type: " + type.toString());
            default:
                Constructor ctor = (Constructor) this.value;
                try {
                    // A null argument array means the constructor is called with no arguments.
                    return ctor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + qd.ReflectionHelper.describe(ctor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // getCause attaches the constructor's own exception instead of the reflective
                    // wrapper, so callers see the real failure.
                    throw new RuntimeException("Failed to invoke constructor '" + qd.ReflectionHelper.describe(ctor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    com.bumptech.glide.d_2 accessor = qd.ReflectionHelper.ACCESSOR;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }

    public CompositeHandler(Context context) {
        this.kind = 15;
        // Kind 15 always holds a PairHolder built from the context with code 27.
        PairHolder holder = new PairHolder(context, 27);
        this.value = holder;
    }

    /**
     * Creates the held object from kind: 10 leaves value null, 12 a HashMap for
     * boxPrimitiveArrays, 18 an hf.Pool built with 2, 20 a ModelCache built with 500, 23 a nested
     * kind-20 handler, 25 a CopyOnWriteArrayList, 26 an AtomicLong for increment, and every other
     * kind a SparseArray.
     */
    public CompositeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                return;
            case 12:
                this.value = new HashMap();
                return;
            case 18:
                this.value = new hf.Pool(2);
                return;
            case 20:
                this.value = new x6.ModelCache(500L);
                return;
            case 23:
                // The nested handler's value is a ModelCache, and build's default branch casts
                // value to CompositeHandler, so kind 23 works with that branch.
                this.value = new CompositeHandler(20);
                return;
            case 25:
                this.value = new CopyOnWriteArrayList();
                return;
            case 26:
                this.value = new AtomicLong();
                return;
            default:
                this.value = new SparseArray();
                return;
        }
    }
}

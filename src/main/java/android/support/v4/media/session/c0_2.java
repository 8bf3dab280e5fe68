/*
 * Builder for PlaybackStateCompat: callers set the public fields and fill list a, then a() copies
 * them into a new state with fixed zero and null arguments.
 */
package android.support.v4.media.session;

import java.util.ArrayList;

public final class c0_2 {
    public int b;
    public long c;
    public float d;
    public long e;
    public long f;
    public final ArrayList a;
    public final long g;

    public c0_2() {
        this.a = new ArrayList<>();
        this.g = -1;
    }

    public final PlaybackStateCompat a() {
        return new PlaybackStateCompat(this.b, this.c, 0, this.d, this.e,
                0, null, this.f, this.a, this.g, null);
    }
}

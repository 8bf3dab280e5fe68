/*
 * Binder interface for a media session: playback controls such as pause, stop, next and previous,
 * ratings, queue descriptions, key events, extras and commands, plus getters for metadata,
 * playback state and volume info. c_2 supplies a binder proxy for part of it. Only A, C, b, h, m0,
 * p, pause and stop declare RemoteException.
 */
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.view.KeyEvent;

public interface d_2 extends IInterface {
    MediaMetadataCompat A() throws RemoteException;

    Bundle B();

    /**
     * Takes a b_2 callback that c_2 sends as a strong binder under code 4; h does the same under
     * code 3.
     */
    void C(b_2 callback) throws RemoteException;

    String C0();

    void D0(Bundle extras, String value);

    void E(int value, int flags);

    void H();

    void I(Uri uri, Bundle extras);

    void K(long value);

    void R(float value);

    boolean T(KeyEvent keyEvent);

    void W(RatingCompat rating, Bundle extras);

    void Y(MediaDescriptionCompat description, int index);

    void a();

    PlaybackStateCompat b() throws RemoteException;

    long c();

    String c0();

    void d(int value);

    void d0(boolean enabled);

    int f();

    void h(b_2 callback) throws RemoteException;

    int h0();

    void i(RatingCompat rating);

    void i0(int value);

    void j(Bundle extras, String value);

    void k0();

    void l(Uri uri, Bundle extras);

    void m(MediaDescriptionCompat description);

    void m0() throws RemoteException;

    boolean n();

    void next();

    void o(MediaDescriptionCompat description);

    void o0(Bundle extras, String value);

    PendingIntent p() throws RemoteException;

    /**
     * Carries a command string, its extras and a result receiver wrapper in a single call.
     */
    void p0(String command, Bundle extras, MediaSessionCompat$ResultReceiverWrapper receiver);

    void pause() throws RemoteException;

    void previous();

    void r();

    void r0();

    void s0();

    void stop() throws RemoteException;

    void t0(Bundle extras, String value);

    void w(int value, int flags);

    void w0(long value);

    ParcelableVolumeInfo x0();

    CharSequence y();

    Bundle y0();

    void z(Bundle extras, String value);

    void z0(int value);
}

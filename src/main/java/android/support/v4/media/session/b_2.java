/*
 * Binder callback interface that carries playback state, volume info, title, metadata, extras and
 * queue updates; c_2 passes instances of it to the remote session through C and h.
 */
package android.support.v4.media.session;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;

public interface b_2 extends IInterface {
    void E0(PlaybackStateCompat state) throws RemoteException;

    void F0(ParcelableVolumeInfo info) throws RemoteException;

    void U(CharSequence title);

    void X() throws RemoteException;

    void b0(MediaMetadataCompat metadata) throws RemoteException;

    void u(Bundle bundle) throws RemoteException;

    void v(ArrayList queue);
}

/*
 * Binder client proxy for d_2 that sends every call through the IBinder in a. Each method obtains
 * two pooled Parcels, writes the IMediaSession interface token and runs a blocking transact with
 * its own code. It then calls readException, so a failure on the remote side surfaces here as an
 * exception. Getters then read a Parcelable from the reply, and the finally blocks recycle both
 * parcels whether or not the call throws.
 */
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;

import util.ParcelUtils;

public final class c_2 implements d_2 {
    /**
     * Remote binder that every call goes through and that asBinder returns. It has no initializer,
     * so it must be assigned before the first call, or each method throws NullPointerException at
     * transact.
     */
    public IBinder a;

    @Override
    public final MediaMetadataCompat A() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        MediaMetadataCompat metadataCompat;
        try {
            // The receiving side checks this descriptor before it dispatches, so it must match the
            // remote interface name exactly.
            _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // Code 27 must match the code the remote side gives this method. Flags 0 make the call
            // blocking, so the reply is complete when transact returns.
            a.transact(27, _data, _reply, 0);
            // Reads the exception header first. If the remote side wrote an exception, it is
            // rethrown here and the Parcelable read below is skipped.
            _reply.readException();
            metadataCompat = (MediaMetadataCompat) ParcelUtils.readParcelable(_reply, MediaMetadataCompat.CREATOR);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return metadataCompat;
    }

    @Override
    public final void C(b_2 cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // Writes cb's binder so the remote side can call the b_2 methods back. C and h send
            // the same layout and differ only in transaction code, 4 versus 3.
            _data.writeStrongInterface(cb);
            a.transact(4, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return a;
    }

    @Override
    public final PlaybackStateCompat b() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        PlaybackStateCompat playbackStateCompat;
        try {
            _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            a.transact(28, _data, _reply, 0);
            _reply.readException();
            playbackStateCompat = (PlaybackStateCompat) ParcelUtils.readParcelable(_reply, PlaybackStateCompat.CREATOR);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return playbackStateCompat;
    }

    @Override
    public final void h(b_2 cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            _data.writeStrongInterface(cb);
            a.transact(3, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void m0() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // Sends only the token, and nothing beyond the exception header is read from the
            // reply.
            a.transact(13, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final PendingIntent p() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        PendingIntent pendingIntent;
        try {
            _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            a.transact(8, _data, _reply, 0);
            _reply.readException();
            pendingIntent = (PendingIntent) ParcelUtils.readParcelable(_reply, PendingIntent.CREATOR);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return pendingIntent;
    }

    @Override
    public final void pause() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            a.transact(18, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void stop() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            a.transact(19, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}

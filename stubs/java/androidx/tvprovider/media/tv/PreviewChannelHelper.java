// Stand-in for androidx.tvprovider:tvprovider (not served by Maven Central or the other registries reached here); only the members TvChannelTool calls.
package androidx.tvprovider.media.tv;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.tv.TvContract;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Reads and writes this app's preview channels and programs through the TV provider. */
public class PreviewChannelHelper {
    private final Context context;

    public PreviewChannelHelper(Context context) {
        this.context = context;
    }

    public List<PreviewChannel> getAllChannels() {
        List<PreviewChannel> channels = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(
                TvContractCompat.Channels.CONTENT_URI, PreviewChannel.Columns.PROJECTION, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    channels.add(PreviewChannel.fromCursor(cursor));
                }
            }
        }
        return channels;
    }

    /** Inserts the channel and its logo; returns the new row id, or -1 when the insert fails. */
    public long publishChannel(PreviewChannel channel) {
        Uri uri = context.getContentResolver().insert(TvContractCompat.Channels.CONTENT_URI, channel.toContentValues());
        if (uri == null) return -1L;
        long id = ContentUris.parseId(uri);
        writeLogo(id, channel.logo);
        return id;
    }

    public void updatePreviewChannel(long channelId, PreviewChannel channel) {
        context.getContentResolver().update(TvContract.buildChannelUri(channelId), channel.toContentValues(), null, null);
        writeLogo(channelId, channel.logo);
    }

    public void updatePreviewProgram(long programId, PreviewProgram program) {
        context.getContentResolver().update(TvContract.buildPreviewProgramUri(programId), program.toContentValues(), null, null);
    }

    private void writeLogo(long channelId, Bitmap logo) {
        if (logo == null) return;
        try (OutputStream out = context.getContentResolver().openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            if (out != null) logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | RuntimeException ignored) {
            // The channel stays without a logo.
        }
    }
}

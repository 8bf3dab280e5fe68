// Stand-in for androidx.tvprovider:tvprovider (not served by Maven Central or the other registries reached here); only the members TvChannelTool and VodItemResultObject call.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

/** A preview program row of the TV provider, held as its column values. */
public class PreviewProgram {
    final ContentValues values;

    PreviewProgram(Builder builder) {
        values = new ContentValues(builder.values);
    }

    public long getId() {
        Long id = values.getAsLong(TvContract.PreviewPrograms._ID);
        return id == null ? -1L : id;
    }

    public long getChannelId() {
        Long id = values.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID);
        return id == null ? -1L : id;
    }

    public String getContentId() {
        return values.getAsString(TvContract.PreviewPrograms.COLUMN_CONTENT_ID);
    }

    /** The values to insert or update, without the row id. */
    public ContentValues toContentValues() {
        ContentValues result = new ContentValues(values);
        result.remove(TvContract.PreviewPrograms._ID);
        return result;
    }

    /** Reads the columns the cursor has: the id, channel id and weight as numbers, the rest as text. */
    public static PreviewProgram fromCursor(Cursor cursor) {
        Builder builder = new Builder();
        // All columns the cursor returns are copied, including ones the library's program class
        // does not read.
        for (String column : cursor.getColumnNames()) {
            int index = cursor.getColumnIndex(column);
            if (cursor.isNull(index)) continue;
            if (TvContract.PreviewPrograms._ID.equals(column)
                    || TvContract.PreviewPrograms.COLUMN_CHANNEL_ID.equals(column)
                    || TvContract.PreviewPrograms.COLUMN_WEIGHT.equals(column)) {
                builder.values.put(column, cursor.getLong(index));
            } else {
                // Every other column, including numeric ones such as the type, poster aspect ratio
                // and duration, is stored as text here; the library reads each column it knows
                // with that column's own type.
                builder.values.put(column, cursor.getString(index));
            }
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "Program{" + values + "}";
    }

    public static final class Builder {
        final ContentValues values;

        public Builder() {
            values = new ContentValues();
        }

        public Builder(PreviewProgram other) {
            values = new ContentValues(other.values);
        }

        public Builder setChannelId(long channelId) {
            values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        public Builder setContentId(String contentId) {
            values.put(TvContract.PreviewPrograms.COLUMN_CONTENT_ID, contentId);
            return this;
        }

        public Builder setType(int type) {
            values.put(TvContract.PreviewPrograms.COLUMN_TYPE, type);
            return this;
        }

        public Builder setTitle(String title) {
            values.put(TvContract.PreviewPrograms.COLUMN_TITLE, title);
            return this;
        }

        public Builder setAuthor(String author) {
            values.put(TvContract.PreviewPrograms.COLUMN_AUTHOR, author);
            return this;
        }

        public Builder setDescription(String description) {
            values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
            return this;
        }

        public Builder setReleaseDate(String releaseDate) {
            values.put(TvContract.PreviewPrograms.COLUMN_RELEASE_DATE, releaseDate);
            return this;
        }

        public Builder setPosterArtUri(Uri uri) {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Builder setPosterArtAspectRatio(int ratio) {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
            return this;
        }

        public Builder setDurationMillis(int duration) {
            values.put(TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS, duration);
            return this;
        }

        public Builder setIntentUri(Uri uri) {
            values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, uri == null ? null : uri.toString());
            return this;
        }

        public PreviewProgram build() {
            return new PreviewProgram(this);
        }
    }
}

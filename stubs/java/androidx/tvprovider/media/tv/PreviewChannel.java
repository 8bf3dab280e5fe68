// Stand-in for androidx.tvprovider:tvprovider (not served by Maven Central or the other registries reached here); only the members TvChannelTool calls.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.tv.TvContract;
import android.net.Uri;

/** A preview channel row of the TV provider, held as its column values. */
public class PreviewChannel {
    final ContentValues values;
    final Bitmap logo;

    PreviewChannel(Builder builder) {
        values = new ContentValues(builder.values);
        logo = builder.logo;
    }

    public long getId() {
        Long id = values.getAsLong(TvContract.Channels._ID);
        return id == null ? -1L : id;
    }

    public String getInternalProviderId() {
        return values.getAsString(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID);
    }

    public boolean isBrowsable() {
        Integer browsable = values.getAsInteger(TvContract.Channels.COLUMN_BROWSABLE);
        return browsable != null && browsable == 1;
    }

    /** The values to insert or update, without the row id. */
    public ContentValues toContentValues() {
        ContentValues result = new ContentValues(values);
        result.remove(TvContract.Channels._ID);
        result.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW);
        return result;
    }

    public static PreviewChannel fromCursor(Cursor cursor) {
        Builder builder = new Builder();
        for (String column : Columns.PROJECTION) {
            int index = cursor.getColumnIndex(column);
            if (index < 0 || cursor.isNull(index)) continue;
            if (TvContract.Channels._ID.equals(column) || TvContract.Channels.COLUMN_BROWSABLE.equals(column)) {
                builder.values.put(column, cursor.getLong(index));
            } else {
                builder.values.put(column, cursor.getString(index));
            }
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "Channel{" + values + "}";
    }

    public static final class Columns {
        public static final String[] PROJECTION = {
                TvContract.Channels._ID,
                TvContract.Channels.COLUMN_PACKAGE_NAME,
                TvContract.Channels.COLUMN_TYPE,
                TvContract.Channels.COLUMN_DISPLAY_NAME,
                TvContract.Channels.COLUMN_DESCRIPTION,
                TvContract.Channels.COLUMN_APP_LINK_INTENT_URI,
                TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID,
                TvContract.Channels.COLUMN_BROWSABLE,
        };

        private Columns() {}
    }

    public static final class Builder {
        final ContentValues values;
        Bitmap logo;

        public Builder() {
            values = new ContentValues();
        }

        public Builder(PreviewChannel other) {
            values = new ContentValues(other.values);
            logo = other.logo;
        }

        public Builder setInternalProviderId(String id) {
            values.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, id);
            return this;
        }

        public Builder setLogo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public Builder setAppLinkIntentUri(Uri uri) {
            values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Builder setDisplayName(CharSequence name) {
            values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, name == null ? null : name.toString());
            return this;
        }

        public Builder setDescription(CharSequence description) {
            values.put(TvContract.Channels.COLUMN_DESCRIPTION, description == null ? null : description.toString());
            return this;
        }

        /**
         * No field is checked here, while the library's build() throws IllegalStateException when
         * the display name or the app link intent URI is missing.
         */
        public PreviewChannel build() {
            return new PreviewChannel(this);
        }
    }
}

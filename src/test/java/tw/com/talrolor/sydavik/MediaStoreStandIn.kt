package tw.com.talrolor.sydavik

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

/**
 * The host's part of the system media store, which Robolectric lacks: an inserted row is a file named
 * by DISPLAY_NAME in RELATIVE_PATH of the shared storage, written through openFile, as on a device.
 */
class MediaStoreStandIn : ContentProvider() {
    private val files = mutableMapOf<Long, File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val dir = Environment.getExternalStoragePublicDirectory(
            values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        val id = files.size + 1L
        // as the system's provider names it: characters a FAT name can't hold replaced, the type's extension added when missing
        var name = (values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "$id").replace(Regex("[\"*/:<>?\\\\|]"), "_")
        val mime = values?.getAsString(MediaStore.MediaColumns.MIME_TYPE)
        val ext = mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) ?: it.substringAfter('/') }
        if (ext != null && !name.endsWith(".$ext")) name += ".$ext"
        files[id] = File(dir, name)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = files[ContentUris.parseId(uri)]?.let {
        ParcelFileDescriptor.open(it, ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}

/*
 * Stores bitmaps as PNG wallpapers in a GP+ folder under the shared Pictures directory and opens
 * them for viewing. saveWallpaper writes the file directly before Android Q and through a
 * MediaStore insert from Q on, reporting the outcome through an optional callback.
 * isWallpaperExist and openWallpaperDirectory locate the file by the absolute path from
 * wallpaperLocation, which points at the same folder.
 */
package tw.com.talrolor.sydavik.tool

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import tw.com.talrolor.sydavik.R

object WallpaperTool {

    private const val TAG: String = "WallpaperTool"
    /**
     * Relative path given to MediaStore on Android Q and later; it names the same folder that
     * wallpaperLocation builds as an absolute path.
     */
    val WallPaper_Store_Folder = Environment.DIRECTORY_PICTURES + "/GP+"

    fun isWallpaperExist(fileName: String): Boolean {
        val file = File(wallpaperLocation(), fileName)
        return file.exists()
    }

    /**
     * open saved wallpaper from library
     */
    fun openWallpaperDirectory(
        fragment: Fragment,
        fileName: String
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        val file = File(wallpaperLocation(), fileName)
        LogTool.printLog(TAG, "is wallpaper exist: ${file.exists()}")
        // FileProvider turns the file into a content URI that other apps can read; the read-grant
        // flag below is what lets the viewer open it.
        val uri = FileProvider.getUriForFile(
            fragment.requireContext(),
            fragment.getString(R.string.file_provider_authorities),
            file
        )
        intent.setDataAndType(uri, "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(intent)
    }

    /**
     * save bitmap to local file system with file name
     */
    fun saveWallpaper(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        try {
            val directory = File(wallpaperLocation())
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // Before Q the app writes straight to the public folder; from Q on it goes through
            // MediaStore, which places the image under RELATIVE_PATH.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val destination = File(directory, fileName)
                val out = FileOutputStream(destination)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
                callback?.invoke(true)
            } else {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                values.put(MediaStore.Images.Media.RELATIVE_PATH, WallPaper_Store_Folder)

                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A null URI from insert or a null stream reports false without throwing.
                if (uri != null) {
                    val out = context.contentResolver.openOutputStream(uri)
                    out?.let {
                        val bos = BufferedOutputStream(it)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                        bos.close()
                        callback?.invoke(true)
                    } ?: run {
                        callback?.invoke(false)
                    }
                } else {
                    callback?.invoke(false)
                }
            }
        } catch (e: Exception) {
            // Any I/O or permission failure, in either branch, is logged and reported as false.
            LogTool.printErrorLog(TAG,"saveWallpaper: ${e.message}")
            callback?.invoke(false)
        }
    }

    fun wallpaperLocation(): String {
        return (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                "/GP+/")
    }
}

/*
 * Lets a fragment get a photo from the camera or the gallery through a two-button dialog, and
 * turns a returned result intent into a file path. Each button builds an ImagePicker intent that
 * compresses, crops and caps the image at 640x640, then passes it to the caller's launcher. The
 * caller's result callback can then pass the returned intent to resolveFilePath.
 */
package tw.com.talrolor.sydavik.tool

import android.content.Intent
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.github.dhaval2404.imagepicker.ImagePicker
import androidx.activity.result.ActivityResultLauncher
import java.io.File
import tw.com.talrolor.sydavik.R

object PhotoTool {


    private const val PICK_IMAGE_CODE = 666

    /**
     * Returns null when the intent, its data URI or the URI's encoded path is missing. Otherwise
     * it wraps that still percent-encoded path in a File and returns the absolute path.
     */
    fun resolveFilePath(intent: Intent?): String?{
        intent?.data?.encodedPath?.let { encodedPath ->
            val file = File(encodedPath)
            file.absolutePath?.let { absolutePath ->
                return absolutePath
            }
        }
        return null
    }

    fun showPickStudentCardDialog(fragment: Fragment, dialogTitle:String, dialogMessage:String ="",
                                  launcher: ActivityResultLauncher<Intent>) {
        // requireContext throws if the fragment is not attached.
        val materialDialog = MaterialDialog(fragment.requireContext()).apply {
            title(text = dialogTitle)
            if(!dialogMessage.isNullOrBlank()) {
                message(text = dialogMessage)
            }
            positiveButton(R.string.camera) {
                // Image is compressed to 200 KB and limited to 640x640
                ImagePicker.with(fragment)
                    .compress(200)
                    .crop()
                    .cameraOnly()
                    .maxResultSize(640, 640)
                    .createIntent { intent ->
                        launcher.launch(intent)
                    }
            }
            // Uses the same settings as the camera button except galleryOnly.
            negativeButton(R.string.gallery) {
                ImagePicker.with(fragment)
                    .compress(200)
                    .crop()
                    .galleryOnly()
                    .maxResultSize(640, 640)
                    .createIntent { intent ->
                        launcher.launch(intent)
                    }
            }
        }
        materialDialog.show()
    }

}

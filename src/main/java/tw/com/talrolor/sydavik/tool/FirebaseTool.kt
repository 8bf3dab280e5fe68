package tw.com.talrolor.sydavik.tool

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source

import tw.com.talrolor.sydavik.gson.FirebaseBannerObject

/**
 * Firebase calls of the app: the banners kept in Firestore.
 */
object FirebaseTool {
    private const val TAG = "FirebaseTool"
    private const val BANNER_COLLECTION = "banner"

    enum class FirebaseResult { Success, Failed, Empty }

    /**
     * Reads every banner document. An empty collection answers Empty, a failed read Failed; the
     * callback runs on the main thread.
     */
    fun banners(source: Source, callback: (FirebaseResult, List<FirebaseBannerObject>) -> Unit) {
        FirebaseFirestore.getInstance().collection(BANNER_COLLECTION).get(source)
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    LogTool.printErrorLog(TAG, task.exception?.message ?: "banners")
                    callback(FirebaseResult.Failed, listOf())
                    return@addOnCompleteListener
                }
                val banners = task.result?.toObjects(FirebaseBannerObject::class.java) ?: listOf()
                callback(if (banners.isEmpty()) FirebaseResult.Empty else FirebaseResult.Success, banners)
            }
    }
}

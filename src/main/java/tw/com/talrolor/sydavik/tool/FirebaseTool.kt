package tw.com.talrolor.sydavik.tool

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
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

    /** Signs in with a phone credential; the message is the failure's text. */
    fun signInWithCredential(credential: PhoneAuthCredential, callback: (FirebaseResult, String) -> Unit) {
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) callback(FirebaseResult.Success, "")
            else callback(FirebaseResult.Failed, task.exception?.message ?: "")
        }
    }

    /** The signed-in user's ID token; Empty when nobody is signed in. */
    fun idToken(callback: (FirebaseResult, String) -> Unit) {
        val user = FirebaseAuth.getInstance().currentUser ?: return callback(FirebaseResult.Empty, "")
        user.getIdToken(false).addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result?.token else null
            if (task.isSuccessful && token != null) callback(FirebaseResult.Success, token)
            else callback(FirebaseResult.Failed, task.exception?.message ?: "")
        }
    }

    /** Links the phone credential to the signed-in user. */
    fun linkCredential(credential: PhoneAuthCredential) {
        FirebaseAuth.getInstance().currentUser?.linkWithCredential(credential)
    }

    /** Drops the phone sign-in once the server has the verification, or after it failed. */
    fun unlinkPhoneAuthCredential() {
        FirebaseAuth.getInstance().currentUser?.unlink("phone")
        FirebaseAuth.getInstance().signOut()
    }
}

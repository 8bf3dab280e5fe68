/*
 * Runs the Play in-app review flow in two asynchronous steps. requestReviewFlow fetches a
 * ReviewInfo, and on success onReviewInfoReceived launches the flow on the given activity.
 */
package tw.com.talrolor.sydavik.tool

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

object AppReviewTool {
    private const val TAG = "AppReviewTool"

    fun isUserReviewed(activity: Activity) {
        // The manager is built from the application context when there is one, falling back to the
        // activity itself. Only the launch step needs the activity.
        val activityContext = (activity.applicationContext ?: activity)
        val manager = ReviewManagerFactory.create(activityContext)
        // Request the review info from the Play Store service.
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { onReviewInfoReceived(manager, activity, it) }
    }

    private fun onReviewInfoReceived(manager: ReviewManager, activity: Activity, request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            // We got the ReviewInfo object.
            val reviewInfo = request.result
            // Start the Review flow.
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            // Completion is only logged, and nothing tells the caller whether a review was left.
            flow.addOnCompleteListener { onReviewFlowFinished(it) }
        } else {
            // There was some problem, continue regardless of the result.
            LogTool.printErrorLog(TAG, "There was some problem, continue regardless of the result.\n${request.exception?.message}")
        }
    }

    private fun onReviewFlowFinished(result: Task<*>) {
        if (result.isSuccessful) {
            LogTool.printLog(TAG, "launchReviewFlow success.")
        } else {
            LogTool.printErrorLog(TAG, "launchReviewFlow failed.\n${result.exception?.message}")
        }
    }
}

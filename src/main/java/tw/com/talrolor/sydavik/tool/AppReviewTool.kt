package tw.com.talrolor.sydavik.tool

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.util.Log
import com.android.billingclient.api.m_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.r_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import app.dispatch.y_2
import ia.c_2
import java.util.Locale

object AppReviewTool {
    private const val TAG = "AppReviewTool"

    /**
     * Returns nothing. It asks Play for review info and, on success, launches the review flow.
     * Outcomes are only logged.
     */
    fun isUserReviewed(activity: Activity) {
        // Falls back to the activity itself when there is no application context.
        val activityContext = (activity.applicationContext ?: activity)
        val manager = ia.g_2(activityContext)
        val handler = y_2(manager)
        // Request the review info from the Play Store service.
        val service = handler.b as ia.g_2
        val logger = ia.g_2.c
        logger.d("requestInAppReview (%s)", service.b)
        // With no service.a, the request fails at once with a status code of -1 and no connection
        // is attempted. Level 6 is Log.ERROR.
        val request: Task<Any?> = if (service.a == null) {
            if (Log.isLoggable("PlayCore", 6)) {
                m_2.e(logger.b, "Play Store app is either not installed or not the official version", arrayOfNulls<Any>(0))
            }
            val errorMessages = ka.a_2.a
            // Gives "Review Error(-1): ..." and adds details only if the error table has an entry
            // for -1.
            val message = String.format(
                Locale.getDefault(), "Review Error(%d): %s", -1,
                if (!errorMessages.containsKey(-1)) "" else com.google.android.gms.internal.pal.a_2.v(
                    errorMessages[-1] as String?,
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    ka.a_2.b[-1] as String?, ")"
                )
            )
            Tasks.forException(r_2(Status(-1, message, null, null)))
        } else {
            val source = TaskCompletionSource<Any?>()
            val connection = service.a
            val requestRunnable = ia.e_2(service, source, source, 0)
            // The pending source and its completion listener are registered under the lock that
            // guards connection.e.
            synchronized(connection.f) {
                connection.e.add(source)
                source.task.addOnCompleteListener(y_2(25, connection, source))
            }
            synchronized(connection.f) {
                // A prior count above zero means this is not the first request. Only a debug-level
                // message is logged.
                if (connection.k.getAndIncrement() > 0) {
                    val connectionLogger = connection.b
                    if (Log.isLoggable("PlayCore", 3)) {
                        m_2.e(connectionLogger.b, "Already connected to the service.", arrayOfNulls<Any>(0))
                    }
                }
            }
            // The request runs later on connection.a()'s handler, so the returned task completes
            // asynchronously.
            connection.a().post(ia.e_2(connection, source, requestRunnable, 1))
            source.task
        }
        // Passes the same y_2 handler on, because launching the flow needs its c handler.
        request.addOnCompleteListener { onReviewInfoReceived(handler, activity, it) }
    }

    private fun onReviewInfoReceived(manager: ia.b_2, activity: Activity, request: Task<*>) {
        if (request.isSuccessful) {
            // We got the ReviewInfo object.
            val reviewInfo = request.result as ia.a_2
            val reviewManager = manager as y_2
            val launchInfo = reviewInfo as c_2
            // When launchInfo.b is set, the flow counts as already finished and no UI is shown.
            val flow = if (launchInfo.b) {
                Tasks.forResult<Void?>(null)
            } else {
                // Start the Review flow.
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", launchInfo.a)
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val source = TaskCompletionSource<Void?>()
                intent.putExtra(
                    "result_receiver",
                    ia.d_2(reviewManager.c as Handler?, source)
                )
                // The flow task completes through the result receiver, not when startActivity
                // returns.
                activity.startActivity(intent)
                source.task
            }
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

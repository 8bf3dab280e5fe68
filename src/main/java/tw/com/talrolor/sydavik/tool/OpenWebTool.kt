/*
 * Opens web pages, store listings and other apps from any Context through view or launch intents.
 * openGooglePlay, openGooglePlaySubscriptions and openIg start the activity directly and let
 * exceptions reach the caller. openApp and openFb retry with a web address when the first start
 * throws, while openWeb and openOutsideWeb catch failures and log or drop them. openLux,
 * openMagicHour and openYoutube all go through openApp with a fixed package.
 */
package tw.com.talrolor.sydavik.tool

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

object OpenWebTool {
    private const val TAG = "OpenWebTool"

    /**
     * Launches the installed app with params as string extras; if that throws, for example because
     * no launch intent exists, it opens the package's Play store page with the same extras
     * instead.
     */
    private fun openApp(context: Context, packageName: String, params: HashMap<String, String>?) {
        try {
            val intent: Intent? = context.packageManager.getLaunchIntentForPackage(packageName)
            params?.forEach { (key, value) ->
                intent?.putExtra(key, value)
            }
            context.startActivity(intent)
        } catch (exception: Exception) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            params?.forEach { (key, value) ->
                intent.putExtra(key, value)
            }
            context.startActivity(intent)
        }
    }

    fun openFb(context: Context, fbUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Tries the Facebook app's URL scheme first; if starting that throws, the plain URL
            // opens in any viewer.
            intent.data = Uri.parse("fb://facewebmodal/f?href=$fbUrl")
            context.startActivity(intent)
        } catch (exception: Exception) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(fbUrl)
            context.startActivity(intent)
        }
    }

    fun openGooglePlay(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=tw.com.talrolor.sydavik")
        context.startActivity(intent)
    }

    fun openGooglePlaySubscriptions(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("https://play.google.com/store/account/subscriptions?package=tw.com.talrolor.sydavik")
        context.startActivity(intent)
    }

    fun openIg(context: Context, igId: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://www.instagram.com/$igId")
        context.startActivity(intent)
    }

    fun openLux(context: Context) {
        openApp(context, "tw.com.luxcinema.app", null)
    }

    fun openMagicHour(context: Context, params: HashMap<String, String> = hashMapOf()) {
        openApp(context, "tw.com.studiow.magichour", params)
    }

    fun openOutsideWeb(context: Context, url: String?) {
        try {
            // If parsing throws, as for a null url, the error is only logged.
            openOutsideWeb(context, Uri.parse(url))
        } catch (exception: Exception) {
            LogTool.printErrorLog(TAG, exception.message.toString())
        }
    }

    fun openWeb(context: Context, url: String?) {
        try {
            // Null or blank URLs do nothing; otherwise the page opens in a Custom Tab that shows
            // the page title and follows the system light or dark scheme, and any failure is
            // silently dropped.
            url?.takeIf { it.isNotBlank() }?.let {
                CustomTabsIntent.Builder().apply {
                    setShowTitle(true)
                    setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
                }.build().intent.apply {
                    data = Uri.parse(url)
                }.also {
                    ContextCompat.startActivity(context, it, null)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun openYoutube(context: Context, index: String?) {
        openApp(context,
            "com.google.android.youtube",
            hashMapOf(
                Pair("v", index.toString())
            )
        )
    }

    fun openOutsideWeb(context: Context, uri: Uri) {
        try {
            Intent(Intent.ACTION_VIEW).apply {
                // NO_HISTORY keeps the viewer's activity out of the back stack once the user
                // leaves it.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                data = uri
            }.also { context.startActivity(it) }
        } catch (exception: Exception) {
            LogTool.printErrorLog(TAG, exception.message.toString())
        }
    }
}

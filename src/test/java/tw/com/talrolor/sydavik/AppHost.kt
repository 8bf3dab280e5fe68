package tw.com.talrolor.sydavik

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import backend.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tw.com.talrolor.sydavik.activity.SplashActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.tool.VimeoTool
import java.io.File
import java.nio.file.Paths

/**
 * The host's part, shared by the start command and the tests: the backend stand-in on 127.0.0.1,
 * the setting that points the app at it, the launcher intent, the main looper, the activities the
 * app starts, and a PNG plus view tree of each screen.
 */
object AppHost {
    val dataDir = Paths.get("stubs/backend/data")
    var server: StandInServer? = null

    fun startServer(): StandInServer {
        server?.stop()
        val s = StandInServer.start(dataDir)
        System.setProperty(ApiTool.DOMAIN_PROPERTY, s.baseUrl())
        System.setProperty(VimeoTool.PLAYER_PROPERTY, s.baseUrl())
        System.setProperty("sydavik.firestore.data", dataDir.resolve("firestore.json").toString())
        System.setProperty("sydavik.cast.appId", com.google.android.gms.cast.CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
        server = s
        return s
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    /** What the launcher sends: MAIN/LAUNCHER for this package's launcher activity. */
    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)

    fun launch(intent: Intent = launcherIntent()): Activity {
        startProviders()
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** What Android does at process start for the manifest's androidx.startup provider, and its media store (Robolectric has neither). */
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, android.provider.MediaStore.AUTHORITY)
    }

    /** Runs the main looper until done() holds or the time is up, letting background requests answer. */
    fun runUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The next activity the app started, if any. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Creates and shows the activity an intent names, as Android would. */
    fun follow(intent: Intent): Activity = followHeld(intent).get()

    /** The same, holding its controller, to leave the activity and come back to it as the user would. */
    @Suppress("UNCHECKED_CAST")
    fun followHeld(intent: Intent): org.robolectric.android.controller.ActivityController<Activity> {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Writes target/screens/NAME.png (needs native graphics) and NAME.txt, the view tree. */
    fun capture(activity: Activity, name: String) = capture(activity.window, name)

    /** The same for a dialog's own window. */
    fun capture(dialog: android.app.Dialog, name: String) = capture(dialog.window!!, name)

    fun capture(window: android.view.Window, name: String) {
        val dir = File("target/screens").apply { mkdirs() }
        val root = window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        val land = root.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        val w = if (land) 1920 else 1080
        val h = if (land) 1080 else 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(tree(root, 0))
    }

    fun tree(v: View, depth: Int): String {
        val id = if (v.id != View.NO_ID) try { " #" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        val text = (v as? android.widget.TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val shown = if (v.visibility == View.VISIBLE) "" else " (hidden)"
        val sb = StringBuilder("  ".repeat(depth) + v.javaClass.simpleName + id + text + shown + "\n")
        if (v is ViewGroup) for (i in 0 until v.childCount) sb.append(tree(v.getChildAt(i), depth + 1))
        return sb.toString()
    }
}

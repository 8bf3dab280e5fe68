/*
 * Base for full-screen player screens: it inflates the player layout, marks the window secure,
 * wires the back arrow and both cast buttons, and keeps the system bars hidden while resumed and
 * shown while paused. Subclasses supply fetchDrmData, which runs again when the billing screen
 * started through resultLauncher comes back without a flag that closes the player. The dialog
 * helpers for preview, viewer limit and age limit hand the user to goBilling or finish the
 * activity. fetchVodData loads an item on an IO coroutine and passes on only non-null results.
 */
package tw.com.talrolor.sydavik.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.mediarouter.app.MediaRouteButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.databinding.PlayerBinding
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject

abstract class BasePlayerActivity : BaseActivity<PlayerBinding>() {

    private var mediaRouteMenuItem: MenuItem? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    var castContext: CastContext? = null

    override fun binding(): PlayerBinding {
        return PlayerBinding.inflate(layoutInflater)
    }

    override fun getFragmentContainerId(): Int
        = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without Google Play services the Cast framework can't be created: the player runs locally.
        castContext = try { CastContext.getSharedInstance(this) } catch (e: RuntimeException) { null }
        binding = binding()
        setContentView(binding?.root)
        // FLAG_SECURE blocks screenshots and screen recording and keeps the video off non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Registered in onCreate because result launchers must be registered before the activity
        // is started; every billing launch from goBilling reports back here.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK result with no extras falls through this let and does nothing.
                    result.data?.extras?.let { bundle ->
                        if (bundle.getBoolean("refresh", false)) {
                            fetchDrmData()
                        } else if (bundle.getBoolean("backHome", false)) {
                            // Passes backHome on to whoever opened the player, so the request
                            // keeps travelling back up the chain of screens after this one
                            // finishes.
                            val intent = Intent()
                            intent.putExtra("backHome", true)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else if (bundle.getBoolean("backMember", false)) {
                            val intent = Intent()
                            intent.putExtra("backMember", true)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            // RESULT_OK with none of the known flags simply closes the player.
                            finish()
                        }
                    }
                } else {
                    // Any other result code, including RESULT_CANCELED from backing out of
                    // billing, retries the DRM fetch.
                    fetchDrmData()
                }
            }
        binding?.let { binding ->
            findViewById<AppCompatImageView>(R.id.exo_back).setOnClickListener {
                finish()
            }
            // Both route buttons, the one in the layout and the one in the player controls, are
            // bound to the same Cast framework.
            CastButtonFactory.setUpMediaRouteButton(this, binding.castOutButton)
            CastButtonFactory.setUpMediaRouteButton(this, findViewById<MediaRouteButton>(R.id.exo_cast_button))
        }
    }

    /**
     * If resultLauncher is still null nothing is launched, and any exception from the launch is
     * swallowed.
     */
    fun goBilling() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setClass(this, BillingActivity::class.java)
            resultLauncher?.launch(intent)
        } catch (exception: Exception) {

        }
    }

    abstract fun fetchDrmData()

    override fun onPause() {
        super.onPause()
        // Bars come back while the activity is not in front, and onResume hides them again.
        showSystemUI()
    }

    override fun onResume() {
        super.onResume()
        hideSystemUI()
    }

    fun hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lets the video draw behind the bars; swiping from an edge shows them only briefly.
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Before Android R the same effect needs the legacy flags, with IMMERSIVE_STICKY
            // auto-hiding bars after a swipe.
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
        }
    }

    fun showSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
            window.insetsController?.let {
                it.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
        } else {
            // Keeps the layout flags but drops the hide flags, so the bars reappear without the
            // content being resized.
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the callback so the destroyed activity is no longer held by the registry.
        resultLauncher?.unregister()
        castContext = null
    }

    fun fetchVodData(vodId: String, completion: ((vodItem: VodItemResultObject?) -> Unit)? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            // Checked only once, when the coroutine starts; a later destroy doesn't stop the
            // lookup.
            if (isDestroyed.not()) {
                VodTool.getItem(this@BasePlayerActivity, vodId) {
                    // A null item is dropped here, so completion never receives null despite its
                    // nullable parameter.
                    it?.let { item -> completion?.invoke(item) }
                }
            }
        }
    }

    fun showPreviewDialog() {
        try {
            // Hides the spinner so it isn't left showing behind the dialog.
            dismissLoading()
            val dialog = MaterialDialog(this)
            dialog.show {
                title(R.string.preview_dialog_title)
                message(R.string.preview_dialog_message)
                positiveButton(R.string.preview_view_solution) {
                    goBilling()
                }
                negativeButton(R.string.close) {
                    finish()
                }
                // Backing out or tapping outside closes the player as well, so the preview can't
                // simply be dismissed to keep watching.
                onCancel {
                    finish()
                }
            }
        } catch (exception: Exception) {
            // If the dialog can't be shown, the player closes rather than staying open without the
            // notice.
            finish()
        }
    }

    fun showViewerCheckDialog() {
        try {
            MaterialDialog(this).show {
                message(R.string.error_viewer_check_limit)
                positiveButton(R.string.close)
                // onDismiss runs however the dialog closes, so the player always finishes after
                // this notice.
                onDismiss {
                    finish()
                }
            }
        } catch (exception: Exception) {
            finish()
        }
    }

    fun showRate18Dialog() {
        val dialogTitle = ""
        val dialogMessage = getString(R.string.error_limit_vod)
        val positiveButtonTitle = getString(R.string.preview_view_solution)
        val negativeButtonTitle = getString(R.string.close)
        // Buy opens billing through goBilling; close finishes the player.
        showActionDialog(
            dialogTitle,
            dialogMessage,
            positiveButtonTitle,
            negativeButtonTitle,
            {
                goBilling()
            }, {
                finish()
            }
        )
    }

    fun showLoading() {
        // Both loading helpers do nothing when binding is null.
        binding?.let { binding ->
            binding.playerLoading.visibility = View.VISIBLE
        }
    }

    fun dismissLoading() {
        binding?.let { binding ->
            binding.playerLoading.visibility = View.GONE
        }
    }
}

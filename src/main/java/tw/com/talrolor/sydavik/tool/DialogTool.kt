/*
 * Builds three kinds of modal dialog from one singleton: a two-page payment picker that reports
 * the chosen method through a callback, a full-screen video ad that plays on an ExoPlayer passed
 * in by the caller, and an image ad that closes on tap. The picker keeps its state in local
 * variables (selected option and page) that its click listeners capture, so the same confirm
 * button acts differently on each page. Both ad dialogs poll AdTool every 300 ms on a background
 * coroutine until their config object is non-null, then show on the main thread. The video dialog
 * attaches a Player.Listener when built and removes it, with the view's player, on dismiss.
 */
package tw.com.talrolor.sydavik.tool

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.AdTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.databinding.DialogVideoAdBinding
import tw.com.talrolor.sydavik.databinding.SubsPaySelectDialogBinding

object DialogTool {

    /**
     * These values are what onClick receives, and they match the selectedOption indexes 0 and 1
     * set by the two option layouts.
     */
    const val CREDIT_CARD = 0
    const val GOOGLE_PAY = 1

    /**
     * Tapping an option records it and enables confirm. The first confirm switches to the summary
     * page, and the second calls onClick with the option and dismisses.
     */
    fun showPurchaseDialog(context: Context, selectId: String, limitTimeSale : Boolean, onClick: (Int) -> Unit) {
        val binding = SubsPaySelectDialogBinding.inflate(LayoutInflater.from(context))

        val dialog = Dialog(context).apply {
            setContentView(binding.root)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // The dialog is 95% of the screen width, so 1080 px gives 1026 px; height follows
            // content.
            window?.setLayout(
                (context.resources.displayMetrics.widthPixels * 0.95).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setCancelable(true)
        }

        var selectedOption = -1
        var page = 0
        // The plan must match both the id and the sale flag, and it is nullable, so every later
        // use goes through ?.
        val plan = SubsTool.plans().firstOrNull { it.id == selectId && limitTimeSale == it.isLimitTimeSale }
        binding.dialogTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.option1Price.text = "$" + plan?.price + "元"
        binding.option2Price.text = "$" + plan?.price + "元"
        // During a limited-time sale only option 1 (index 0, credit card) can be chosen, because
        // option 2 is hidden.
        if (limitTimeSale){
            binding.layoutOption1.visibility = View.VISIBLE
            binding.layoutOption2.visibility = View.GONE
        }else{
            binding.layoutOption1.visibility = View.VISIBLE
            binding.layoutOption2.visibility = View.VISIBLE
        }

        // 選項點擊
        binding.layoutOption1.setOnClickListener {
            selectedOption = 0
            binding.layoutOption1.isSelected = true
            binding.layoutOption2.isSelected = false
            binding.confirmButton.isEnabled = true
        }
        binding.layoutOption2.setOnClickListener {
            selectedOption = 1
            binding.layoutOption2.isSelected = true
            binding.layoutOption1.isSelected = false
            binding.confirmButton.isEnabled = true
        }

        // 確定按鈕
        binding.confirmButton.setOnClickListener {
            // On page 0, confirm does nothing until an option is picked, since selectedOption
            // starts at -1.
            if (page == 0 && selectedOption != -1) {
                binding.dialogTitle.text = context.getText(R.string.ticket_confirm_title)
                binding.page2.root.visibility = View.VISIBLE
                binding.page2.page2Description1.text = plan?.name + "$" + plan?.price
                binding.page2.page2Description2.text = plan?.giveInfoAndroid.toString()
                // Index 0 shows the credit card text, and any other index (here 1) shows the
                // in-app purchase text.
                binding.page2.page2Description3.text = context.getText(if (selectedOption == CREDIT_CARD) { R.string.subs_credit_card } else { R.string.subs_iap })
                binding.page1Cl.visibility = View.GONE
                binding.back.visibility = View.VISIBLE
                page = 1
            } else if (page == 1){
                // Only page 1 reaches the callback, and page 1 needs a selection, so onClick only
                // gets 0 or 1.
                onClick.invoke(selectedOption)
                dialog.dismiss()
            }

        }

        binding.xImage.setOnClickListener { dialog.dismiss() }
        // Back keeps selectedOption, so confirm on page 0 moves straight forward again.
        binding.back.setOnClickListener {
            binding.dialogTitle.text = context.getText(R.string.subs_pay_select)
            binding.page2.root.visibility = View.GONE
            binding.page1Cl.visibility = View.VISIBLE
            binding.back.visibility = View.GONE
            page = 0
        }

        dialog.show()
    }

    fun showVideoAdDialog(activity: Activity, player: ExoPlayer) {
        val adList = AdTool.adObject?.ads
        // Seconds before the ad can be skipped; VIP members may skip at once
        var time5 = 5
        // Members listed in vips get a countdown of 0, so the skip button appears on the first
        // tick.
        if (AdTool.adObject?.vips?.contains(LoginTool.memberId()) == true) {
            time5 = 0
        }
        // Nothing is shown when there are no ads or when review mode is on.
        if (adList.isNullOrEmpty() || DeviceTool.isThisVersionInReview()) return
        val adObject = adList.random()
        val scope = CoroutineScope(Dispatchers.Default)
        // Counts againSeconds down once per second while it is at most 300
        scope.launch {
            // A null againSeconds counts as 301, so the loop does not run. For example, "3" is
            // stored as "2" and then "1". The next tick reaches 0, which resets the value to "300"
            // and stops the loop.
            while ((adObject.againSeconds?.toInt() ?: 301) <= 300) {
                val seconds = adObject.againSeconds?.toInt()?.minus(1)
                if ((seconds ?: 0) <= 0) {
                    adObject.againSeconds = "300"
                    cancel()
                    return@launch
                }
                adObject.againSeconds = seconds.toString()
                delay(1000)
            }
        }

        val dialog = Dialog(activity)
        val binding = DialogVideoAdBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Returning true consumes the back key, so the ad can only close when playback ends or
        // when the user skips.
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

        val videoPlayer = dialog.findViewById<PlayerView>(R.id.exoplayer)
        val listener = object : Player.Listener {
            override fun onCues(cueGroup: CueGroup) {

            }

            override fun onPlaybackStateChanged(state: Int) {
                // When the video ends, the dialog closes and the shared player is paused.
                if (state == Player.STATE_ENDED) {
                    dialog.dismiss()
                    player.playWhenReady = false
                }
            }

            // Each change in isPlaying starts a new main-thread loop that ticks once per second
            // while the player is ready, set to play and not suppressed. A remaining time of
            // 65,000 ms shows as "1:05".
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                val scope = CoroutineScope(Dispatchers.Main)
                scope.launch {
                    while (player.playbackState == Player.STATE_READY && player.playWhenReady && player.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
                        val leftTime = (player.duration - player.currentPosition)
                        if (leftTime > 0) {
                            leftTime.let {
                                val min = (it / 1000) / 60
                                val sec = (it / 1000) % 60
                                var secString = ""
                                if (sec < 10) {
                                    secString += "0"
                                }
                                binding.videoTime.text = "${min}:${secString}${sec}"
                            }
                        }
                        // time5 is captured by every loop and drops by one each tick, and paid
                        // members skip the countdown. Once it reaches 0, the label turns into the
                        // skip button.
                        if (time5 > 0 && !LoginTool.isPaidMember() && !LoginTool.isMHPaidMember()) {
                            binding.videoTime5Sec.text = "廣告將在${time5}秒後可略過"
                            time5--
                        } else {
                            binding.videoTime5Sec.text = "略過廣告 ▶\uFE0E|"
                            binding.videoTime5Sec.setOnClickListener {
                                dialog.dismiss()
                                player.playWhenReady = false
                            }
                        }
                        delay(1000)
                    }
                }
            }
        }
        player.addListener(listener)
        // On dismiss the listener and the view's player are detached, so later playback on the
        // caller's player no longer reaches this dialog's views.
        dialog.setOnDismissListener {
            player.removeListener(listener)
            videoPlayer?.player = null
        }
        // This throws if the inflated layout has no exoplayer view.
        videoPlayer!!.player = player
        binding.dialogDetail.setOnClickListener { OpenWebTool.openWeb(activity, adObject.buttonUrl) }
        // Playback starts muted, and each tap flips the volume between 0 and 1 and swaps the icon
        // to match.
        var isVolumeOff = true
        player.volume = 0F
        binding.volume.setOnClickListener {
            binding.volume.setImageResource(if (isVolumeOff) R.drawable.baseline_volume_down_24 else R.drawable.baseline_volume_off_24)
            player.volume = if (isVolumeOff) 1f else 0f
            isVolumeOff = !isVolumeOff
        }
        binding.videoTime5Sec.setBackgroundColor(ColorTool.getColorWithAlpha(Color.BLACK, 0.6f))
        binding.videoTime.setBackgroundColor(ColorTool.getColorWithAlpha(Color.BLACK, 0.6f))
        var mediaItem: MediaItem? = null
        // When m3u8 is null, no media item is set and prepare runs without a new item.
        adObject.m3u8?.let {
            mediaItem = MediaItem.fromUri(it)
        }
        mediaItem?.let {
            player.setMediaItem(it)
        }

        player.prepare()
        // This polls every 300 ms until AdTool.adObject is non-null. It then shows the dialog and
        // sets playWhenReady on the main thread, which starts the onIsPlayingChanged timer loop.
        CoroutineScope(Dispatchers.Default).launch {
            while (AdTool.adObject == null) {
                delay(300)
            }
            withContext(Dispatchers.Main) {
                dialog.show()
                player.playWhenReady = true
            }
        }
    }

    fun showImageDialog(activity: Activity, url: String) {
        // An empty url returns before any dialog is created.
        if (url.isEmpty()) return
        val dialog = Dialog(activity).apply { setContentView(R.layout.dialog_pic_ad) }

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val image = dialog.findViewById<ImageView>(R.id.dialog_image)
        // The image is three quarters of the screen width, so 1080 px gives 810 px. Multiplying
        // before dividing keeps integer precision.
        image.layoutParams.width = activity.resources.displayMetrics.widthPixels * 3 / 4
        val clickTarget = dialog.findViewById<ConstraintLayout>(R.id.dialog_image_layout)
        // A tap anywhere on the layout closes the ad.
        clickTarget.setOnClickListener { dialog.dismiss() }
        dialog.window?.attributes?.windowAnimations = R.style.AdDialogAnimation

        // This waits in the same way for AdTool.adConfigObject, then loads the image and shows the
        // dialog on the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            while (AdTool.adConfigObject == null) {
                delay(300)
            }
            withContext(Dispatchers.Main) {
                ImageTool.loadAdUrl(activity, url, image, ImageTool.ImageType.NONE)
                dialog.show()
            }
        }
    }
}

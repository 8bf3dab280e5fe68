/*
 * Shows one digital item's name and wallpaper image and lets the user save that wallpaper to
 * device storage. The caller sets digitalItem before the view is built. The item is serialized to
 * a JSON string through GsonTool on save and parsed back in onViewRestored, and the view pops
 * itself if no item is present. The download button goes through checkWritePermission, which
 * either asks for storage permission through permissionLauncher or calls downloadWallpaper
 * directly. Each finished save ends in checkIsDownload, which sets the button and mask to match
 * whether the file now exists.
 */
package tw.com.talrolor.sydavik.fragment.member

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.databinding.MemberDigitalDetailBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.DigitalDataResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.PermissionTool
import tw.com.talrolor.sydavik.tool.WallpaperTool

class MemberDigitalDetailFragment:BaseFragment<MemberDigitalDetailBinding>() {

    /**
     * Must be set before onViewCreated runs, either directly or through restored state; if it is
     * null, the fragment pops itself.
     */
    var digitalItem: DigitalDataResultObject?=null
    /**
     * Registered in onViewCreated and unregistered in onDestroyView.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MemberDigitalDetailBinding {
        return MemberDigitalDetailBinding.inflate(inflater,container,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Relies on initActivityLauncher having run in onViewCreated, which happens even when the
        // item is null.
        permissionLauncher.unregister()
    }

    override fun onResume() {
        super.onResume()
        showBackButton(true)
        showTitle(false,"")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showMemberIcon(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val str = GsonTool.objectToString(digitalItem)
        // The key must match the one read in onViewRestored.
        outState.putString("digitalItem",str)
    }

    override fun onViewCreated() {
        // Registered ahead of the null check, so the lateinit launcher exists by the time
        // onDestroyView unregisters it.
        initActivityLauncher()
        if(digitalItem==null){
            popFragment()
            return
        }

        binding?.apply {
            memberDigitalDetailName.text = digitalItem?.name

            ImageTool.loadUrl(this@MemberDigitalDetailFragment,digitalItem?.url,memberDigitalDetailWallpaper,ImageTool.ImageType.NONE)
            // Tapping the image opens it in the full-screen viewer.
            memberDigitalDetailWallpaper.setOnClickListener { ImageTool.showImageViewer(this@MemberDigitalDetailFragment,memberDigitalDetailWallpaper,digitalItem?.url) }
            memberDigitalDetailDownloadButton.setOnClickListener { checkWritePermission() }
        }
        // The button and mask show whether this item's wallpaper is already saved.
        checkIsDownload()
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        savedInstanceState?.apply {
            val str = getString("digitalItem","")
            digitalItem = GsonTool.stringToObject<DigitalDataResultObject>(str)
        }
    }

    /**
     * Checks for a file under the same name that downloadWallpaper saves to, so the two agree as
     * long as wallpaperName is unchanged.
     */
    fun checkIsDownload(){
        binding?.apply {
            if(WallpaperTool.isWallpaperExist(wallpaperName())){
                memberDigitalDetailMask.visibility = View.VISIBLE
                memberDigitalDetailDownloadButton.isEnabled = false
                memberDigitalDetailDownloadButton.setText(R.string.download_complete)
            }else{
                memberDigitalDetailMask.visibility = View.GONE
                memberDigitalDetailDownloadButton.isEnabled = true
                memberDigitalDetailDownloadButton.setText(R.string.download)
            }
        }
    }

    /**
     * The permission is requested only when it is missing and the device runs below Android 10
     * (API 29). For example, on API 30 the download starts even without the grant, and on API 28
     * with the grant it starts at once.
     */
    private fun checkWritePermission(){
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if(!PermissionTool.checkPermission(requireContext(),permission)
            && Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
            permissionLauncher.launch(arrayOf(permission))
        }else{
            downloadWallpaper()
        }
    }

    private fun downloadWallpaper(){
        showLoading()
        val wallpaperName = wallpaperName()
        // The name is taken before the asynchronous image fetch, and a null url becomes an empty
        // string here.
        ImageTool.getBitmap(this,digitalItem?.url ?: ""){
            WallpaperTool.saveWallpaper(requireContext(),it,wallpaperName){ isSuccess ->
                dismissLoading()
                if(isSuccess)
                    MaterialDialog(requireContext()).show {
                        title(R.string.success_save_wallpaper_title)
                        // The success message names the store folder and the file name that was
                        // written.
                        message(text = getString(R.string.success_save_wallpaper_content,WallpaperTool.WallPaper_Store_Folder,wallpaperName))
                        positiveButton(R.string.open_digital){ }
                        negativeButton(R.string.close)
                    }
                else
                    showDialog(message = getString(R.string.error_save_wallpaper))
                checkIsDownload()
            }
        }
    }

    private fun initActivityLauncher(){
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){ permissions ->
            for(input in permissions){
                // Each entry pairs a permission with whether it was granted. A granted write
                // permission resumes the download that checkWritePermission held back, and a
                // refusal shows the empty_permission dialog.
                if(input.key==Manifest.permission.WRITE_EXTERNAL_STORAGE){
                    if(input.value)
                        downloadWallpaper()
                    else
                        showDialog(message = getString(R.string.empty_permission))
                }else if(input.key==Manifest.permission.READ_EXTERNAL_STORAGE){
                    if(input.value)
                        openWallpaper()
                    else
                        showDialog(message = getString(R.string.empty_permission))
                }
            }
        }
    }

    private fun openWallpaper(){
        WallpaperTool.openWallpaperDirectory(this,wallpaperName())
    }

    /**
     * Builds the file name from a formatted string resource and the item name. The same name is
     * used as the existence-check key, the save target and the text in the success dialog.
     */
    private fun wallpaperName() :String{
        return getString(R.string.format_wallpaper_filename, digitalItem?.name)
    }
}

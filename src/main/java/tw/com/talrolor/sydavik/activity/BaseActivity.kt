/*
 * Sets up a screen from a subclass-supplied view binding, sends saved state to one restore hook,
 * and offers helpers that add, swap or pop fragments in a single container through FragmentTool
 * and the support fragment manager. Subclasses supply binding() and getFragmentContainerId(); a
 * container id of 0 makes the add, transit and pop-to-root helpers do nothing. The many empty open
 * methods are per-screen UI hooks for subclasses to override. Dialogs are built with
 * MaterialDialog, either as a one-button notice or as a two-button choice that cannot be
 * cancelled.
 */
package tw.com.talrolor.sydavik.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss

import androidx.appcompat.app.AppCompatActivity

import androidx.viewbinding.ViewBinding

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.tool.FragmentTool


abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it before then throws, as with any unset lateinit property.
     */
    lateinit var binding:T
    var onBackPressListener: (() -> Unit)? = null

    abstract fun binding() : T

    @IdRes abstract fun getFragmentContainerId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate and before setContentView, because the content view is
        // this binding's root.
        binding = binding()
        setContentView(binding.root)
        window.statusBarColor = Color.BLACK
        // With saved state, Android also calls onRestoreInstanceState after onStart, so
        // onRestoreState can run twice for one recreation and overrides should tolerate that.
        savedInstanceState?.let { onRestoreState(it) }
    }

    override fun onRestoreInstanceState(savedInstanceState : Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        onRestoreState(savedInstanceState)
    }

    open fun onRestoreState(savedInstanceState : Bundle) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 增加fragment
     * @param fragment Fragment
     * @param tag String?
     */
    fun addFragment(fragment: Fragment, tag: String? = null) {
        // 沒指定fragmentContainerId則不做任何事
        if (getFragmentContainerId() == 0) return
        FragmentTool.add(supportFragmentManager, getFragmentContainerId(), tag, fragment)
    }

    fun transitFragment(fragment: Fragment, tag: String? = null) {
        if (getFragmentContainerId() == 0) return
        FragmentTool.transit(supportFragmentManager, getFragmentContainerId(), tag, fragment)
    }

    /**
     * 取代現有fragment
     * @param fragment Fragment
     */
    fun replaceFragment(fragment: Fragment): Boolean {
        // Returns the fragment currently shown in the container, or null if it is empty.
        val previousFragment = supportFragmentManager.findFragmentById(getFragmentContainerId())
        // Only the class is compared: if a HomeFragment is shown and another HomeFragment is
        // passed, nothing is replaced and false is returned; an empty container always leads to a
        // replace.
        return if (previousFragment?.javaClass != fragment.javaClass) {
            FragmentTool.replace(supportFragmentManager, getFragmentContainerId(), fragment)
            true
        } else false
    }

    /** 跳回根fragment */
    fun popToRootFragment() {
        // 沒指定fragmentContainerId則不做任何事
        if (getFragmentContainerId() == 0) return
        FragmentTool.popToRoot(supportFragmentManager)
    }

    /** 清空fragment */
    fun clearBackStack() {
        // Each synchronous pop lowers the entry count by one, so the loop ends once the back stack
        // is empty.
        while (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the system back button; the returned value still
            // comes from the superclass.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /** 顯示標題 */
    open fun showTitle(show: Boolean, content: String) {
    }

    /** 顯示logo */
    open fun showLogo(logo: MainActivity.MainLogo) {
    }

    /** 顯示工具列 */
    open fun showToolbar(isVisible: Boolean) {
    }

    /** 顯示會員icon */
    open fun showMemberIcon(isVisible: Boolean) {
    }

    /** 顯示返回按鈕 */
    open fun showBackButton(isVisible: Boolean) {
    }

    /** 顯示頭像 */
    open fun showHead(isVisible: Boolean, url: String, listener: (() -> Unit)?) {
    }

    /** 切換主要Tab */
    open fun changeTab(tab: MainActivity.MainTab) {
    }

    /** 切換底部導覽欄狀態 */
    open fun showBottomTab(isVisible: Boolean) {
    }

    /** 更新側邊選單 */
    open fun updateSideMenu() {
    }

    /** 前往其他頁面 */
    open fun goToPage(channelId: String, itemId: String) {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the side menu shows
        // current data whenever the screen returns.
        updateSideMenu()
    }

    private fun showDialog(
        title: String,
        content: String,
        close: String,
        listener: (() -> Unit)? = null
    ) {
        val dialog = MaterialDialog(this)
        dialog.title(text = title)
        // Blank content, such as only spaces, leaves out the message so the dialog shows just the
        // title and the button.
        if (!content.isBlank()) dialog.message(text = content)
        dialog.positiveButton(text = close)
        // The listener fires on any dismissal, whether by the button, the back key or a tap
        // outside, not only on the button press.
        dialog.onDismiss {
            runOnUiThread {
                listener?.invoke()
            }
        }
        dialog.show()
    }

    /** 顯示網路錯誤訊息 */
    fun showNetworkErrorDialog(listener: (() -> Unit)? = null) {
        val title = getString(R.string.error_network)
        val content = getString(R.string.error_network_content)
        val close = getString(R.string.close)
        showDialog(title, content, close, listener)
    }

    /** 顯示資料錯誤訊息 */
    fun showDataErrorDialog(listener: (() -> Unit)? = null) {
        val title = getString(R.string.error_data_parsing)
        val content = getString(R.string.error_data_parsing_content)
        val close = getString(R.string.close)
        showDialog(title, content, close, listener)
    }

    /** 顯示一般錯誤訊息 */
    fun showNormalErrorDialog(content: String, listener: (() -> Unit)? = null) {
        val title = getString(R.string.error)
        val confirm = getString(R.string.confirm)
        showDialog(title, content, confirm, listener)
    }

    /** 顯示成功訊息 */
    fun showSuccessDialog(title: String = getString(R.string.success), content: String = "", listener: (() -> Unit)? = null) {
        val confirm = getString(R.string.confirm)
        showDialog(title, content, confirm, listener)
    }

    /** 顯示確認對話框 */
    fun showActionDialog(
        title: String,
        content: String,
        confirmText: String = getString(R.string.confirm),
        cancelText: String = getString(R.string.cancel),
        positiveListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null
    ) {
        val dialog = MaterialDialog(this)
        dialog.title(text = title)
        if (!content.isBlank()) dialog.message(text = content)
        // Outside taps and the back key are both turned off, so the dialog closes only through one
        // of its two buttons, and each button runs its own listener.
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)
        dialog.positiveButton(text = confirmText) { positiveListener?.invoke() }
        dialog.negativeButton(text = cancelText) { negativeListener?.invoke() }
        dialog.show()
    }

}

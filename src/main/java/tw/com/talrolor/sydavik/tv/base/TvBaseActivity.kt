/*
 * Base for TV activities that show a view binding and swap fragments in one container. Subclasses
 * supply the binding and the container id. onCreate sets the binding's root as content, and the
 * fragment helpers pass the container id to FragmentTool.
 */
package tw.com.talrolor.sydavik.tv.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import tw.com.talrolor.sydavik.tool.FragmentTool

abstract class TvBaseActivity<T: ViewBinding> : FragmentActivity() {

    abstract fun binding(): T?

    var binding: T? = null

    @IdRes
    abstract fun getFragmentContainerId(): Int

    fun replaceFragment(fragment: Fragment) {
        val fm = getSupportFragmentManager()
        FragmentTool.replace(fm, getFragmentContainerId(), fragment)
    }

    fun transitFragment(fragment: Fragment, tag: String? = null) {
        val fm = getSupportFragmentManager()
        FragmentTool.transit(fm, getFragmentContainerId(), tag, fragment)
    }

    fun popToRootFragment() {
        val fm = getSupportFragmentManager()
        FragmentTool.popToRoot(fm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = binding()
        setContentView(binding?.root)

        // onRestoreState runs here and again from onRestoreInstanceState, so on recreation it is
        // called twice and overrides should tolerate that.
        savedInstanceState?.run {
            onRestoreState(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that the destroyed activity's views are not held.
        binding = null
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        onRestoreState(savedInstanceState)
    }

    @CallSuper
    open fun onRestoreState(savedInstanceState: Bundle) {

    }
}

/*
 * Abstract base for bottom-bar pages, whose onResume only calls the superclass.
 */
package tw.com.talrolor.sydavik.fragment;

import androidx.viewbinding.ViewBinding;

/**
 * 底部導覽列頁面的基底 Fragment
 */
public abstract class BottomBarFragment<T extends ViewBinding> extends BaseFragment<T> {
    // --  生命週期  --
    @Override public void onResume() {
        super.onResume();
    }
    // --  生命週期  --
}

/*
 * Lists category tags vertically as a top-level screen, with the bottom tab and member icon shown
 * and no back button. CategoryTagsAdapter reports a tapped category with its ids, and
 * onClickCategory opens a CategoryFragment preset with both. A search action in the options menu
 * opens SearchFragment.
 */
package tw.com.talrolor.sydavik.fragment.vod

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.adapter.vod.CategoryTagsAdapter
import tw.com.talrolor.sydavik.databinding.RecyclerViewBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment

class CategoryTagsFragment: BaseFragment<RecyclerViewBinding>() {

    private lateinit var adapter: CategoryTagsAdapter

    /**
     * Passes the same ids list object to the new fragment rather than a copy.
     */
    private fun onClickCategory(category: String, ids: ArrayList<String>) = transitFragment(CategoryFragment().apply { this.category = category; this.ids = ids })

    /**
     * The item id Menu.FIRST + 2 must match the id checked in onOptionsItemSelected, or the search
     * tap goes unhandled.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menu.add(Menu.NONE, Menu.FIRST + 2, 0, R.string.search)
            .setIcon(R.drawable.search_icon)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    /**
     * The search item is acted on here, yet the method still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            Menu.FIRST + 2 -> transitFragment(SearchFragment())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        showBackButton(false)
        showTitle(false, getString(R.string.bottom_tab_category))
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(true)
        showMemberIcon(true)
    }

    override fun onViewCreated() {
        // The menu is requested before the binding check, so the search action appears even when
        // the view is absent.
        setHasOptionsMenu(true)

        binding?:return

        val linearLayoutManager = LinearLayoutManager(requireContext()).apply { this.orientation = RecyclerView.VERTICAL }
        binding?.recyclerView?.layoutManager = linearLayoutManager

        adapter = CategoryTagsAdapter().apply { this.onClickCategoryListener = ::onClickCategory }
        binding?.recyclerView?.adapter = adapter
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?) = RecyclerViewBinding.inflate(inflater, container, false)
}

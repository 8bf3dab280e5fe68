/*
 * Shows a five-column leanback grid with two cards, login and register, and opens
 * TvMemberLoginActivity in login or register mode when one is clicked. onCreate wires the
 * listeners, builds the adapter, fills it and runs the entrance transition. The grid items are the
 * localized strings themselves, so both the click handler and TvMemberItemPresenter tell cards
 * apart by comparing against getString results. On every resume, if LoginTool reports a logged-in
 * user, the hosting activity is sent back.
 */
package tw.com.talrolor.sydavik.tv.member

import android.content.Intent
import android.os.Bundle

import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool

class TvMemberFragment : VerticalGridSupportFragment(), BrowseSupportFragment.MainFragmentAdapterProvider, OnItemViewSelectedListener, OnItemViewClickedListener {

    private lateinit var rowsAdapter: ArrayObjectAdapter
    private var mainFragmentAdapter: BrowseSupportFragment.MainFragmentAdapter<*>? = null
    /**
     * Resolved lazily against the fragment's activity, first touched in onCreate where the
     * background drawable is cleared.
     */
    private val bm by lazy { BackgroundManager.getInstance(activity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bm.setDrawable(null)
        setOnItemViewSelectedListener(this)
        onItemViewClickedListener = this
        // setupRowAdapter must run before loadRow, because loadRow adds to the lateinit
        // rowsAdapter and would throw if it were not yet assigned.
        setupRowAdapter()
        prepareEntranceTransition()
        loadRow()
        // Any exception from building or using the main fragment adapter is ignored, so
        // startEntranceTransition still runs.
        try {
            getMainFragmentAdapter().setEntranceTransitionState(true)
        } catch (e: Exception) {}
        startEntranceTransition()
    }

    override fun onResume() {
        super.onResume()
        // 已登入時直接離開會員頁
        this.view?.post {
            if (LoginTool.isLogin())
                activity?.onBackPressed()
        }
    }

    private fun setupRowAdapter() {
        val gridPre = VerticalGridPresenter()
        gridPre.setNumberOfColumns(5)
        gridPresenter = gridPre
        val presenter = TvMemberItemPresenter(this)
        rowsAdapter = ArrayObjectAdapter(presenter)
        adapter = rowsAdapter
    }

    /**
     * Created on the first request and reused afterwards, so every caller gets the same instance.
     */
    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> {
        if (this.mainFragmentAdapter == null)
            this.mainFragmentAdapter = BrowseSupportFragment.MainFragmentAdapter(this)
        return this.mainFragmentAdapter!!
    }

    /**
     * Selection has no effect; only clicks are handled.
     */
    override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {

    }

    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        // Items are compared by string equality, and any other item is ignored. The isRegister
        // extra picks which guided step TvMemberLoginActivity adds as its root.
        if (item == getString(R.string.login)) {
            Intent(Intent.ACTION_VIEW).apply {
                this.setClass(requireContext(), TvMemberLoginActivity::class.java)
                this.putExtra("isRegister", false)
            }.also { startActivity(it) }
        }
        else if (item == getString(R.string.register)) {
            Intent(Intent.ACTION_VIEW).apply {
                this.setClass(requireContext(), TvMemberLoginActivity::class.java)
                this.putExtra("isRegister", true)
            }.also { startActivity(it) }
        }
    }

    private fun loadRow() {
        // Add order sets grid position: login first, register second.
        rowsAdapter.add(getString(R.string.login))
        rowsAdapter.add(getString(R.string.register))
    }
}

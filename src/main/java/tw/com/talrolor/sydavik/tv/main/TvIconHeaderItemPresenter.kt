/*
 * Draws row headers in the Leanback browse sidebar and fades each header with its selection level.
 * Every header inflates icon_header_item, binds its label to the row's header name and picks icon
 * or label by that name. The header's alpha moves from 0.5 when unselected up to full opacity when
 * selected.
 */
package tw.com.talrolor.sydavik.tv.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter
import androidx.leanback.widget.Row

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.databinding.IconHeaderItemBinding

class TvIconHeaderItemPresenter : RowHeaderPresenter() {
    /**
     * Alpha for a fully unselected header; the selected header always reaches 1.
     */
    private var mUnselectedAlpha: Float = 0.5f

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.icon_header_item, null)
        // New headers start dimmed until onSelectLevelChanged reports their real level.
        view.alpha = mUnselectedAlpha
        return RowHeaderPresenter.ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // Items that are not a Row leave the view as last bound.
        if(item !is Row)
            return

        val ihib = IconHeaderItemBinding.bind(viewHolder.view)

        val headerItem = item.headerItem
        ihib.headerLabel.text = headerItem.name
        // Only the "首頁" header shows the icon instead of its text; every other name shows the
        // label and hides the icon.
        when(headerItem.name) {
            "首頁" -> {
                ihib.headerIcon.visibility = View.VISIBLE
                ihib.headerLabel.visibility = View.GONE
            }
            "會員" -> {
                ihib.headerIcon.visibility = View.GONE
                ihib.headerLabel.visibility = View.VISIBLE
            }
            else -> {
                ihib.headerIcon.visibility = View.GONE
                ihib.headerLabel.visibility = View.VISIBLE
            }
        }
    }

    override fun onSelectLevelChanged(holder: RowHeaderPresenter.ViewHolder) {
        // Linear blend from mUnselectedAlpha to 1; a selectLevel of 0.4 gives 0.5 + 0.4*0.5 = 0.7.
        holder.view.alpha = mUnselectedAlpha +  holder.selectLevel * (1f - mUnselectedAlpha)
    }
}

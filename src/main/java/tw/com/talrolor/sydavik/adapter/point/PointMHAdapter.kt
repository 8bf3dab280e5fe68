/*
 * Fills point_item rows in a RecyclerView from a list of PointPerkResultObject, picking the icon,
 * title and body text by each item's type. Rows of type "gift_get" use a bundled drawable; all
 * other types load their icon URL through ImageTool. Rows of type "gpp_app" take their hint from a
 * Firebase banner. Taps report a type string to onClickMHListener.
 */
package tw.com.talrolor.sydavik.adapter.point

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.databinding.PointItemBinding
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition
import tw.com.talrolor.sydavik.gson.point.PointPerkResultObject
import tw.com.talrolor.sydavik.tool.ImageTool

class PointMHAdapter(
	private val fragment: Fragment
) : RecyclerView.Adapter<PointMHAdapter.ViewHolder>() {

	class ViewHolder(val binding: PointItemBinding) : RecyclerView.ViewHolder(binding.root)

	/**
	 * Assigning a new list does not refresh the view; getItemCount and binding read this list
	 * directly.
	 */
	var data = listOf<PointPerkResultObject>()
	/**
	 * Tapping a row does nothing while this is null. It is read at tap time, so it can be set
	 * after binding.
	 */
	var onClickMHListener: ((String) -> Unit)? = null

	override fun getItemCount(): Int = data.size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = data[position]
		val binding = holder.binding
		// Type "gpp_app" gets a fixed title. Any unknown or null type falls to the else branch.
		when (item.type) {
			"gift_get" -> {
				binding.pointMhImage.setImageResource(R.drawable.gift_get)
				binding.pointMhTitleText.setText(item.name)
				binding.pointMhContextText.setText(item.text)
			}

			"gpp_app" -> {
				ImageTool.loadUrl(fragment, item.icon, binding.pointMhImage, ImageTool.ImageType.VERTICAL)
				binding.pointMhTitleText.setText("Magic Hour 每日簽到贈點")
				// The hint comes from the first MEMBER_MH banner. If there is none, the text is
				// set to null.
				val bannerMHCheckin = FirebaseBannerTool.getBanner(FirebaseBannerPosition.MEMBER_MH)
				binding.pointMhContextText.setText(bannerMHCheckin.firstOrNull()?.check_in_hint)
			}

			else -> {
				ImageTool.loadUrl(fragment, item.icon, binding.pointMhImage, ImageTool.ImageType.VERTICAL)
				binding.pointMhTitleText.setText(item.name)
				binding.pointMhContextText.setText(item.text)
			}
		}
		holder.binding.pointMhItemLayout.setOnClickListener {
			val action = onClickMHListener ?: return@setOnClickListener
			// The app item is reported as "point"
			val type = if (item.type == "gpp_app") "point" else item.type ?: ""
			action.invoke(type)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = PointItemBinding.inflate(LayoutInflater.from(fragment.context), parent, false)
		// 動態設置寬高
		val width = (fragment.resources.displayMetrics.widthPixels * 0.15).toInt()
		binding.pointMhImage.layoutParams.width = width
		binding.pointMhImage.layoutParams.height = width

		return ViewHolder(binding)
	}

}

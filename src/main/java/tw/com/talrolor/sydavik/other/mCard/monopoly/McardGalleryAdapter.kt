/*
 * Declares only the view holder for a gallery item, and the outer class itself has no adapter
 * logic. The holder looks up its views once, when it is created. These are the cover image, the
 * mask overlay, the check mark, the release and title texts, and an info layout holding a point
 * value. Binding code can then set them directly through these fields instead of searching the
 * item view again for each row.
 */
package tw.com.talrolor.sydavik.other.mCard.monopoly

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tw.com.talrolor.sydavik.R

class McardGalleryAdapter {
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: AppCompatImageView = itemView.findViewById(R.id.mcard_gallery_item_cover)
        val mask: View = itemView.findViewById(R.id.mcard_gallery_item_mask)
        val check: AppCompatImageView = itemView.findViewById(R.id.mcard_gallery_item_check)
        val release: AppCompatTextView = itemView.findViewById(R.id.mcard_gallery_item_release)
        val title: AppCompatTextView = itemView.findViewById(R.id.mcard_gallery_item_title)
        val infoLayout: ConstraintLayout = itemView.findViewById(R.id.mcard_gallery_item_info_layout)
        val point: AppCompatTextView = itemView.findViewById(R.id.mcard_gallery_item_info_value_point)
    }
}

/*
 * Holds an Int image, a title and a context string for one item.
 */
package tw.com.talrolor.sydavik.adapter.point

data class ItemData(
    val image: Int,
    val title: String,
    val context: String
)

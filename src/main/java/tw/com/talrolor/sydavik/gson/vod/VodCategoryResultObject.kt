/*
 * Gson model pairing a category name with its nullable movie list.
 */
package tw.com.talrolor.sydavik.gson.vod

import java.util.ArrayList

data class VodCategoryResultObject(
    val name: String?,
    val movies: ArrayList<VodMovieItemResultObject>?
)

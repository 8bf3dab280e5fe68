/*
 * Pairs a category name with its list of VOD movie items, either of which may be null.
 */
package tw.com.talrolor.sydavik.gson.youtube

import tw.com.talrolor.sydavik.gson.vod.VodMovieItemResultObject

data class YTCategoryResultObject(
    val name: String?,
    val movies: ArrayList<VodMovieItemResultObject>?,
)

/*
 * Top-level point response that bundles its list sections with member, check and status data; any
 * section may be null when the JSON lacks it.
 */
package tw.com.talrolor.sydavik.gson.point

data class PointResultObject(
    val banners: List<ActionBannerResultObject>?,
    val missions: List<PointMissionResultObject>?,
    val data: List<PointDataResultObject>?,
    val movies: List<PointMovieResultObject>?,
    val member: PointMemberResultObject?,
    val message: String?,
    val status: String?,
    val gifts: List<PointGiftResultObject>?,
    val perks: List<PointPerkResultObject>?,
    val checks: PointCheckResultObject?
) {

    /**
     * Success means status exactly "200"; null fails.
     */
    val isSuccess: Boolean
        get() = status == "200"

}

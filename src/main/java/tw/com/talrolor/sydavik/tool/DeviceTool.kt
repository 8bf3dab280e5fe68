/*
 * Reports whether this build's fixed version matches the review_version of the first MEMBER
 * banner. A missing banner gives false.
 */
package tw.com.talrolor.sydavik.tool

import tw.com.talrolor.sydavik.data.FirebaseBannerTool
import tw.com.talrolor.sydavik.gson.FirebaseBannerPosition

object DeviceTool {
    fun isThisVersionInReview(): Boolean {
        return FirebaseBannerTool.getBanner(FirebaseBannerPosition.MEMBER)?.firstOrNull()?.review_version == versionName()
    }

    fun versionName(): String {
        return "3.15.0"
    }
}

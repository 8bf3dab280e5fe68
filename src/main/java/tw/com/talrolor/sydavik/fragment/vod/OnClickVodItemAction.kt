/*
 * Lambda that forwards a clicked VOD item to the fragment's onClickVod.
 */
package tw.com.talrolor.sydavik.fragment.vod

import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject

val runOnClickVodItem: (VodDetailFragment.(item: VodItemResultObject) -> Unit) = { vodItem ->
    onClickVod(vodItem)
}

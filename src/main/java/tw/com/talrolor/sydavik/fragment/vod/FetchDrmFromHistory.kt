/*
 * Lambda that starts the DRM fetch at the history's resume position.
 */
package tw.com.talrolor.sydavik.fragment.vod

import tw.com.talrolor.sydavik.gson.HistoryObject

val fetchDrmFromHistory: VodDetailFragment.(history: HistoryObject) -> Unit = { history ->
    fetchDrmData(history.resumePosition)
}

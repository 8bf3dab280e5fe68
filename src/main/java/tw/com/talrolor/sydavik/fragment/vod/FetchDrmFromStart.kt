/*
 * Lambda that starts the DRM fetch at position zero, the beginning.
 */
package tw.com.talrolor.sydavik.fragment.vod

val fetchDrmFromStart: VodDetailFragment.() -> Unit = {
    fetchDrmData(0L)
}

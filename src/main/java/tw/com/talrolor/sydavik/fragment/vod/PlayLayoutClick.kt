/*
 * Simulates a tap on the play layout; does nothing without a binding.
 */
package tw.com.talrolor.sydavik.fragment.vod

val clickVodDetailPlayLayout: VodDetailFragment.() -> Unit = { binding?.vodDetailPlayLayout?.performClick() }

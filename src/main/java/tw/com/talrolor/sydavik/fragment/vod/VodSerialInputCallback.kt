/*
 * Builds a serial request from the dialog text, the member id and the current item's id (empty
 * when no item is set), then passes it to performVodSerial.
 */
package tw.com.talrolor.sydavik.fragment.vod

import com.afollestad.materialdialogs.MaterialDialog
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.gson.vod.VodSerialRequestObject

internal class VodSerialInputCallback(private val fragment: VodDetailFragment) : (MaterialDialog, CharSequence) -> Unit {
  override fun invoke(dialog: MaterialDialog, text: CharSequence) {
    val serialParameterObject = VodSerialRequestObject(text.toString(), LoginTool.memberId(), fragment.vodItem?.id ?: "")
    fragment.performVodSerial(serialParameterObject)
  }
}

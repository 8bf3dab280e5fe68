/*
 * Forwards a click to one of two DialogTool handlers, passing on the shared dialog reference, the
 * binding and the clicked view.
 */
package tw.com.talrolor.sydavik.tool

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref
import tw.com.talrolor.sydavik.databinding.SubsPaySelectDialogBinding

/**
 * Click listener that forwards to one of DialogTool's handlers, chosen by kind.
 */
class DialogButtonClickListener(
    val dialogRef: Ref.ObjectRef<Dialog>,
    val binding: SubsPaySelectDialogBinding,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kind 0 picks the first option; any other value picks the second.
        when (kind) {
            0 -> DialogTool.onOption1Click(dialogRef, binding, view)
            else -> DialogTool.onOption2Click(dialogRef, binding, view)
        }
    }

}

/*
 * Turns an EditText into a tap-only picker. A tap opens a MaterialDialog list, built from either a
 * string-array resource or the items list, in single or multi choice mode. The dialog callback
 * stores the chosen index or indices and the chosen text. setContent then writes them into the
 * field and notifies onSelectionChangeListener. The stored indices are passed back as the initial
 * selection, so reopening the dialog shows the last choice.
 */
package tw.com.talrolor.sydavik.custom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import tw.com.talrolor.sydavik.R

class SelectionView : AppCompatEditText {
    /**
     * selection and selectionIndex serve single-choice mode; selections and selectionsIndices
     * serve multi-choice mode.
     */
    private var selection: CharSequence = ""
    private var selections: List<CharSequence> = listOf()
    private var selectionIndex: Int = 0
    private var selectionsIndices: IntArray = intArrayOf()

    var selectionTitle: String = ""
    var multiChoice: Boolean = false
    /**
     * A nonzero resource id takes precedence over items when both are set.
     */
    var dataResId: Int = 0
    var items: List<String> = listOf()
    var onSelectionChangeListener: ((String) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context, null)

    /**
     * With focus disabled the field cannot take typed input, and taps reach performClick directly.
     */
    init {
        isFocusable = false
        isLongClickable = false
        isFocusableInTouchMode = false
    }

    override fun performClick(): Boolean {
        // With no resource id and an empty list, no dialog is shown, but the click is still passed
        // on to super.
        if (dataResId != 0 || items.isNotEmpty()) {
            val dialog = MaterialDialog(context)

            // Multi-choice dialogs are built with allowEmptySelection false, so a confirmed multi
            // selection holds at least one item.
            if (multiChoice && dataResId != 0){
                dialog.listItemsMultiChoice (
                    res = dataResId,
                    items = null,
                    initialSelection = selectionsIndices,
                    allowEmptySelection = false
                ) { dialog, indices, selections ->
                    multiChoice(dialog, indices, selections)
                }
            } else if (multiChoice){
                dialog.listItemsMultiChoice (
                    res = null,
                    items = items,
                    initialSelection = selectionsIndices,
                    allowEmptySelection = false
                ) { dialog, indices, selections ->
                    multiChoice(dialog, indices, selections)
                }
            } else {
                if (dataResId != 0) {
                    dialog.listItemsSingleChoice (
                        res = dataResId,
                        items = null,
                        initialSelection = selectionIndex,
                        selection = { dialog, index, text ->
                            singleChoice(dialog, index, text)
                        }
                    )
                } else {
                    dialog.listItemsSingleChoice (
                        res = null,
                        items = items,
                        initialSelection = selectionIndex,
                        selection = { dialog, index, text ->
                            singleChoice(dialog, index, text)
                        }
                    )
                }
            }
            dialog.title(text = selectionTitle)
            dialog.positiveButton(R.string.confirm)
            dialog.negativeButton(R.string.cancel)
            dialog.show()
        }
        return super.performClick()
    }

    private fun multiChoice(dialog: MaterialDialog, selectionsIndices: IntArray, selections: List<CharSequence>) {
        this.selectionsIndices = selectionsIndices
        this.selections = selections
        setContent()
    }

    private fun singleChoice(dialog: MaterialDialog, selectionIndex: Int, selection: CharSequence) {
        this.selectionIndex = selectionIndex
        this.selection = selection
        setContent()
    }

    /**
     * Multi mode joins the selections with commas, so ["A","B","C"] becomes "A,B,C"; single mode
     * skips setText when the index is -1. The listener receives the field's current text on every
     * call, even when it did not change.
     */
    private fun setContent() {
        if (multiChoice) {
            var content: CharSequence = ""
            selections.forEach {
                content = content.toString() + if (!TextUtils.isEmpty(content)) "," + it else it
            }
            setText(content)
        } else if (selectionIndex != -1){
            setText(selection)
        }
        onSelectionChangeListener?.invoke(text.toString())
    }

    /**
     * Replaces items with the decimal strings from start through end inclusive, so 1 and 3 give
     * "1", "2", "3". A start greater than end yields an empty list, and the field then opens no
     * dialog unless dataResId is set.
     */
    fun setNumberPicker(start: Int, end: Int) {
        val list = mutableListOf<String>()
        for (index in start..end) {
            list.add(index.toString())
        }
        this.items = list.toList()
    }
}

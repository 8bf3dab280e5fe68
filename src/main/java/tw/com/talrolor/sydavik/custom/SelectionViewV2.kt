/*
 * Turns a Material text field into a read-only picker. Tapping the inner edit text opens a
 * MaterialDialog that lists a string-array resource or a given list, in single-choice or
 * multi-choice mode. The dialog callback stores the picked indices and texts, which also become
 * the preselection the next time the dialog opens. setContent then writes those texts into the
 * field and passes the new text to onTextContentChangeListener.
 */
package tw.com.talrolor.sydavik.custom

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import tw.com.talrolor.sydavik.R

class SelectionViewV2 : TextInputLayout {

    /**
     * This is created on first access, which happens in the constructor's addView, so each
     * instance holds this one child edit text.
     */
    val textInputEditText: TextInputEditText by lazy { TextInputEditText(context) }

    var onTextContentChangeListener: ((String) -> Unit)? = null
    var dataResId: Int = 0
    var items: List<String>? = null
    var selectionTitle: String = ""
    var multiChoice = false

    private var selectionsIndices: IntArray = intArrayOf()
    private var selections: List<CharSequence> = emptyList()
    private var selectionIndex: Int = 0
    private var selection: CharSequence = ""

    constructor(context: Context) : super(context) {
        addView(textInputEditText)
        // Both views are made non-focusable, and the edit text is also not long-clickable, so a
        // tap goes to the click listener instead of opening the keyboard or text selection.
        isFocusable = false
        textInputEditText.isFocusable = false
        textInputEditText.isLongClickable = false
        textInputEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color))
        textInputEditText.setOnClickListener {
            onClick()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addView(textInputEditText)
        isFocusable = false
        textInputEditText.isFocusable = false
        textInputEditText.isLongClickable = false
        textInputEditText.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color))
        textInputEditText.setOnClickListener {
            onClick()
        }
    }

    private fun onClick() {
        // With dataResId at 0 and items null, a tap does nothing; takeIf below turns a 0 resource
        // into null for the dialog.
        if (dataResId != 0 || items != null) {
            val dialog = MaterialDialog(context)
            if (multiChoice) {
                dialog.listItemsMultiChoice(
                    res = dataResId.takeIf { it != 0 },
                    items = items,
                    initialSelection = selectionsIndices
                ) { _, index, text ->
                    selectionsIndices = index
                    selections = text
                    setContent()
                }
            } else {
                dialog.listItemsSingleChoice(
                    res = dataResId.takeIf { it != 0 },
                    items = items,
                    initialSelection = selectionIndex
                ) { _, index, text ->
                    selectionIndex = index
                    selection = text
                    setContent()
                }
            }
            dialog.title(text = selectionTitle)
                .positiveButton(R.string.confirm)
                .negativeButton(R.string.cancel)
            dialog.show()
        }
    }

    private fun setContent() {
        if (multiChoice) {
            // Join the chosen items with ", "
            var content = ""
            // For example, ["A", "B", "C"] becomes "A, B, C". No separator is added while content
            // is still empty, so an empty first item means the next item gets no leading comma.
            selections.forEach { text ->
                if (TextUtils.isEmpty(content).not()) {
                    content += ", $text"
                } else {
                    content += text
                }
            }
            textInputEditText.setText(content)
        } else {
            // In single-choice mode, the field is overwritten only for a real index, but the
            // listener below still fires with the current text.
            if (selectionIndex != -1) {
                textInputEditText.setText(selection)
            }
        }
        onTextContentChangeListener?.invoke(textInputEditText.text.toString())
    }

    /**
     * These accessors act directly on the edit text, so they neither change the stored selection
     * that preselects the dialog nor call onTextContentChangeListener.
     */
    fun getText(): Editable? {
        return textInputEditText.text
    }

    fun setText(text: String?) {
        textInputEditText.setText(text)
    }

    fun setText(resId: Int) {
        textInputEditText.setText(resId)
    }
}

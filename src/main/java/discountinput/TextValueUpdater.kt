/*
 * Copies the state's input into the text field's value when the two differ and places the cursor
 * at the end. Content runs it from an effect keyed on that input.
 */
package discountinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import discountstate.DiscountInputState

class TextValueUpdater(
    private val state: DiscountInputState,
    private val textState: MutableState<TextFieldValue>,
) : (() -> Unit) {
    override fun invoke() {
        // Checking first keeps the current value, including the user's cursor, whenever the text
        // already matches.
        if (textState.value.annotatedString.text != state.input) {
            val string = state.input
            // Cursor is placed at the end of the new text
            val selection = TextRange(string.length, string.length)
            textState.value = TextFieldValue(string, selection)
        }
        return
    }
}

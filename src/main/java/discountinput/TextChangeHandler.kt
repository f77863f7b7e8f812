package discountinput

import app.ui.action2.ActionDispatcher
import androidx.compose.ui.text.input.TextFieldValue
import discountaction.DiscountInputAction

class TextChangeHandler(
    private val listener: ActionDispatcher,
) : (TextFieldValue) -> Unit {
    /**
     * Nothing here writes the field itself. For example, "123" and "1a" are dispatched, while "1",
     * "12a" and "12345" are dropped.
     */
    override fun invoke(newTfValue: TextFieldValue) {
        val quartersNumber = newTfValue.annotatedString.text
        val tooShort = quartersNumber.length < 2
        val iTooHigh = quartersNumber.length > 4
        val iOnlyDigits = quartersNumber.lastOrNull()?.isDigit() == true || quartersNumber.length == 2
        // Only values of two to four characters ending in a digit (or of exactly two characters) are forwarded
        if (!tooShort && iOnlyDigits && !iTooHigh) {
            listener.dispatch(DiscountInputAction.InputChanged(quartersNumber))
        }
        return
    }
}

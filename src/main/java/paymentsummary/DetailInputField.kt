package paymentsummary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.ui.textfield.TextInput

/**
 * A typed detail: its value, its placeholder as the hint, its error under the field, and the
 * keyboard its detail asks for.
 */
@Composable
internal fun DetailInputField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    error: String?,
    placeholder: String?,
    keyboardType: KeyboardType,
) {
    TextInput(
        modifier = modifier,
        text = value,
        onTextChanged = onValueChange,
        isError = error != null,
        hint = placeholder,
        supportingText = error,
        keyboardType = keyboardType,
    )
}

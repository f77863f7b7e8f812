/*
 * Wraps a shared text field component as a single-line text input of at most 50 characters, with a
 * transparent background, no indicator lines, and a themed label, cursor and corner radius.
 * Pressing the keyboard's Next key moves focus downward, so a column of these fields can be filled
 * in one after another.
 */
package app.debt.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material.TextFieldDefaults
import app.personalid.TextFieldComponent
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
@Composable
fun LabeledTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    isError: Boolean,
    trailingIcon: @Composable () -> Unit,
    onTextChanged: (String) -> Unit,
) {
    // Despite its name this holds the focus manager; it is read during composition so that the
    // onNext callback can use it later.
    val keyboardController = LocalFocusManager.current

    // The value comes only from the caller, and edits are only forwarded through onTextChanged, so
    // the caller must store each change and pass it back as value.
    TextFieldComponent(
        modifier = modifier,
        label = label,
        value = value,
        onValueChange = { onTextChanged(it) },
        isError = isError,
        trailingIcon = trailingIcon,
        supportingText = null,
        keyboardOptions = KeyboardOptions(
            autoCorrect = true,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                keyboardController.moveFocus(FocusDirection.Down)
            }
        ),
        singleLine = true,
        shape = RoundedCornerShape(LocalSizes.current.corners.small),
        colors = TextFieldDefaults.textFieldColors(
            textColor = LocalColors.current.text.primary,
            placeholderColor = LocalColors.current.text.hint,
            focusedLabelColor = LocalColors.current.text.primary,
            cursorColor = LocalColors.current.brand.primary,
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        maxLength = 50,
    )
}

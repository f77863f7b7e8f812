/*
 * Puts a secondary-coloured label above the app's phone number input component and passes the
 * value, change callback and keyboard action straight through; the error text reaches the
 * component only while isError is set.
 */
package phoneinput

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.personalid.PhoneNumberInputComponent
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography

/**
 * A labelled phone number field over the app's phone number input; [error] shows under it, and the
 * keyboard's [imeAction] calls [onImeAction].
 */
@Composable
fun PhoneNumberInput(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    error: String?,
    label: String,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
) {
    Column(modifier = modifier) {
        Text(text = label, color = LocalSuperColors.current.text.secondary, style = LocalSuperTypography.current.bodyText3)
        // error.takeIf { isError } drops the message while isError is false, so an old error
        // string left in state is not shown.
        PhoneNumberInputComponent(
            text = value,
            onTextChanged = onValueChange,
            supportingText = error.takeIf { isError },
            imeAction = imeAction,
            onActionClicked = onImeAction,
        )
    }
}

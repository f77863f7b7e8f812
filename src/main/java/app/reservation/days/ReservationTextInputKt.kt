/*
 * Renders a single-line themed text field from a ReservationDetailsInputConfiguration, forwards
 * each edit to onTextChanged, and shows the error info icon while an error message is set. Fields
 * typed as Number get a numeric keyboard and a filter that admits only digits; every other type
 * falls back to plain text with no filtering. The field is disabled when readOnly is true or when
 * the configuration itself is disabled.
 */
package app.reservation.days

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.personalid.TextFieldComponent
import app.ui.extensions.defaultPlaceholder
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldDefaults
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
@Composable
fun ReservationTextInput(
    modifier: Modifier = Modifier,
    configuration: ReservationDetailsInputConfiguration,
    readOnly: Boolean = false,
    onTextChanged: (String) -> Unit,
    onErrorClicked: () -> Unit,
) {
    // Read here during composition because the onDone callback below is not composable and cannot
    // read a composition local itself.
    val focusManager = LocalFocusManager.current
    // The placeholder shape uses the same input corner radius as the field's own shape, so both
    // outlines match.
    var activity = modifier.fillMaxWidth().defaultPlaceholder(
        readOnly,
        RoundedCornerShape(LocalSuperImages.current.corners.input),
    )
    // The info icon is only drawn while there is an error message.
    val errorTrailingIcon: @Composable () -> Unit = {
        if (!configuration.errorMessage.isNullOrEmpty()) {
            ErrorInfoIcon(onErrorClicked)
        }
    }
    // The trailing slot is always a lambda, even with no error, unlike the select field, which
    // passes null. All indicator colors are transparent, so no indicator line shows in any state.
    TextFieldComponent(
        value = configuration.value ?: "",
        onValueChange = onTextChanged,
        modifier = activity,
        enabled = configuration.enabled && !readOnly,
        label = configuration.label,
        trailingIcon = errorTrailingIcon,
        keyboardOptions = KeyboardOptions(
            keyboardType = if (configuration.type == KeyboardType.Number) KeyboardType.Number else KeyboardType.Text,
            imeAction = ImeAction.Default
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.moveFocus(FocusDirection.Down) }
        ),
        singleLine = true,
        shape = RoundedCornerShape(LocalSuperImages.current.corners.input),
        colors = TextFieldDefaults.textFieldColors(
            textColor = LocalSuperColors.current.text.secondary,
            disabledTextColor = LocalSuperColors.current.text.disabled,
            backgroundColor = LocalSuperColors.current.background.primary,
            cursorColor = LocalSuperColors.current.accent.primary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        filter = { c ->
            if (configuration.type == KeyboardType.Number) c.isDigit() else true
        }
    )
}

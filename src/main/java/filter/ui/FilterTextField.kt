/*
 * Builds a numeric single-line input for use inside a Row. It takes its share of the remaining
 * width and passes each accepted edit back through onTextChanged, so the caller holds the value
 * and must feed it back in.
 */
package filter.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.personalid.TextFieldComponent
import app.theme.sizes.SuperTheme
import textfield.transform.ThousandsSeparatorTransformation

@Composable
fun RowScope.FilterTextField(
    label: String,
    value: String,
    onTextChanged: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // weight(1f, true) makes the field fill its share of the leftover row width, so two such
    // fields in one row split that width equally.
    val modifier = Modifier.weight(1f, true)
    // Pressing the Done key moves focus to the next focusable element below, so a field stacked
    // underneath takes over input.
    val imeAction = KeyboardActions(
        onDone = { focusManager.moveFocus(FocusDirection.Down) }
    )
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
    // Thousands separators are applied only to the displayed text; the value stays a raw digit
    // string, so callers never have to strip separators before parsing.
    val transformation = ThousandsSeparatorTransformation()
    val shape = RoundedCornerShape(SuperTheme.LocalSizes.current.corners.input)
    // All indicator colours are transparent, so the field shows no underline in any state. Its
    // visible edge comes only from the rounded shape and the background colour.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = SuperTheme.LocalColors.current.text.primary,
        disabledTextColor = SuperTheme.LocalColors.current.text.disabled,
        backgroundColor = SuperTheme.LocalColors.current.background.primary,
        cursorColor = SuperTheme.LocalColors.current.brand.primary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )

    TextFieldComponent(
        value = value,
        onValueChange = { onTextChanged(it) },
        modifier = modifier,
        label = label,
        placeholder = "",
        visualTransformation = transformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = imeAction,
        singleLine = true,
        shape = shape,
        colors = colors,
        // Only digits are accepted, up to nine of them.
        filter = { it.isDigit() },
        maxLength = 9,
    )
}

/*
 * Wraps TextFieldComponent as a single-line themed input. The caller owns the text and receives
 * each edit through onTextChanged, while this function supplies the keyboard type, shape, colors
 * and done-key behavior. The field keeps no state of its own, so the shown text changes only when
 * the caller passes a new value back in.
 */
package app.ui.textfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.personalid.TextFieldComponent
import app.theme.sizes.SuperTheme

@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    text: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    label: String? = null,
    hint: String? = null,
    supportingText: String? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    onClick: (() -> Unit)? = null
) {
    // Composition locals can be read only during composition, not inside the onDone lambda, so the
    // focus manager is captured here ahead of time.
    val focusManager = LocalFocusManager.current
    // All three indicator colors are transparent, so no underline is drawn in any state; isError
    // is still passed on to the component.
    TextFieldComponent(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier,
        enabled = enabled,
        label = label,
        placeholder = hint,
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        // Without a click handler, "done" moves focus to the next field below
        keyboardActions = KeyboardActions(onDone = {
            onClick?.invoke() ?: focusManager.moveFocus(FocusDirection.Down)
        }),
        singleLine = true,
        shape = RoundedCornerShape(SuperTheme.LocalSuperImages.current.radius.small),
        colors = TextFieldDefaults.textFieldColors(
            textColor = SuperTheme.LocalSuperColors.current.text.primary,
            disabledTextColor = SuperTheme.LocalSuperColors.current.text.disabled,
            backgroundColor = if (enabled) {
                // Enabled fields use the main surface color; with enabled set to false, both the
                // background and the text switch to their disabled colors.
                SuperTheme.LocalSuperColors.current.surface.main
            } else {
                SuperTheme.LocalSuperColors.current.surface.disabled
            },
            cursorColor = SuperTheme.LocalSuperColors.current.brand.main,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}

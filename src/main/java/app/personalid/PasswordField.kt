/*
 * Renders a single-line password input that the user can mask or unmask with a trailing icon
 * button, then hands the assembled options, colors and shape to TextFieldComponent. Visibility
 * lives in remembered local state seeded from initiallyVisible, and each toggle recomposes to
 * switch the visual transformation and the icon together. The caller owns the text: the field
 * shows text, reports edits through onTextChanged, and calls onActionClicked on any IME action.
 */
package app.personalid

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.material.Icon
import androidx.compose.ui.graphics.Color
import ge.tnet.superapp.R
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalAppDimensions
@Composable
fun PasswordField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    supportingText: String? = null,
    initiallyVisible: Boolean = false,
    label: String,
    placeholder: String? = null,
    imeAction: ImeAction = ImeAction.Default,
    testTag: String = "input-password",
    onActionClicked: () -> Unit,
) {
    // remember keeps the flag across recompositions, and initiallyVisible is read only on first
    // composition, so later changes to that parameter do not reset it.
    var visible by remember { mutableStateOf(initiallyVisible) }

    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = imeAction,
    )

    // onAny sends every IME action to the same callback, whatever imeAction was configured.
    val keyboardActions = KeyboardActions(
        onAny = { onActionClicked() },
    )

    // Masking only changes how characters are drawn, and the value reported upward is always the
    // raw text.
    val visualTransformation = if (visible) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }

    val shape = RoundedCornerShape(LocalAppDimensions.current.cornerRadius.medium)

    // Filled background without indicator lines
    val colors = TextFieldDefaults.textFieldColors(
        textColor = LocalAppColors.current.text.secondary,
        disabledTextColor = Color.Transparent,
        backgroundColor = if (enabled) {
            LocalAppColors.current.surface.primary
        } else {
            LocalAppColors.current.disabled.primary
        },
        cursorColor = LocalAppColors.current.brand.primary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )

    // Keyed on onTextChanged, so the wrapper lambda is rebuilt only when the caller passes a
    // different callback instance.
    val onValueChange: (String) -> Unit = remember(onTextChanged) {
        { value -> onTextChanged(value) }
    }

    // Reads the same visible flag as the transformation, so the icon and description stay in step.
    // For example, a click while false sets it true, which shows plain text and the hide icon.
    val trailingIcon: @Composable () -> Unit = {
        val iconRes = if (visible) {
            R.drawable.ic_hide_password
        } else {
            R.drawable.ic_show_password
        }
        val description = if (visible) "Hide password" else "Show password"

        IconButton(onClick = { visible = !visible }) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = description,
                tint = LocalAppColors.current.brand.primary
            )
        }
    }

    // singleLine is fixed to true here, so callers cannot get a multi-line field from this
    // composable.
    TextFieldComponent(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        isError = isError,
        supportingText = supportingText,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = shape,
        colors = colors,
        suffix = testTag
    )
}

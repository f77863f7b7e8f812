/*
 * Renders a configurable single-line text field through TextFieldComponent, themed from
 * SuperTheme, with a length cap enforced before the caller sees any edit. The caller owns the
 * text, and edits reach onTextChanged only while they fit within maxLength. The keyboard's Done
 * action runs onClick, or moves focus down when no onClick is given.
 */
package app.debt.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.personalid.TextFieldComponent
import app.theme.sizes.SuperTheme

@Composable
fun TextFieldBlock(
    modifier: Modifier = Modifier,
    text: String,
    onTextChanged: (String) -> Unit,
    maxLength: Int,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    onClick: (() -> Unit)? = null
) {
    val focusManager = LocalFocusManager.current
    // Keyed on keyboardType, so the same KeyboardOptions instance is reused until the type
    // changes.
    val keyboardOptions = remember(keyboardType) { KeyboardOptions(keyboardType = keyboardType) }
    // onClick?.invoke() yields Unit when onClick is set, so the elvis branch is skipped; with
    // onClick null it yields null and focus moves down instead.
    val keyboardActions = KeyboardActions(onDone = { onClick?.invoke() ?: focusManager.moveFocus(FocusDirection.Down) })
    val shape = RoundedCornerShape(SuperTheme.LocalSuperImages.current.cornerRadius.input)
    val colors = SuperTheme.LocalSuperColors.current
    // Holds the primary text colour and is applied as textColor, not as a background.
    val containerColor = colors.text.primary
    // Disabled fields get the inactive background instead of the main one, while indicator lines
    // stay transparent in every state.
    val colors2 =     TextFieldDefaults.textFieldColors(
                textColor = containerColor,
                disabledTextColor = colors.text.disabled,
                backgroundColor = if (enabled) colors.background.main else colors.inactive.main,
                cursorColor = colors.accent.main,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
    // With maxLength 10, typing an 11th character produces an 11-character value that is
    // discarded, so the text stays at 10; maxLength 0 lets only the empty string through.
    TextFieldComponent(
        value = text,
        // Input longer than maxLength is dropped
        onValueChange = { if (it.length <= maxLength) onTextChanged(it) },
        maxLength = maxLength,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        supportingText = supportingText,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = shape,
        colors = colors2
    )
}

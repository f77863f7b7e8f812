/*
 * Renders a single-line numeric code input on TextFieldComponent, with a Done action, a themed
 * rounded shape, the bodyText3 text style and input capped by maxLength 4. Unlike the email field,
 * label and onDoneActionClicked are required, and the placeholder color is transparent.
 */
package app.personalid

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalImages
import app.theme.sizes.LocalTypography
import app.wrap.ColorUtils
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults

@Composable
fun VerificationCodeField(
    modifier: Modifier = Modifier,
    text: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: String? = null,
    label: String,
    testTag: String = "input-code",
    isError: Boolean = false,
    supportingText: String? = null,
    onDoneActionClicked: () -> Unit
) {
    // The Number keyboard type asks for a digit keypad with a Done key, and keyboardActions
    // forwards that key press to onDoneActionClicked.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    )
    val keyboardActions = KeyboardActions(
        onDone = {
            onDoneActionClicked()
        }
    )

    val shape = RoundedCornerShape(LocalImages.current.cornerRadius.field)

    // A transparent placeholderColor means any placeholder string is passed on but not visible,
    // and the indicators are transparent as well. The text color drops to the disabled color when
    // enabled is false, and maxLength 4 ties the field to four-character codes.
    TextFieldComponent(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier,
        enabled = enabled,
        label = label,
        readOnly = readOnly,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = shape,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = LocalColors.current.field.background,
            textColor = if (enabled) LocalColors.current.content.primary else LocalColors.current.disabled.primary,
            cursorColor = LocalColors.current.brand.primary,
            focusedIndicatorColor = ColorUtils.transparent,
            unfocusedIndicatorColor = ColorUtils.transparent,
            placeholderColor = ColorUtils.transparent,
            disabledIndicatorColor = ColorUtils.transparent
        ),
        textStyle = LocalTypography.current.bodyText3,
        isError = isError,
        supportingText = supportingText,
        maxLength = 4,
        suffix = testTag
    )
}

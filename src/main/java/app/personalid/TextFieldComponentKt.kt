package app.personalid

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalTypography
/**
 * Text field that keeps its own cursor state and passes each edit through length, transform,
 * filter and canApply checks before reporting it. A maxLength of -1 turns off the limit. Any other
 * negative value rejects every edit.
 */
@Composable
fun TextFieldComponent(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: String? = null,
    textColor: Color = LocalColors.current.text.disabled,
    label: String? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    supportingText: String? = null,
    iconRes: Int? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    textStyle: TextStyle = LocalTypography.current.bodyText1,
    shape: Shape = RectangleShape,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    filter: (Char) -> Boolean = AlwaysTrueCharPredicate,
    maxLength: Int = -1,
    suffix: String = "",
    transform: (String) -> String = IdentityStringMapper,
    canApply: (String) -> Boolean = AlwaysTrueStringPredicate
) {
    // Starts with the cursor at the end of the text. The state is not keyed on value, so later
    // changes to value are handled by the effect below.
    var ve by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // Keeps the field in sync when the caller changes the value
    LaunchedEffect(value) {
        // When the caller passes back the text that was just emitted, the texts match and the
        // cursor stays where it is.
        if (ve.text != value) ve = TextFieldValue(value, TextRange(value.length))
    }

    Column(modifier = modifier) {
        TextField(
            value = ve, onValueChange = { rawTextFieldValue ->
                // Input over maxLength is dropped; the rest is transformed and filtered before it is applied
                if (maxLength == -1 || rawTextFieldValue.text.length <= maxLength) {
                    // maxLength is checked on the raw text, before transform and filter. With
                    // maxLength 5, a raw "ab-cde" is rejected even if the filter would remove the
                    // dash. The filter runs on the transformed text.
                    val transformed = transform(rawTextFieldValue.text)
                        .filter(filter)
                    // A rejected edit is dropped: the field keeps its old text and onValueChange
                    // is not called.
                    if (canApply(transformed)) {
                        // Keeps the selection and composition from the raw edit.
                        ve = rawTextFieldValue.copy(text = transformed)
                        onValueChange(transformed)
                    }
                }
            },
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .testTag(suffix)
                .border(
                    BorderStroke(
                        LocalDimensions.current.components.borderThin,
                        if (isError) LocalColors.current.error.main else LocalColors.current.border.main
                    ),
                    shape
                ),
            enabled = enabled,
            label = {
                if (placeholder != null) {
                    // The placeholder argument fills the label slot, and label fills the
                    // placeholder slot.
                    Text(
                        text = placeholder,
                        color = if (enabled) LocalColors.current.text.secondary else textColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.bodyText2
                    )
                }
            },
            placeholder = {
                if (label != null) {
                    Text(
                        text = label,
                        color = LocalColors.current.text.secondary,
                        textAlign = TextAlign.Justify,
                        style = LocalTypography.current.bodyText1
                    )
                }
            },
            leadingIcon = leadingIcon, trailingIcon = trailingIcon,
            visualTransformation = visualTransformation,
            singleLine = singleLine, keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions, colors = colors,
            textStyle = textStyle, shape = shape
        )

        // iconRes is shown only together with supportingText. The text always uses the error
        // color, whatever isError is.
        if (supportingText != null) {
            Spacer(Modifier.height(LocalDimensions.current.spacing.small))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(LocalDimensions.current.spacing.small))
                iconRes?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = null
                    )
                }
                Text(
                    text = supportingText,
                    color = LocalColors.current.error.main,
                    textAlign = TextAlign.Left,
                    style = LocalTypography.current.bodyText3
                )
            }
            Spacer(Modifier.height(LocalDimensions.current.spacing.small))
        }
    }
}

/*
 * Wraps a Material TextField in a Column for decimal input, holding its own TextFieldValue so each
 * edit can be checked before it reaches the caller. Every edit goes through a validation step that
 * runs only when maxLength is not -1, then through the allowedChars filter. Accepted text updates
 * the local state and is passed to onValueChange. Rejected edits are dropped, so the field keeps
 * showing its previous text. The border color follows isError, and an optional supporting line
 * with an icon is drawn below the field.
 */
package app.textfield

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import app.theme.sizes.LocalAppColors
import theme.LocalAppSizes
import app.theme.sizes.LocalAppTypography

@Composable
fun DecimalField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
    placeholder: String? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    supportingText: String? = null,
    supportingIcon: Int? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    textStyle: TextStyle = LocalAppTypography.current.bodyText1,
    shape: Shape = RectangleShape,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    allowedChars: (Char) -> Boolean = { true },
    maxLength: Int = -1,
    testTag: String = ""
) {
    // Seeded from value once, on first composition, with the cursor placed after the last
    // character; the TextField displays this state rather than value itself.
    var fieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length, value.length))) }
    // Matches optional digits, then an optional point with up to two fraction digits; with
    // matches() the whole text must fit, so "12.3" and "12." pass while "12.345" fails.
    val decimalFormat = remember { "\\d*+(?:\\.\\d{0,2})?$".toRegex() }
    Column(
        modifier = modifier
    ) {
        val borderColor = if (isError) {
            LocalAppColors.current.error.main
        } else {
            LocalAppColors.current.outline.divider
        }
        TextField(
            value = fieldValue,
            onValueChange = {
                var isValid = true
                // With a length limit, only a plain decimal with at most two fraction digits is accepted
                if (maxLength != -1) {
                    // Counts both points and commas, but the regex already rejects commas, so any
                    // comma makes the edit invalid.
                    val count = (it.text.count { it == '.' || it == ',' })
                    // True for empty text or text whose first character is not a point, so ".5" is
                    // rejected even though the regex accepts it.
                    val startWhitDecimal = it.text.isEmpty() || it.text.first() != '.'
                    // All four checks must hold; with maxLength 5, "123.4" passes but "123.45"
                    // fails on length alone.
                    isValid =
                        (it.text.length <= maxLength && count <= 1 && it.text.matches(
                            decimalFormat
                        ) && startWhitDecimal)
                }
                if (isValid) {
                    // Characters failing allowedChars are removed only after validation, so the
                    // length and format checks ran on the unfiltered text.
                    val result = it.text.filter {
                        allowedChars(it)
                    }
                    // Keeps the edit's selection and composition while replacing its text with the
                    // filtered result.
                    fieldValue = it.copy(result)
                    // The caller is notified only for accepted edits, and receives the same
                    // filtered text now held in fieldValue.
                    onValueChange(result)
                }
            },
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .testTag(testTag)
                .border(BorderStroke(LocalAppSizes.current.borders.regular, borderColor), shape),
            enabled = enabled,
            textStyle = textStyle,
            label = {
                if (label != null) {
                    // The label is limited to one line with an ellipsis and dimmed when the field
                    // is disabled.
                    Text(
                        label,
                        color = if (enabled) {
                            LocalAppColors.current.text.primary
                        } else {
                            LocalAppColors.current.text.disabled
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalAppTypography.current.label
                    )
                }
            },
            placeholder = {
                if (placeholder != null) {
                    Text(
                        placeholder,
                        color = LocalAppColors.current.text.primary,
                        textAlign = TextAlign.Justify,
                        style = LocalAppTypography.current.bodyText1
                    )
                }
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            shape = shape,
            colors = colors
        )
        // The supporting row appears only when supportingText is set, padded above and below by
        // the small spacing.
        if (supportingText != null) {
            Spacer(Modifier.height(LocalAppSizes.current.spacing.small))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(LocalAppSizes.current.spacing.small))
                // supportingIcon is a drawable resource id, drawn without a content description.
                supportingIcon?.let {
                    Image(painterResource(it), contentDescription = null)
                }
                // Drawn in the error color whether or not isError is set.
                Text(
                    supportingText,
                    color = LocalAppColors.current.error.main,
                    textAlign = TextAlign.Left,
                    style = LocalAppTypography.current.caption
                )
            }
            Spacer(Modifier.height(LocalAppSizes.current.spacing.small))
        }
    }
}

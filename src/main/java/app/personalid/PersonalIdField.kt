/*
 * Renders a single-line numeric entry field for a personal number, with an optional title above it
 * and an optional helper message below it. Edits go from BasicTextField into a locally remembered
 * TextFieldValue. Each edit is checked for length and stripped to digits before it is reported
 * through onTextChanged. Inside the decoration box, the visual transformation is applied to the
 * current text and the result is laid over the field as a mask: typed positions are drawn
 * transparent, while the rest of the placeholder string stays visible. Error state is shown by a
 * change of border color, not by the indicator line.
 */
package app.personalid

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme
import ge.tnet.superapp.R
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalTypography
import textfield.transform.XMaskVisualTransformation

/**
 * Callers pass text only as a starting value and receive each accepted edit through onTextChanged.
 * onActionClicked runs for whichever IME action the keyboard sends. The default colors make every
 * indicator transparent and choose the background from enabled.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PersonalIdField(
    modifier: Modifier = Modifier,
    text: String,
    maxLength: Int = 11,
    onTextChanged: (String) -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    helperText: String? = null,
    title: String? = null,
    imeAction: ImeAction = ImeAction.Default,
    testTag: String = "input-personalId",
    shape: Shape = RoundedCornerShape(LocalSuperImages.current.cornerRadius.input),
    visualTransformation: VisualTransformation = XMaskVisualTransformation,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = LocalColors.current.text.secondary,
        disabledTextColor = LocalColors.current.text.disabled,
        backgroundColor = if (enabled) {
            LocalColors.current.background.primary
        } else {
            LocalColors.current.neutral.primary
        },
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    ),
    onActionClicked: () -> Unit,
) {
    // Seeded once, with the cursor placed after the last character. Because remember has no key,
    // later changes to the text argument do not replace what the field holds.
    val textFieldState = remember {
        mutableStateOf(TextFieldValue(text, TextRange(text.length)))
    }
    val placeholder = stringResource(id = R.string.personal_details_personal_number_input_placeholder)
    val interactionSource = remember { MutableInteractionSource() }

    var localText by textFieldState

    Column(modifier = modifier) {
        // Uses the typography color when it is specified; otherwise it falls back to the text
        // color from colors for the current enabled state.
        val textColor = AppTheme.typography.bodyText1.color.takeOrElse {
            colors.textColor(enabled).value
        }
        val textStyle = AppTheme.typography.bodyText1.merge(TextStyle(color = textColor))

        val borderColor = if (isError) {
            AppTheme.colors.error.primary
        } else {
            AppTheme.colors.neutral.primary
        }

        BasicTextField(
            value = localText,
            onValueChange = {
                if (it.text.length <= maxLength) {
                    // The length test runs on the raw edit, before filtering. With maxLength 11, a
                    // 12-character paste is dropped entirely even if some of its characters are
                    // not digits. Typing 'a' into '123' passes the test (4 characters) and leaves
                    // '123'.
                    val filteredText =
                        it.text.filter { char -> char.isDigit() }
                    // Keeps the incoming selection while swapping in the digits-only text.
                    localText = it.copy(text = filteredText)
                    // The parent receives the filtered text, never the raw keystroke.
                    onTextChanged(localText.text)
                }
            },
            modifier = with(TextFieldDefaults) {
                // Border and background use the same shape, so the fill stays inside the rounded
                // outline. indicatorLine is given isError false, so error state appears only
                // through borderColor.
                Modifier
                    .height(60.dp)
                    .fillMaxWidth()
                    .testTag(testTag)
                    .border(BorderStroke(AppTheme.components.border.width, borderColor), shape)
                    .background(colors.backgroundColor(enabled).value, shape)
                    .indicatorLine(enabled, false, interactionSource, colors)
                    .defaultMinSize(minWidth = MinWidth, minHeight = MinHeight)
            },
            enabled = enabled,
            readOnly = false,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = imeAction),
            keyboardActions = KeyboardActions(onAny = { onActionClicked() }),
            singleLine = true,
            maxLines = 1,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(AppTheme.colors.brand.primary),
            decorationBox = { innerTextField ->
                val transformedText = remember(localText.text, visualTransformation) {
                    // Recomputed only when the text or the transformation changes. Only the plain
                    // string of the transformed result is kept, and its length marks where the
                    // visible placeholder begins.
                    visualTransformation.filter(AnnotatedString(localText.text))
                }.text.text
                Column(
                    modifier = Modifier.padding(start = LocalSuperImages.current.spacing.small)
                ) {
                    // Uses the same enabled-based color choice as the default text colors.
                    if (title != null) {
                        Text(
                            text = title,
                            color = if (enabled) {
                                LocalColors.current.text.secondary
                            } else {
                                LocalColors.current.text.disabled
                            },
                            style = LocalTypography.current.caption,
                        )
                    }
                    // innerTextField and the mask Text are stacked in the same Box, so the mask is
                    // drawn over the editable text.
                    Box {
                        innerTextField()
                        // Mask overlay: typed characters are transparent, the rest of the placeholder stays visible.
                        Text(
                            text = buildAnnotatedString {
                                append(transformedText)
                                // The transformed part is made transparent so the characters drawn
                                // by innerTextField show through at those positions.
                                addStyle(
                                    textStyle.copy(color = Color.Transparent).toSpanStyle(),
                                    0,
                                    transformedText.length,
                                )
                                // Keeps only the placeholder characters beyond the transformed
                                // length. With an 11-character placeholder and 4 transformed
                                // characters, takeLast(7) appends the last 7.
                                append(placeholder.takeLast(placeholder.length - transformedText.length))
                                // Gives the appended placeholder tail the regular text style, from
                                // the end of the transformed text up to the placeholder length.
                                addStyle(textStyle.toSpanStyle(), transformedText.length, placeholder.length)
                            },
                            color = LocalColors.current.text.secondary,
                            textAlign = TextAlign.Justify,
                            style = LocalTypography.current.bodyText1,
                        )
                    }
                }
            },
        )
        // The helper line is always drawn in the error color, with small spacing above it, below
        // it and at its start.
        if (helperText != null) {
            Spacer(modifier = Modifier.height(AppTheme.components.spacing.small))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(AppTheme.components.spacing.small))
                Text(
                    text = helperText,
                    color = AppTheme.colors.error.primary,
                    textAlign = TextAlign.Left,
                    style = AppTheme.typography.bodyText2,
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.components.spacing.small))
        }
    }
}

/*
 * Renders a single-line, digits-only phone number field whose typed digits sit over a placeholder
 * that fills in the not-yet-typed remainder. Local state holds the text and cursor: each edit
 * passes through a filter that checks length and digits, clamps the cursor and only then reports
 * the new text to the caller. A focus flag from the caller drives a 500 ms animation of the border
 * color, and that animated color is also passed to the optional trailing content. An optional
 * prefix line above the input and supporting text below the field complete the layout.
 */
package app.personalid

import android.text.TextUtils
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.theme.sizes.SuperTheme
import app.theme.sizes.LocalAppColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import textfield.transform.DigitMaskVisualTransformation
import ge.tnet.superapp.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PhoneNumberInputComponent(
    modifier: Modifier = Modifier,
    text: String,
    maxLength: Int = 9,
    onTextChanged: (String) -> Unit,
    enabled: Boolean = true,
    isFocused: Boolean = false,
    supportingText: String? = null,
    prefix: String? = null,
    imeAction: ImeAction = ImeAction.Default,
    testTag: String = "input-number",
    shape: Shape = RoundedCornerShape(LocalSuperImages.current.cornerRadius.field),
    visualTransformation: VisualTransformation = DigitMaskVisualTransformation,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = LocalAppColors.current.text.primary,
        backgroundColor = if (enabled) {
            LocalAppColors.current.field.background
        } else {
            LocalAppColors.current.neutral.main
        },
        disabledTextColor = LocalAppColors.current.text.disabled,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    ),
    onActionClicked: () -> Unit,
    trailingContent: (@Composable (Color) -> Unit)? = null
) {
    // The state is seeded once from text and is not keyed on it, so later changes to the text
    // argument do not replace what the field shows; an empty text starts the field as "5" with the
    // cursor after it (TextRange(1)), without calling onTextChanged.
    var textFieldValue by remember {
        mutableStateOf(
            TextFieldValue(if (text.isEmpty()) "5" else text, TextRange(if (text.isEmpty()) 1 else text.length))
        )
    }

    // The hint drives the placeholder drawn behind the input, so its length sets how far the
    // placeholder extends.
    val hintText = stringResource(R.string.topup_field_phone_number_placeholder)

    val interactionSource = remember { MutableInteractionSource() }
    // Both colors are read on every composition, but the LaunchedEffect below only reads them when
    // isFocused changes.
    val unfocusedColor = SuperTheme.colors.neutral.main
    val focusedColor = SuperTheme.colors.accent.main

    // Border color, animated between the focused and unfocused colors
    val offset = remember { Animatable(unfocusedColor) }

    // Keyed on the caller's isFocused rather than the interaction source, so a change of the flag
    // cancels any running tween and starts a new one from the current color.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            offset.animateTo(
                focusedColor,
                animationSpec = tween(
                    durationMillis = 500
                )
            )
        } else {
            offset.animateTo(
                unfocusedColor,
                animationSpec = tween(
                    durationMillis = 500
                )
            )
        }
    }

    Column(modifier = modifier) {
        // The theme's body text color wins; the colors' textColor for the enabled state is only
        // used when that theme color is unspecified.
        val textColor = SuperTheme.typography.body_text_1.color.takeOrElse {
            colors.textColor(enabled).value
        }
        val mergedTextStyle = SuperTheme.typography.body_text_1.merge(TextStyle(color = textColor))

        // Opened with TextFieldDefaults so indicatorLine, MinWidth and MinHeight resolve; the
        // default colors make the indicator line transparent, so the animated border is the
        // visible outline.
        val fieldModifier = with(TextFieldDefaults) {
            Modifier
                .height(60.dp)
                .fillMaxWidth()
                .testTag(testTag)
                .border(BorderStroke(SuperTheme.sizes.border.width, offset.value), shape)
                .background(colors.backgroundColor(enabled).value, shape)
                .indicatorLine(
                    enabled = enabled,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = colors
                )
                .defaultMinSize(minWidth = MinWidth, minHeight = MinHeight)
        }

        // All edits flow through onValueChange; an edit that fails the filter is dropped, so the
        // field keeps its previous value and cursor.
        BasicTextField(
            value = textFieldValue,
            onValueChange = {
                val newText = it.text
                if (newText.length in 1..maxLength && TextUtils.isDigitsOnly(newText)) {
                    // Compared before the state is replaced, so cursor-only or selection-only
                    // moves never reach onTextChanged.
                    val valueChanged = textFieldValue.text != newText
                    // A cursor at 0 is moved to 1, so nothing is inserted before the first digit;
                    // for example, tapping the very start of "5123" yields selection (1,1), while
                    // selection (0,3) becomes (1,3).
                    val selectionStart = it.selection.start
                    val selectionEnd = it.selection.end
                    // The cursor is never placed before the first digit
                    textFieldValue = it.copy(
                        text = newText,
                        selection = TextRange(
                            if (selectionStart == 0) 1 else selectionStart,
                            if (selectionEnd != 0) selectionEnd else 1
                        )
                    )
                    // Only text that passed the filter is reported, so the caller always receives
                    // 1 to maxLength digits; with the default of 9, a tenth digit or any non-digit
                    // character is dropped.
                    if (valueChanged) {
                        onTextChanged(newText)
                    }
                }
            },
            modifier = fieldModifier,
            enabled = enabled,
            textStyle = mergedTextStyle,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = imeAction),
            keyboardActions = KeyboardActions(onAny = {
                onActionClicked()
            }),
            singleLine = true,
            maxLines = 1,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(SuperTheme.colors.brand.main),
            decorationBox = { innerTextField ->
                val transformedText = remember(textFieldValue.text, visualTransformation) {
                    // The same transformation as the displayed text is applied, so the
                    // placeholder's transparent part has the masked width of the typed digits; it
                    // is only recomputed when the text or the transformation changes.
                    visualTransformation.filter(AnnotatedString(textFieldValue.text))
                }
                val formattedText = transformedText.text.text
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Column stacks the optional prefix above the input box, both indented by
                    // the regular spacing.
                    Column(
                        modifier = Modifier.padding(start = LocalSuperImages.current.spacing.regular)
                    ) {
                        if (prefix != null) {
                            Text(
                                text = prefix,
                                color = if (enabled) {
                                    LocalAppColors.current.text.primary
                                } else {
                                    LocalAppColors.current.text.disabled
                                },
                                style = LocalSuperTypography.current.bodyText1
                            )
                        }
                        // The input and the placeholder overlap in the Box, with the placeholder
                        // drawn after the input.
                        Box {
                            innerTextField()
                            // Typed digits are drawn transparent so that only the rest of the
                            // placeholder shows behind the input
                            val placeholder = buildAnnotatedString {
                                // The masked text is appended but styled transparent, so it only
                                // takes up space and lines up the hint with the real digits.
                                append(formattedText)
                                addStyle(
                                    mergedTextStyle.copy(color = Color.Transparent).toSpanStyle(),
                                    0,
                                    formattedText.length
                                )
                                // Appends the last (hint length − formatted length) hint
                                // characters. For example, 4 formatted characters against an
                                // 11-character hint append the last 7, styled from index 4 to 11.
                                // The total therefore equals the hint length, and the hint must be
                                // at least as long as the formatted text, since takeLast does not
                                // accept a negative count.
                                append(hintText.takeLast(hintText.length - formattedText.length))
                                addStyle(mergedTextStyle.toSpanStyle(), formattedText.length, hintText.length)
                            }
                            // The spans set above override this color, so the visible hint uses
                            // the merged text style's color.
                            Text(
                                text = placeholder,
                                color = LocalAppColors.current.text.primary,
                                textAlign = TextAlign.Justify,
                                style = LocalSuperTypography.current.body_text_1
                            )
                        }
                    }
                    // The trailing content receives the animated border color each frame, so it
                    // can tint itself in step with the focus animation.
                    if (trailingContent != null) {
                        trailingContent(offset.value)
                    }
                }
            }
        )
        // When supporting text is present it is wrapped in regular-spacing gaps above and below
        // and indented from the start; otherwise nothing is added under the field.
        if (supportingText != null) {
            Spacer(modifier = Modifier.height(SuperTheme.sizes.spacing.regular))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(SuperTheme.sizes.spacing.regular))
                // Drawn in the accent color, which is also the focused border color.
                Text(
                    text = supportingText,
                    color = SuperTheme.colors.accent.main,
                    textAlign = TextAlign.Left,
                    style = SuperTheme.typography.bodyText2
                )
            }
            Spacer(modifier = Modifier.height(SuperTheme.sizes.spacing.regular))
        }
    }
}

/*
 * Draws a 50 dp rounded amount field that, unless isEditable is set, sits beside two sliding
 * half-width panels: one shows displayDebt and reports debtId when tapped, the other shows an info
 * icon and reports taps to onErrorClicked. The caller owns the amount. Edits are validated,
 * filtered and passed up through onValueChange, while a local TextFieldValue holds the cursor and
 * is resynced whenever value changes. Changing isRightAligned swaps the panels' sides in two timed
 * steps.
 */
package app.debt.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ge.tnet.superapp.R
import androidx.compose.foundation.border
import theme.appColors
import theme.appDimensions
import theme.appTypography
import validation.AmountRules

@Composable
fun DebtInputAnimatedComponent(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    displayDebt: String,
    textColor: Color,
    debtId: String = "",
    isEditable: Boolean = false,
    charFilter: (Char) -> Boolean = AcceptAllChars,
    isRightAligned: Boolean = false,
    onDebtClicked: (String) -> Unit,
    onActionClicked: () -> Unit,
    onErrorClicked: () -> Unit
) {
    // The local state keeps the selection between edits. It starts with the caller's text and the
    // cursor after the last character, so "250" starts with the cursor at 3.
    val textState = remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // The text is replaced only when the caller's value differs from what is shown. Echoing back a
    // value this field just emitted therefore leaves the cursor alone, while an outside change
    // replaces the text and moves the cursor to the end.
    LaunchedEffect(value) {
        if (textState.value.text != value) {
            textState.value = TextFieldValue(value, TextRange(value.length))
        }
    }

    // res places the info-icon panel and res2 the debt panel. Both are read from isRightAligned
    // only at first composition, and afterwards only the effect below writes them; when not
    // right-aligned the icon starts on the left and the debt on the right.
    val res = remember { mutableStateOf(if (isRightAligned) Alignment.CenterEnd else Alignment.CenterStart) }
    val res2 = remember { mutableStateOf(if (isRightAligned) Alignment.CenterStart else Alignment.CenterEnd) }
    // The step length in milliseconds, used for the effect's waits and passed to animatePlacement.
    val delayTime = remember { 300 }

    // Moves the two half-width boxes one after the other when the side changes
    LaunchedEffect(isRightAligned) {
        // A new isRightAligned value cancels and restarts a half-finished sequence. The effect
        // also runs once at first composition, where it rewrites the positions already held.
        delay(delayTime.toLong())

        // For example, switching to false moves the icon panel left after 300 ms and the debt
        // panel right 300 ms later, so the swap takes 600 ms and the panels move one at a time.
        if (!isRightAligned) {
            res.value = Alignment.CenterStart
            delay(delayTime.toLong())
            res2.value = Alignment.CenterEnd
        } else {
            res2.value = Alignment.CenterStart
            delay(delayTime.toLong())
            res.value = Alignment.CenterEnd
        }
    }

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // While the field is pressed, its text is replaced during composition, and a lone "0" becomes
    // empty so typing starts fresh. No range is given, so the selection returns to the start.
    if (isPressed) {
        textState.value = TextFieldValue(if (value == "0") "" else value)
    }

    // The narrower 70 dp width used when isEditable is true holds only the text field.
    Box(
        modifier = modifier
            .height(50.dp)
            .width(if (isEditable) 70.dp else 140.dp)
            .clip(RoundedCornerShape(appDimensions().radius.medium))
            .background(appColors().background.primary)
            .border(
                appDimensions().border.thin,
                appColors().neutral.neutralStrong,
                RoundedCornerShape(appDimensions().radius.medium)
            )
    ) {
        // Box draws later children above earlier ones, so the panels are drawn over this logo box
        // and the text field over everything.
        if (!isEditable) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.5f)
                    .align(Alignment.CenterEnd)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_tnet_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(18.dp),
                    tint = appColors().neutral.neutralStrong
                )
            }

            // This is the debt panel, aligned by res2. Its own interaction source with no
            // indication gives no ripple and leaves isPressed untouched.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.5f)
                    .background(appColors().neutral.switchTrack)
                    .animatePlacement(delayTime)
                    .align(res2.value)
                    .clip(
                        RoundedCornerShape(
                            topEnd = appDimensions().radius.medium,
                            bottomEnd = appDimensions().radius.medium
                        )
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onDebtClicked(debtId) }
            ) {
                // displayDebt is formatted into a string resource and cut with an ellipsis if it
                // does not fit on one line.
                Text(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = appDimensions().spacing.medium),
                    text = stringResource(R.string.group_details_screen_debt_price, displayDebt),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography().body
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.5f)
                    .background(appColors().neutral.switchTrack)
                    .animatePlacement(delayTime)
                    .align(res.value)
                    .clip(
                        RoundedCornerShape(
                            topEnd = appDimensions().radius.medium,
                            bottomEnd = appDimensions().radius.medium
                        )
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onErrorClicked() }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_info_grey),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(18.dp),
                    tint = appColors().error.primary
                )
            }
        }

        // A rejected edit returns without touching textState, so the field keeps its previous text
        // and the keystroke is dropped. The limit check parses the text as a Double and rejects
        // anything above 10000: "10000" passes and "10000.01" does not. Empty text skips parsing.
        // The field takes input only when isEditable is false.
        OutlinedTextField(
            value = textState.value,
            onValueChange = { newValue ->
                val text = newValue.text
                val maxAllowed = 10000
                // Accepts only input matching the amount format and not above the limit
                if (!AmountRules.amountRegex.matches(text)) return@OutlinedTextField
                if (text.isNotEmpty() && !(text.toDouble() <= maxAllowed)) return@OutlinedTextField

                val filtered = buildString {
                    // The filter runs only on text that passed both checks, so validation sees the
                    // unfiltered input. The same filtered text is stored with newValue's selection
                    // and sent to onValueChange.
                    for (c in text) {
                        if (charFilter(c)) append(c)
                    }
                }

                textState.value = newValue.copy(
                    text = filtered
                )
                onValueChange(filtered)
            },
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(if (isEditable) 1f else 0.5f)
                .background(appColors().background.primary)
                .clip(
                    RoundedCornerShape(
                        topStart = appDimensions().radius.medium,
                        bottomStart = appDimensions().radius.medium
                    )
                )
                .onFocusChanged {
                    // On losing focus, the shown text is reset to the caller's value with the
                    // selection at the start, which discards any local text the caller did not
                    // adopt.
                    if (!it.isFocused) {
                        textState.value = TextFieldValue(if (value == "0") "0" else value)
                    }
                },
            enabled = !isEditable,
            textStyle = appTypography().body.copy(
                textAlign = if (isEditable) TextAlign.Center else TextAlign.Start
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Go
            ),
            keyboardActions = KeyboardActions(onAny = { onActionClicked() }),
            singleLine = true,
            interactionSource = interactionSource,
            shape = RectangleShape,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = appColors().text.primary,
                disabledTextColor = if (isEditable) appColors().text.primary else appColors().text.disabled,
                backgroundColor = if (isEditable) appColors().neutral.switchTrack else appColors().background.primary,
                cursorColor = appColors().brand.primary,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent
            ),
        )
    }
}

/*
 * Renders a single-line, 40.dp-high search field with a rounded border, a leading search icon, a
 * placeholder and a trailing close-icon button. The composable keeps its own TextFieldValue so
 * that cursor and selection survive recomposition, and it syncs that state from inputValue
 * whenever the caller passes a different string. Edits flow back to the caller through
 * onValueChange, but only when the text itself changes. The close button only invokes onClick; the
 * field does not change its own text there.
 */
package app.personalid

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R

@Composable
fun RoundedInputComponent(
    modifier: Modifier = Modifier,
    inputValue: String,
    placeholder: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit = { },
    onClick: (() -> Unit)? = null,
    textStyle: TextStyle = TextStyle(
        color = LocalSuperColors.current.text.secondary,
        fontStyle = LocalSuperTypography.current.bodyText3.fontStyle,
    ),
    iconColor: Color = LocalSuperColors.current.icon.primary,
    borderColor: Color = LocalSuperColors.current.border.primary,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    placeholderColor: Color = LocalSuperColors.current.text.secondary,

    ) {
    // remember has no key, so inputValue seeds this state only on first composition; the cursor
    // starts at the end, e.g. "abc" gives TextRange(3). Later outside changes arrive through the
    // effect below.
    var inputText by remember {
        mutableStateOf(
            TextFieldValue(
                inputValue, selection = TextRange(inputValue.length)
            )
        )
    }

    // Re-runs each time the caller passes a new inputValue. The inequality check skips the reset
    // when the caller just echoes back what was typed, which would otherwise jump the cursor to
    // the end on every keystroke.
    LaunchedEffect(key1 = inputValue) {
        if (inputValue != inputText.text) {
            inputText = TextFieldValue(
                inputValue,
                selection = TextRange(inputValue.length),
            )
        }
    }

    // The Int overload is a percentage of the shape's smaller side, so the corner rounding follows
    // the 40.dp height rather than a fixed dp radius.
    val shape = RoundedCornerShape(70)

    BasicTextField(
        value = inputText,
        onValueChange = { newInputValue ->
            val isTextChanged = inputText.text != newInputValue.text
            inputText = newInputValue
            if (isTextChanged) {
                // Cursor moves and selection changes produce a new TextFieldValue with the same
                // text. Those are stored locally but not reported, so the caller hears only real
                // text edits.
                onValueChange(inputText.text)
            }
        },
        modifier = modifier
            .height(40.dp)
            .border(
                BorderStroke(LocalSuperImages.current.border.width, borderColor),
                shape,
            ),
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search,
        ),
        singleLine = true,
        maxLines = 1,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(LocalSuperColors.current.icon.primary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // leading spacer
                Spacer(
                    modifier = Modifier.width(
                        width = LocalSuperImages.current.spacing.iconStart,
                    ),
                )

                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    tint = iconColor,
                    contentDescription = null,
                    modifier = Modifier.size(
                        size = 14.dp,
                    ),
                )
                Spacer(
                    modifier = Modifier.width(
                        width = LocalSuperImages.current.spacing.gap,
                    ),
                )
                // Weight 1f gives the text area all the width left after the leading icon, the
                // gaps and the optional trailing button.
                Box(
                    modifier = Modifier.weight(weight = 1f),
                ) {
                    // Show placeholder text if input is empty
                    if (inputText.text.isEmpty()) {
                        // The placeholder is drawn first in the same Box, so the inner text field
                        // is layered over it. It shows only while the local text is empty, not
                        // while inputValue is empty.
                        Text(
                            text = placeholder,
                            modifier = Modifier,
                            color = placeholderColor,
                            style = textStyle,
                        )
                    }
                    innerTextField()
                }

                // Reads the local state, so the button appears on the first typed character, even
                // before the caller feeds the value back.
                if (inputText.text.isNotEmpty()) {
                    IconButton(
                        onClick = { onClick?.invoke() },
                        modifier = Modifier.size(34.dp),
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier.size(size = 14.dp),
                        )
                    }

                    // This trailing gap exists only together with the button, so an empty field
                    // has no right-side padding from this Row.
                    Spacer(
                        modifier = Modifier.width(
                            width = LocalSuperImages.current.spacing.gap,
                        ),
                    )
                }
            }
        },
    )
}

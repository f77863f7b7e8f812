/*
 * Works as a feedback loop between layout and state. Each layout result either lowers the stored
 * font size, which triggers another composition and layout, or marks the text ready to draw.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Text that scales its font size down by [shrinkFactor] while its last line is ellipsized.
 * Content is only drawn once the text fits.
 */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle,
    textSize: TextUnit = textStyle.fontSize,
    shrinkFactor: Float = 0.9f,
    maxLines: Int = 1,
) {
    // Both states are keyed on text alone. A new text restarts from textSize, while a changed
    // textSize with the same text keeps the shrunken size.
    var mTextSize by remember(text) { mutableStateOf(textSize) }
    var readyToDraw by remember(text) { mutableStateOf(false) }

    Text(
        text = text,
        fontSize = mTextSize,
        fontStyle = textStyle.fontStyle,
        fontFamily = textStyle.fontFamily,
        fontWeight = textStyle.fontWeight,
        lineHeight = textStyle.lineHeight,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        color = color,
        maxLines = maxLines,
        modifier = modifier
            .drawWithContent {
                if (readyToDraw) drawContent()
            },
        onTextLayout = { result: TextLayoutResult ->
            if (result.isLineEllipsized(result.lineCount - 1)) {
                // The shrink is multiplicative, so with 16sp and the default 0.9 the sizes go
                // 14.4, 12.96 and so on until the last line is no longer ellipsized.
                mTextSize *= shrinkFactor
                readyToDraw = false
            } else {
                readyToDraw = true
            }
        }
    )
}

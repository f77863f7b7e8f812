/*
 * Displays at most nine characters through the "000 000 000" mask, inserting the pattern's spaces
 * between groups of three, and pairs the result with a fresh DigitMaskOffsetMapping for cursor
 * movement.
 */
package textfield.transform

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

object DigitMaskVisualTransformation : VisualTransformation {

    private val maskPattern: String = "000 000 000"
    private val maskChar: Char = '0'
    private val maskCapacity: Int = maskPattern.count { it == maskChar }

    override fun filter(text: AnnotatedString): TransformedText {
        // Input longer than nine keeps only its last nine characters, so typing a tenth shifts the
        // oldest one out of view.
        val limitedText = if (text.length > maskCapacity) {
            text.takeLast(maskCapacity)
        } else text

        val transformedText = AnnotatedString.Builder().apply {
            if (limitedText.isNotEmpty()) {
                var i = 0
                var curOff = 0
                while (i < limitedText.length && curOff < maskPattern.length) {
                    // Before an input character is placed, any run of literal pattern characters
                    // at curOff is copied first; for "1234" the fourth character lands after the
                    // space, giving "123 4", and a full group of three gets no trailing space.
                    if (maskPattern[curOff] != maskChar) {
                        val nextDigitOffset = maskPattern.indexOf(maskChar, curOff)
                        val nextPlainChars = maskPattern.substring(curOff, nextDigitOffset)
                        append(nextPlainChars)
                        curOff = nextDigitOffset
                    }
                    append(limitedText[i])
                    i++
                    curOff++
                }
            }
        }.toAnnotatedString()

        val offsetTranslator = DigitMaskOffsetMapping()

        return TransformedText(transformedText, offsetTranslator)
    }
}

/*
 * Displays at most eleven characters through the all-slot X mask and pairs them with a fresh
 * XMaskOffsetMapping; because the pattern has no literal characters, the shown text equals the
 * input truncated to eleven.
 */
package textfield.transform

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

object XMaskVisualTransformation : VisualTransformation {

    private val maskPattern: String = "XXXXXXXXXXX"
    private val maskChar: Char = 'X'
    private val maskCapacity: Int = maskPattern.count { it == maskChar }

    override fun filter(text: AnnotatedString): TransformedText {
        val limitedText = if (text.length > maskCapacity) {
            // Unlike the digit mask, overflow keeps the first eleven characters, so typing beyond
            // that point is not shown.
            text.subSequence(0, maskCapacity)
        } else text

        val transformedText = AnnotatedString.Builder().apply {
            if (limitedText.isNotEmpty()) {
                var i = 0
                var curOff = 0
                // Copies characters one slot at a time until either the input or the pattern runs
                // out; appending single characters carries none of the input styles over.
                while (i < limitedText.length && curOff < maskPattern.length) {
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

        val offsetTranslator = XMaskOffsetMapping()

        return TransformedText(transformedText, offsetTranslator)
    }
}

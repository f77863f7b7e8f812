/*
 * Translates cursor positions between raw characters and their "000 000 000" display, where each
 * space in the pattern shifts later positions by one.
 */
package textfield.transform

import androidx.compose.ui.text.input.OffsetMapping

class DigitMaskOffsetMapping() : OffsetMapping {
    private val maskPattern: String = "000 000 000"
    private val maskChar: Char = '0'

    override fun transformedToOriginal(offset: Int): Int {
        return offset - maskPattern.takeLast(offset).count { it != maskChar }
    }

    override fun originalToTransformed(offset: Int): Int {
        if (offset > maskPattern.count { it == maskChar }) return maskPattern.length

        var index = 0
        var separators = 0
        // Walks the pattern, widening the bound for each space it passes: offset 3 stops before
        // the space and returns 3, while offset 4 steps over it and returns 5.
        while (index < offset + separators) {
            if (maskPattern[index++] != maskChar) {
                separators++
            }
        }
        return offset + separators
    }

}

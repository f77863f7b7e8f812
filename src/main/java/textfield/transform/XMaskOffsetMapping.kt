/*
 * Maps cursor positions for the eleven-slot X mask; because every pattern character is a slot,
 * positions pass through unchanged apart from the cap of eleven.
 */
package textfield.transform

import androidx.compose.ui.text.input.OffsetMapping

class XMaskOffsetMapping() : OffsetMapping {
    private val maskPattern: String = "XXXXXXXXXXX"
    private val maskChar: Char = 'X'

    override fun transformedToOriginal(offset: Int): Int {
        return offset - maskPattern.take(offset).count { it != maskChar }
    }

    override fun originalToTransformed(offset: Int): Int {
        var index = 0
        var separators = 0
        while (index < offset + separators) {
            // Positions past the end of the pattern are ignored
            try {
                if (maskPattern[index++] != maskChar) {
                    separators++
                }
            } catch (e: Exception) {
            }
        }
        // The index++ runs before an out-of-range lookup throws, so the loop still ends; offset 14
        // yields min(14, 11) = 11.
        return minOf(offset + separators, maskPattern.length)
    }

}

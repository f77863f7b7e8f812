/*
 * Formats the raw input as an integer with the locale grouping separator every three digits,
 * followed by two spaces and a ₾ suffix. Grouping works on the reversed string: it is chunked by
 * three, joined with the separator, then reversed back. Because integerOnly is true, filter uses
 * FixedOffsetMapping for non-empty input, and empty input yields empty output mapped to zero.
 */
package textfield.transform

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.max

class ThousandsSeparatorTransformation : VisualTransformation {
    val integerOnly = true
    val decimalDigits = 0
    /**
     * Symbols come from a default-locale DecimalFormat created with the instance, so the
     * separators follow that locale.
     */
    private val formatSymbols: DecimalFormatSymbols = DecimalFormat().decimalFormatSymbols

    override fun filter(text: AnnotatedString): TransformedText {
        val symbols = formatSymbols
        val groupingSeparator = symbols.groupingSeparator
        val decimalSeparator = symbols.decimalSeparator
        val zeroDigit = symbols.zeroDigit

        val origin = text.text

        // For "1234567" with a comma separator, "7654321" chunks to "765", "432", "1", then joins
        // and reverses to "1,234,567".
        val formattedNumber = origin.reversed()
            .chunked(3)
            .joinToString(groupingSeparator.toString())
            .reversed()
            .ifEmpty { zeroDigit.toString() }

        val decimalPart =
            origin.takeLast(decimalDigits).let { decimal ->
                if (decimal.length != decimalDigits) {
                    zeroDigit.toString()
                        .repeat(decimalDigits - decimal.length) + decimal
                } else {
                    decimal
                }
            }

        val mergedDecimal = formattedNumber + decimalSeparator + decimalPart
        val styledDecimal = AnnotatedString(mergedDecimal, text.spanStyles, text.paragraphStyles)
        // Drops the last character of mergedDecimal, which, with an empty decimalPart, is the
        // decimal separator just appended.
        val integerPart = styledDecimal.take(max(styledDecimal.length - 1, 0))
        val out = AnnotatedString("$integerPart  ₾")

        val noTransformation = FixedOffsetMapping(0, 0)
        val offsetTranslator: OffsetMapping = if (integerOnly) {
            // For "1234567", this pins the original cursor to 7 and the displayed cursor to 9,
            // just past the last digit and before the suffix.
            FixedOffsetMapping(origin.length, mergedDecimal.length - 1)
        } else {
            SeparatorOffsetMapping(origin, integerPart.toString(), decimalDigits)
        }
        val transformation = if (origin.isEmpty()) {
            TransformedText(AnnotatedString(""), noTransformation)
        } else {
            TransformedText(out, offsetTranslator)
        }
        return transformation
    }

    /** Maps every offset to the same fixed position in each direction. */
    class FixedOffsetMapping(
        val originalOffset: Int,
        val transformedOffset: Int
    ) : OffsetMapping {
        override fun transformedToOriginal(offset: Int): Int = originalOffset

        override fun originalToTransformed(offset: Int): Int = transformedOffset
    }

    /** Skips the non-digit characters of the formatted text when mapping offsets. */
    class SeparatorOffsetMapping(
        val unmaskedText: String,
        val maskedText: String,
        val decimalDigits: Int
    ) : OffsetMapping {
        override fun transformedToOriginal(offset: Int): Int {
            // Text no longer than decimalDigits is aligned from the right end; otherwise each
            // non-digit before the offset is subtracted, so offset 3 in "1,234" gives 2.
            return if (unmaskedText.length <= decimalDigits) {
                max(unmaskedText.length - (maskedText.length - offset), 0)
            } else {
                offset - maskedText.take(offset).count { !it.isDigit() }
            }
        }

        override fun originalToTransformed(offset: Int): Int {
            if (unmaskedText.length > decimalDigits) {
                var digits = 0
                var separators = 0
                // Counts separators until the digit after the offset is reached: offset 2 in
                // "1,234" passes one comma and returns 3.
                for (char in maskedText) {
                    if (!char.isDigit()) {
                        separators++
                    } else if (++digits > offset) {
                        break
                    }
                }
                return offset + separators
            }
            return maskedText.length - (unmaskedText.length - offset)
        }
    }
}

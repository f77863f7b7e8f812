package app.orderhistory.filter

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

object GelSuffixTransformation : VisualTransformation {

    /**
     * The leading space keeps the symbol apart from the typed number.
     */
    private val suffix = AnnotatedString(" ₾")

    override fun filter(text: AnnotatedString): TransformedText {
        // Only append the suffix while the user has typed something.
        val transformed = if (text.text.isEmpty()) AnnotatedString("") else text + suffix

        return TransformedText(
            text = transformed,
            offsetMapping = SuffixOffsetMapping(text)
        )
    }

    /**
     * Keeps cursor/selection offsets consistent by not letting the mapped
     * offset exceed the original text length.
     */
    private class SuffixOffsetMapping(private val text: AnnotatedString) : OffsetMapping {

        override fun originalToTransformed(offset: Int): Int {
            // Empty input displays nothing, so 0 is the only valid offset.
            if (text.length == 0) return 0
            // If cursor is at end, keep it at end (suffix displayed stays after it).
            return if (offset >= text.length) text.length else offset
        }

        override fun transformedToOriginal(offset: Int): Int {
            // The suffix follows the text, so offsets inside it map to the end of the text.
            return if (offset >= text.length) text.length else offset
        }
    }
}

package extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

/**
 * A price as the API writes a discount: "<s>old</s> new". The old price is struck through and the
 * new one drawn at [fontSize]; a price without the tags is drawn at [fontSize] as it is.
 */
fun String.highlightPrice(fontSize: TextUnit): AnnotatedString = buildAnnotatedString {
    val start = this@highlightPrice.indexOf("<s>")
    val end = this@highlightPrice.indexOf("</s>")
    if (start < 0 || end < start) {
        withStyle(SpanStyle(fontSize = fontSize)) { append(this@highlightPrice) }
        return@buildAnnotatedString
    }
    append(this@highlightPrice.substring(0, start))
    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) { append(this@highlightPrice.substring(start + 3, end)) }
    withStyle(SpanStyle(fontSize = fontSize)) { append(this@highlightPrice.substring(end + 4)) }
}

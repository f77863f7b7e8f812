package app.ui.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

/**
 * The text with its tags taken out: each part between [startTag] and [endTag] gets the given weight and
 * decoration (written from its callers, which pass "<b>" and "</b>").
 */
fun htmlAnnotatedString(
    text: String,
    textDecoration: TextDecoration? = null,
    fontWeight: FontWeight? = FontWeight.Bold,
    startTag: String = "<b>",
    endTag: String = "</b>",
): AnnotatedString = buildAnnotatedString {
    var rest = text
    while (true) {
        val start = rest.indexOf(startTag)
        val end = if (start < 0) -1 else rest.indexOf(endTag, start + startTag.length)
        if (start < 0 || end < 0) {
            append(rest)
            break
        }
        append(rest.substring(0, start))
        withStyle(SpanStyle(fontWeight = fontWeight, textDecoration = textDecoration)) {
            append(rest.substring(start + startTag.length, end))
        }
        rest = rest.substring(end + endTag.length)
    }
}

package app.ui.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * [text] in [textColor], each of [links] (in the order given, at its first place after the one
 * before) in [linkColor] under the annotation tag "link<index>" holding the link, which the click
 * handlers read back by the tapped offset (written from its caller, the product details text tab).
 */
fun buildClickableText(text: String, links: List<String>, textColor: Color, linkColor: Color): AnnotatedString =
    buildAnnotatedString {
        append(text)
        addStyle(SpanStyle(color = textColor), 0, text.length)
        var from = 0
        links.forEachIndexed { index, link ->
            val start = text.indexOf(link, from)
            if (start < 0) return@forEachIndexed
            val end = start + link.length
            addStyle(SpanStyle(color = linkColor), start, end)
            addStringAnnotation(tag = "link$index", annotation = link, start = start, end = end)
            from = end
        }
    }

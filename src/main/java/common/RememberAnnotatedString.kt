package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * A server text that may carry HTML markup (bold, links, line breaks) as styled text, remembered
 * for as long as the text stays the same.
 */
@Composable
fun rememberAnnotatedString(text: String): AnnotatedString =
    remember(text) { AnnotatedString.fromHtml(text) }

/*
 * Handles a tap at a character offset in the annotated text. If a string annotation tagged pdfKey
 * covers that offset, its URL-encoded value is dispatched as navigation to the ContestTOSScreen
 * route.
 */
package app.ui.checkout

import app.navigation.encodeUrlArgument
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.compose.ui.text.AnnotatedString

private class TosLinkClickHandler(
    private val pdfSource: AnnotatedString,
    private val pdfKey: String,
    private val navigator: ActionDispatcher,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Start and end are both the offset, so only annotations spanning that position match.
        // With no match the tap does nothing, and with several the first one is used.
        pdfSource.getStringAnnotations(pdfKey, offset, offset).firstOrNull()?.let { annotation ->
            val pdfUrl = annotation.item
            navigator.dispatch(NavigateAction("ContestTOSScreen?pdfUrl=${pdfUrl.encodeUrlArgument()}"))
        }
    }
}

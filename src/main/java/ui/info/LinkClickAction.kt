/*
 * Handles a click on the info dialog's text by opening the link that is annotated at the clicked
 * character. It extracts the links again from the raw args text and checks a "link<index>"
 * annotation for each index, so the annotation tags must follow that naming.
 */
package ui.info

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.navigation.compose.ExternalLinkLauncher
import text.links.LinkUtils
import ui.info.args.InfoArgs

class LinkClickAction(
    private val args: InfoArgs,
    private val linkText: AnnotatedString,
    private val appContext: Context
) : (Int) -> Unit {
    /**
     * Nothing opens if extractLinks returns null or if no annotation covers the clicked position.
     */
    override fun invoke(position: Int) {
        // Opens every link whose "link<index>" annotation covers the clicked character
        LinkUtils.extractLinks(args.text)?.forEachIndexed { index, _ ->
            linkText.getStringAnnotations("link$index", position, position)
                .firstOrNull()?.let { annotation ->
                    ExternalLinkLauncher.openInCustomTab(appContext, annotation.item)
                }
        }
    }
}

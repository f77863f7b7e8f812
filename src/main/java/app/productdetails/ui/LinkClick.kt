/*
 * Click handler for link text. It gets the character offset that was clicked, finds the link
 * annotations covering that offset and opens their URIs through the UriHandler.
 */
package app.productdetails.ui

import ge.tnet.superapp.features.product.details.api.models.product.ProductItemTabsModel
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import text.links.extractLinks

public class LinkClick(
    private val tab: ProductItemTabsModel,
    private val linkResolver: AnnotatedString,
    private val uriHandler: UriHandler,
) : (Int) -> Unit {
    override operator fun invoke(index: Int) {
        // The cast throws ClassCastException for any tab that is not TypeText. When extractLinks
        // returns null, the click does nothing.
        extractLinks((tab as ProductItemTabsModel.TypeText).data)?.let {
            // The map runs only for its side effect. For each link index i, the annotation tagged
            // "link$i" at the offset is checked, and every match opens its URI.
            it.indices.map { linkIndex ->
                linkResolver
                    .getStringAnnotations(
                        tag = "link$linkIndex",
                        start = index,
                        end = index,
                    )
                    .firstOrNull()?.let { range ->
                        var link = range.item
                        if (!link.startsWith("http://") && !link.startsWith("https://")) {
                            link = "https://$link"
                        }
                        uriHandler.openUri(link)
                    }
            }
        }
    }
}

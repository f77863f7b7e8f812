/*
 * Renders a text tab's body with its links highlighted and clickable. Links are extracted from the
 * text, and buildClickableText colors them with the primary color over body-colored text. The
 * resulting annotated string goes both to ClickableText for display and to LinkClick, which reads
 * it back to map a clicked offset to a URI.
 */
package app.productdetails.ui

import ge.tnet.superapp.features.product.details.api.models.product.ProductItemTabsModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import text.links.extractLinks
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.buildClickableText

public class TextItem(
    private val tab: ProductItemTabsModel,
    private val uriHandler: UriHandler,
) {
    @Composable
    public operator fun invoke() {
        // Automatically detect and create clickable text
        val typeText = tab as ProductItemTabsModel.TypeText
        val text = typeText.data
        // A null result becomes an empty list, so text without links renders plainly.
        val links = extractLinks(typeText.data) ?: emptyList()

        val annotatedText = buildClickableText(
            text,
            links,
            LocalSuperColors.current.text.body,
            LocalSuperColors.current.primary.primary,
        )

        // LinkClick looks up annotations in this same annotatedText, so click offsets line up with
        // the displayed string. A new LinkClick is built on every recomposition.
        ClickableText(
            text = annotatedText,
            modifier = Modifier
                .background(LocalSuperColors.current.background.surface)
                .fillMaxWidth()
                .padding(
                    start = LocalSuperSizes.current.spacing.horizontal,
                    end = LocalSuperSizes.current.spacing.horizontal,
                    top = LocalSuperSizes.current.spacing.top,
                    bottom = LocalSuperSizes.current.spacing.bottom,
                ),
            style = LocalSuperTypography.current.bodyText1,
            onClick = LinkClick(
                tab = tab,
                linkResolver = annotatedText,
                uriHandler = uriHandler,
            ),
        )
    }
}

/*
 * Renders one search hit as a tappable row: an image card built from the first image's url and
 * size type, beside a two-line title and a one-line description. The title is an annotated string
 * in which the first case-sensitive occurrence of the search query takes the headline3 span style
 * over the base headline4 style.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Text
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import androidx.compose.ui.text.AnnotatedString
import ge.tnet.superapp.features.search.api.models.SearchedProductItemModel

@Composable
fun showCard(searchQuery: String, data: SearchedProductItemModel, onClick: () -> Unit) {
    val sizes = LocalSuperImages.current.spacing
    val interactionSource = remember { MutableInteractionSource() }
    // The whole row is the click target, and it shows no ripple because indication is null.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = sizes.item)
        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(sizes.itemGap),
        verticalAlignment = Alignment.CenterVertically) {

        // When images is empty, both arguments are null, so ImageCard receives nulls and nothing
        // throws here.
        ImageCard(data.images.firstOrNull()?.url, data.images.firstOrNull()?.size?.type)

        Column(
            verticalArrangement = Arrangement.spacedBy(sizes.itemGap),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = buildAnnotatedString {
                    append(data.title)
                    // Highlights the first match of the query in the title
                    if (data.title.contains(searchQuery)) {
                        // The span runs from the first match index to that index plus the query
                        // length; for title "Red shoes" and query "shoes" it covers 4 to 9.
                        // contains and indexOf are both case-sensitive, so they agree on whether
                        // there is a match, and an empty query gives a zero-length span at 0.
                        addStyle(
                            LocalSuperTypography.current.headline3.toSpanStyle(),
                            data.title.indexOf(searchQuery, startIndex = 0, ignoreCase = false),
                            data.title.indexOf(searchQuery, startIndex = 0, ignoreCase = false) + searchQuery.length
                        )
                    }
                },
                color = LocalSuperColors.current.text.secondary, style = LocalSuperTypography.current.headline4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The description is wrapped with no styles and cut to one line with an ellipsis.
            Text(
                text = AnnotatedString(data.description),
                color = LocalSuperColors.current.content.muted, style = LocalSuperTypography.current.bodyText2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

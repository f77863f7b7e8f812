/*
 * Fills the available space with an illustration for an empty result and the given message beneath
 * it. Both are centered horizontally, inset by the theme's screen padding, and separated by its
 * content spacing.
 */
package app.reservation.days

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.R

@Composable
fun NoSearchResultsView(message: String) {
    // spacedBy only sets the gap between children; the column has no vertical alignment, so its
    // content starts at the top of the filled space rather than the middle.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(SuperTheme.sizes.spacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so only the message text is announced. ContentScale.Fit
        // scales the image within its bounds and keeps its proportions.
        Image(
            painter = painterResource(R.drawable.ic_no_search_results),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        // The message is shown exactly as passed in, with no fallback when it is empty.
        Text(
            text = message,
            color = SuperTheme.colors.text.secondary,
            style = SuperTheme.typography.subtitle
        )
    }
}

/*
 * Shows an empty-state block for destination selection: a centered illustration above centered
 * message text, with padding and spacing read from the theme's composition locals.
 */
package app.destination

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R

@Composable
fun EmptySection() {
    // All four paddings and the gap between image and text come from LocalSuperImages spacing,
    // with horizontalPadding used for both start and end.
    Column(
        modifier = Modifier.padding(
            start = LocalSuperImages.current.spacing.horizontalPadding,
            top = LocalSuperImages.current.spacing.topPadding,
            end = LocalSuperImages.current.spacing.horizontalPadding,
            bottom = LocalSuperImages.current.spacing.bottomPadding,
        ),
        verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and only the text is read.
        Image(
            painter = painterResource(id = R.drawable.ic_no_search_results),
            contentDescription = null,
        )

        // TextAlign.Center centers wrapped lines, while the column's alignment centers the text
        // block.
        Text(
            text = stringResource(id = R.string.select_destination_section_empty_state_text),
            color = LocalSuperColors.current.textColors.emptyState,
            textAlign = TextAlign.Center,
            style = LocalSuperTypography.current.bodyText3,
        )
    }
}

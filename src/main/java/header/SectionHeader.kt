/*
 * Lays out a one-row header with the title over the subtitle on the left and an edit icon button
 * on the right that calls the caller's onEditClick. Colours and text styles come from the app
 * theme's composition locals.
 */
package header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R

/**
 * The head of the ticket selection's train details (written from TrainDetailsSectionComponent's call):
 * the route title over the selected date, and the edit button that opens the search's edit flow.
 */
@Composable
fun SectionHeader(modifier: Modifier, title: String, subtitle: String, onEditClick: () -> Unit) {
    // SpaceBetween across the full width keeps the edit button at the far right, centred
    // vertically against the two text lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width the button leaves, so a long title wraps
        // instead of pushing the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = LocalSuperColors.current.text.primary, style = LocalSuperTypography.current.bodyText1)
            Text(text = subtitle, color = LocalSuperColors.current.text.secondary, style = LocalSuperTypography.current.bodyText2)
        }
        IconButton(onClick = onEditClick) {
            // The icon has no content description, and its tint follows the theme's primary icon
            // colour rather than the drawable's own colours.
            Icon(painter = painterResource(R.drawable.ic_edit), contentDescription = null, tint = LocalSuperColors.current.icon.primary)
        }
    }
}

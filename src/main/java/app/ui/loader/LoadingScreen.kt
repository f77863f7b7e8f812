/*
 * Stacks four screen sections vertically with the theme's medium spacing between them, then ends
 * with a spacer of the same height.
 */
package app.ui.loader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.SuperTheme
import app.ui.destinations.DestinationsScreen
import app.ui.section.SectionScreen
import placeholder.RailwaySelvoDorPlaceholder
import ticketinfo.ui.TicketInfoScreen

@Composable
fun Content() {
    Column(
        verticalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperImages.current.spacing.medium)
    ) {
        RailwaySelvoDorPlaceholder()
        SectionScreen()
        TicketInfoScreen()
        DestinationsScreen()
        // Arrangement spacing only goes between children, so this spacer adds the matching gap
        // after the last section.
        Spacer(Modifier.height(SuperTheme.LocalSuperImages.current.spacing.medium))
    }
}

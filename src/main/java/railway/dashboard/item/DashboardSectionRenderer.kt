/*
 * Draws one ticket info row by index through TicketInfo, with horizontal padding from the theme's
 * medium spacing. The lazy list count keeps the index below sections.size.
 */
package railway.dashboard.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ticket.TicketInfoSection
import ticket.ui.TicketInfo
import app.theme.sizes.SuperTheme

class DashboardSectionRenderer(
    private val sections: List<TicketInfoSection>,
) {

    @Composable
    operator fun invoke(
        index: Int,
    ) {
        val section = sections[index]
        TicketInfo(
            modifier = Modifier.padding(horizontal = SuperTheme.sizes.spacing.medium),
            model = section,
        )
    }
}

/*
 * Renders the hub option at each list index as a DashboardSection, padded on start, end and bottom
 * by the theme's item padding. ft0.e_2.a receives the scope, style and option id and calls the
 * content lambda with a flag; the overlay is shown when that flag is false, and clicks reach the
 * dispatcher through HubLinkClickMapper.
 */
package app.payment.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.ui.DashboardSection
import app.theme.sizes.LocalSuperImages
import app.ui.action2.ActionDispatcher
import hub.HubItem

class PaymentOptionList(
    private val options: List<HubItem>,
    private val style: ft0.h_2,
    private val onSelect: ActionDispatcher
) {
    @Composable
    operator fun invoke(scope: e0.b_2, index: Int) {
        // The index must lie within options, or this lookup throws.
        val option = options[index]
        ft0.e_2.a(scope, style, option.id) { selected ->
            DashboardSection(
                modifier = Modifier.padding(
                    start = LocalSuperImages.current.spacing.itemPadding,
                    end = LocalSuperImages.current.spacing.itemPadding,
                    bottom = LocalSuperImages.current.spacing.itemPadding,
                ),
                item = option,
                action = HubLinkClickMapper(onSelect),
                overlay = !selected,
                selected = selected,
                represent = HubNoOpCallback
            )
        }
    }
}

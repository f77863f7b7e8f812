/*
 * Holds Compose snapshot state for the hub dashboard: the density and list state passed in, the
 * mapped HubItem list, three float offsets starting at 0f, and a size starting at zero Dp.
 */
package app.payment.ui

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import hub.HubItem

class HubDashboardState(
    val localDensity: Density,
    val lazyListState: LazyListState
) {
    /**
     * Starts empty and is replaced as a whole list by HubDashboardStateCollector.
     */
    val items = mutableStateOf(emptyList<HubItem>())
    val headerOffset = mutableFloatStateOf(0f)
    val scrollOffset = mutableFloatStateOf(0f)
    val footerOffset = mutableFloatStateOf(0f)
    val size = mutableStateOf(Dp(0f))
}

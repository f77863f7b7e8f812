package app.payment.ui

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import e0.i0_2
import hub.HubItem
import ui.geometry.c_2
import ui.geometry.f_2

/**
 * Every holder starts empty or at 0f until a collector writes into it.
 */
class HubDashboardState(
    val localDensity: c_2,
    val lazyListState: i0_2
) {
    val items = mutableStateOf(emptyList<HubItem>())
    val headerOffset = mutableFloatStateOf(0f)
    val scrollOffset = mutableFloatStateOf(0f)
    val footerOffset = mutableFloatStateOf(0f)
    val size = mutableStateOf(f_2(0))
}

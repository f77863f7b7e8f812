package app.payment.ui

import c4.n_2
import com.google.android.gms.internal.measurement.p9_2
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
    val items = n_2.O(emptyList<HubItem>())
    val headerOffset = p9_2.X(0f)
    val scrollOffset = p9_2.X(0f)
    val footerOffset = p9_2.X(0f)
    val size = n_2.O(f_2(0))
}

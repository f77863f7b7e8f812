package app.payment.ui

import kotlin.math.roundToInt
import app.wrap.i0_2

object HubIndicatorGraphicsBlock {
    operator fun invoke(state: HubDashboardState) = object : (i0_2) -> Unit {
        override fun invoke(graphicsLayer: i0_2) {
            // This value is 1f only while lazyListState.i() is 0 and j() is non-null; otherwise it
            // is 0f.
            val shouldDraw = if (state.lazyListState.i() == 0 && state.lazyListState.j() != null) 1f else 0f
            graphicsLayer.d(shouldDraw)
            // Shifted by half of the first item's scroll offset while it is the first visible one.
            graphicsLayer.k(
                state.scrollOffset.floatValue - if (state.lazyListState.i() == 0) {
                    // With j() at 40, 20f is rounded, and that result is subtracted. When j()
                    // is null, 0 is subtracted.
                    state.lazyListState.j()?.let { (0.5f * it).roundToInt() } ?: 0
                } else {
                    0
                }
            )
        }
    }
}

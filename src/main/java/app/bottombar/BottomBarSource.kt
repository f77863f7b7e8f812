package app.bottombar

import kotlinx.collections.immutable.ImmutableList

/**
 * An inner bottom bar (currency, petrol) chosen by a screen's bottomBarType: whether it shows, the
 * back arrow of its container, and its items in bar order.
 */
interface BottomBarSource {

    val showBottomBar: Boolean
    val backArrowIcon: Int?
    val items: ImmutableList<InnerBottomBarItem>
}

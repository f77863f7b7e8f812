/*
 * Supplies the petrol section's bottom bar as a fixed BottomBarSource singleton. The bar is shown
 * with a back arrow and three tabs for comparison, calculator and history. Two of the tab routes
 * come from builder extensions in the petrol package.
 */
package bottombar

import app.navigation.encodeUrlArgument

import app.bottombar.BottomBarSource
import app.bottombar.InnerBottomBarItem

import ge.tnet.superapp.R

import petrol.HistoryRoutes
import petrol.PetrolAnalyticsTags
import petrol.PetrolCalculatorTags
import petrol.buildCalculatorRoute
import petrol.buildRoute

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

object PetrolBottomBar : BottomBarSource {
    override val showBottomBar = true
    override val backArrowIcon: Int = R.drawable.ic_back_arrow
    /**
     * The comparison and calculator routes come from PetrolAnalyticsTags.buildRoute() and
     * PetrolCalculatorTags.buildCalculatorRoute(). Only the history tab builds its route by hand,
     * appending HistoryRoutes.bottomBarType passed through encodeUrlArgument. It is also the only
     * tab with isDeeplyLinkedTab set to true.
     */
    override val items: ImmutableList<InnerBottomBarItem> = persistentListOf(
        InnerBottomBarItem(
            R.string.bottom_bar_comparison,
            R.drawable.ic_comparison,
            PetrolAnalyticsTags.buildRoute(),
            isDeeplyLinkedTab = false
        ),
        InnerBottomBarItem(
            R.string.bottom_bar_calculator,
            R.drawable.ic_calculator,
            PetrolCalculatorTags.buildCalculatorRoute(),
            isDeeplyLinkedTab = false
        ),
        InnerBottomBarItem(
            R.string.bottom_bar_history,
            R.drawable.ic_history,
            "PetrolHistoryScreen?showBottomBar=true,bottomBarType=" + HistoryRoutes.bottomBarType.encodeUrlArgument(),
            isDeeplyLinkedTab = true
        )
    )
}

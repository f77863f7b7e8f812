/*
 * Supplies the currency section's bottom bar as a fixed BottomBarSource singleton. It turns the
 * bar on, sets the back-arrow drawable, and lists three tabs. Each tab pairs a title string and an
 * icon drawable with a navigation route string.
 */
package bottombar

import app.navigation.encodeUrlArgument

import app.bottombar.BottomBarSource
import app.bottombar.InnerBottomBarItem

import ge.tnet.superapp.R

import app.currency.navigation.CompareRoutes
import app.currency.navigation.buildRoute
import app.currency.navigation.ListRoutes
import app.currency.navigation.PickerRoutes

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

object CurrencyBottomBar : BottomBarSource {
    override val showBottomBar = true
    override val backArrowIcon: Int = R.drawable.ic_back_arrow
    /**
     * The comparison tab's route comes from CompareRoutes.buildRoute(). The calculator and
     * currencies routes are written out by hand, with the screenName of ListRoutes or
     * PickerRoutes, passed through encodeUrlArgument, appended as bottomBarType. All three tabs
     * set isDeeplyLinkedTab to false.
     */
    override val items: ImmutableList<InnerBottomBarItem> = persistentListOf(
        InnerBottomBarItem(
            R.string.bottom_bar_comparison,
            R.drawable.ic_comparison,
            CompareRoutes.buildRoute(),
            isDeeplyLinkedTab = false
        ),
        InnerBottomBarItem(
            R.string.bottom_bar_calculator,
            R.drawable.ic_calculator,
            "CurrencyConverterScreen?showBottomBar=true,bottomBarType=" + ListRoutes.screenName.encodeUrlArgument(),
            isDeeplyLinkedTab = false
        ),
        InnerBottomBarItem(
            R.string.bottom_bar_currencies,
            R.drawable.ic_flag,
            "CurrenciesScreen?showBottomBar=true,bottomBarType=" + PickerRoutes.screenName.encodeUrlArgument(),
            isDeeplyLinkedTab = false
        )
    )
}

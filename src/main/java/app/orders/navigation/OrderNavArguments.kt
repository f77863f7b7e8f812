package app.orders.navigation

import androidx.appcompat.widget.p_2

object OrderNavArguments {

    /**
     * Defines the "showBottomBar" argument, configured by ShowBottomBarArgument.
     */
    @JvmField
    val showBottomBarArgument = p_2.V("showBottomBar", ShowBottomBarArgument)
}

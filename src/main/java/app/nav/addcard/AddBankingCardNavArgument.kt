package app.nav.addcard

import androidx.navigation.NavArgumentBuilder

/**
 * Shared nav argument configuration for GalviZaLaunchPointType.
 */
internal val addBankingCardNavArgument: NavArgumentBuilder.() -> Unit = {
    type = AddBankingCardRoute.navType
    nullable = false
    defaultValue = AddBankingCardConstants.Defaults.defaultLaunchPoint
}

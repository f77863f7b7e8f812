package app.nav.addcard

import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType

/**
 * Typed navigation arguments for AddBankingCardWebViewScreen.
 */
data class AddBankingCardWebViewScreenArgs(
    val launchPoint: GalviZaLaunchPointType,
)

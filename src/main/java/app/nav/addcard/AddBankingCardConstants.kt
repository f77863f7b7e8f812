package app.nav.addcard

import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType

/**
 * Constants and default values for AddBankingCard navigation.
 */
interface AddBankingCardConstants {

    /** Default values for AddBankingCard navigation */
    companion object Defaults {
        /** Default launch point type when navigating to add card */
        val defaultLaunchPoint = GalviZaLaunchPointType.PAYMENT
    }
}

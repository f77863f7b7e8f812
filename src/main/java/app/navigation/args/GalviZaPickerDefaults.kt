/*
 * Gathers the picker's fallback argument values in a companion object, so route builders can reach
 * them through GalviZaPickerDefaults directly.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType

interface GalviZaPickerDefaults {
    companion object Defaults {
        val defaultLaunchPoint = GalviZaLaunchPointType.PAYMENT
        val defaultSelectedBankingCardId = ""
        val defaultPrimaryActionTitle = ""
    }
}

/*
 * Holds the three values the picker route carries, in typed form.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType

internal data class GalviZaPickerScreenArgs(
    val launchPoint: GalviZaLaunchPointType,
    val selectedBankingCardId: String,
    val primaryActionTitle: String
)

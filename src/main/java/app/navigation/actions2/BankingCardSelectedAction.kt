/*
 * Carries a picked banking card's id, mask, icon and launch point as one action with the id
 * "BankingCardSelected".
 */
package app.navigation.actions2

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType

sealed class BankingCardSelectedAction : Action("BankingCardSelected") {
    data class BankingCardSelected(
        val bankingCardId: String,
        val mask: String,
        val icon: String,
        val launchPoint: GalviZaLaunchPointType
    ) : BankingCardSelectedAction()
}

/*
 * Screen state holding a URL and a payment ID. The secondary constructor builds the start state:
 * Loading, a null URL, an empty paymentId and the given launch point.
 */
package galviza.addwebview

import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import ge.tnet.superapp.core.ui.models.UiState

data class AddBankingCardWebViewScreenState(
    val uiState: UiState,
    val launchPoint: GalviZaLaunchPointType,
    val url: String?,
    val paymentId: String
) {
    constructor(type: GalviZaLaunchPointType) : this(
        UiState.Loading,
        url = null,
        paymentId = "",
        launchPoint = type
    )
}

/*
 * Holds the immutable state for a GalviZa management screen: UiState starts at Loading,
 * launchPoint must be given, and every other field defaults to an empty string or list.
 */
package app.galviza

import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.galviZa.GalviZaAPIModel

data class GalviZaManagementScreenState(
    val uiState: UiState = UiState.Loading,
    val launchPoint: GalviZaLaunchPointType,
    val selectedBankingCardId: String = "",
    val galviZa: List<GalviZaAPIModel> = listOf(),
    val primaryActionTitle: String = "",
    val previousRoute: String = "",
)

/*
 * Holds the help center screen's load state and help options, defaulting to OK and an empty list.
 */
package helpcenter.state

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.helpCenter.HelpCenterAPIModel

data class HelpCenterScreenState(
    val uiState: UiState = UiState.OK,
    val helpOptions: List<HelpCenterAPIModel> = listOf(),
)

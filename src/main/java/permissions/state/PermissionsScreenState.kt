/*
 * Permissions screen state, defaulting to OK, with no permission entries and notification content
 * hidden.
 */
package permissions.state

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.onboarding.presentation.model.PermissionsStateModel

data class PermissionsScreenState(
    val uiState: UiState = UiState.OK,
    val data: List<PermissionsStateModel> = emptyList(),
    val displayNotificationPermissionContent: Boolean = false
)

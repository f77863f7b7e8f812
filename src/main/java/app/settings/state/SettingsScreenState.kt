/*
 * Immutable settings screen state whose defaults give an OK status, empty strings and the default
 * environment.
 */
package app.settings.state

import appinfo.AppEnvironment
import ge.tnet.superapp.core.ui.models.UiState

data class SettingsScreenState(
    val uiState: UiState = UiState.OK,
    val fullName: String = "",
    val profileImage: String = "",
    val imagePath: String = "",
    val environment: AppEnvironment = AppEnvironment.DEFAULT,

    )

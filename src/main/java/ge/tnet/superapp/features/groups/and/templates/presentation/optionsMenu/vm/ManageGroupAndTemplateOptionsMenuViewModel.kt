/*
 * Builds options-menu state for one group or template from navigation arguments in
 * SavedStateHandle and handles the notification toggle. A toggle either sends the user to the
 * permissions screen or flips the switch, marks loading and asks the repository to enable or
 * disable notifications for the item. Loading is cleared once that call returns. Every other
 * action is returned for later handlers.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType

import io.sentry.Z_2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import menuactions.OptionsMenuAction

import menustate.OptionsMenuState

import navigation.NavigationAction

import notifications.AppNotificationManager

import strings.StringSanitizer

import templates.TemplatesRepository

class ManageGroupAndTemplateOptionsMenuViewModel(
    savedStateHandle: SavedStateHandle,
    private val actionDispatcher: ActionDispatcher,
    private val repository: TemplatesRepository,
    private val notificationManager: AppNotificationManager,
    private val telemetry: Z_2?
) : SuperViewModel(actionDispatcher){

    val state: MutableStateFlow<OptionsMenuState>

    init {

        // modeType is required, so a missing value makes construction throw. The other arguments
        // fall back to an empty id or false.
        val modeType = savedStateHandle.get<OptionsMenuModeType>("modeType")
            ?: throw NullPointerException("parcel value not found")
        // The raw id goes through StringSanitizer before it is stored and later passed to the
        // repository.
        val itemId = savedStateHandle.get<String>("itemId")?.let { StringSanitizer.sanitize(it) } ?: ""
        val isNotificationVisible = savedStateHandle.get<Boolean>("isNotificationVisible") ?: false
        val notificationEnabled = savedStateHandle.get<Boolean>("notificationEnabled") ?: false

        state = MutableStateFlow(
            OptionsMenuState(
                UiState.OK,
                modeType,
                itemId,
                isNotificationVisible,
                notificationEnabled,
                false
            )
        )
    }

    override fun onAction(action: Action?): Action? {
        when(action){
            is OptionsMenuAction.ToggleNotification -> {
                // The redirect happens only when the switch is off and system notifications are
                // disabled. Turning the switch off never asks for permission.
                if (!state.value.isSwitchEnabled && !notificationManager.areNotificationsEnabled()) {
                    actionDispatcher.dispatch(NavigationAction.Permissions(PermissionsLaunchPoint.TECH_INSPECT))
                } else if (!state.value.isLoading) {
                    // The switch flips before the request is sent, e.g. off becomes on with
                    // isLoading true.
                    state.update {
                        it.copy(isSwitchEnabled = !it.isSwitchEnabled, isLoading = true)
                    }
                    viewModelScope.launch {
                        // This reads state after the update, so the branch follows the new switch
                        // value. For example, a switch that was just turned on calls
                        // enableNotifications.
                        val current = state.value
                        if (current.isSwitchEnabled) {
                            repository.enableNotifications(current.itemId)
                        } else {
                            repository.disableNotifications(current.itemId)
                        }
                        // Only loading is cleared here. The switch keeps its flipped value
                        // whatever the repository did.
                        state.update {
                            it.copy(isLoading = false)
                        }
                    }
                }
            }
            else -> return action
        }
        // Reached only for ToggleNotification, which is therefore always consumed.
        return null
    }
}

/*
 * Sets the user name on a copy of HubDashboardScreenState, leaving the given state unchanged. An
 * empty name is replaced by a localized placeholder taken from the view model's string provider.
 */
package app.hub.state2

import app.hub.state.HubDashboardScreenState
import ge.tnet.superapp.R
import ge.tnet.superapp.features.hub.presentation.vm.HubDashboardScreenViewModel

typealias UsernameStateMapper = (state: HubDashboardScreenState, userName: String) -> HubDashboardScreenState

class HubUsernameStateMapper(
    private val viewModel: HubDashboardScreenViewModel
) : UsernameStateMapper {

    override fun invoke(state: HubDashboardScreenState, userName: String): HubDashboardScreenState {
        // Only the exact empty string gets the placeholder; a name of only spaces passes through
        // unchanged.
        val mappedUserName = if (userName.isEmpty()) {
            viewModel.stringProvider.getString(R.string.settings_empty_username)
        } else {
            userName
        }
        return state.copy(userName = mappedUserName)
    }
}

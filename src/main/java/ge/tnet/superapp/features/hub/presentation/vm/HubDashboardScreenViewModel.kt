/*
 * Holds the hub dashboard screen state and turns user events into background work or navigation. A
 * MutableStateFlow starts with three built-in sections and UiState.Loading. Coroutine objects
 * launched in viewModelScope receive this instance, which gives them access to that state and to
 * the internal collaborators. uiState joins the state with the user's full-name flow through
 * HubUsernameStateMapper. onAction launches a coroutine, dispatches a link or navigate action, or
 * hands the event back unhandled.
 */
package ge.tnet.superapp.features.hub.presentation.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.navigation.actions2.LinkAction
import hub.events.HubEvent
import app.hub.state.HubDashboardScreenState
import app.hub.state2.HubDashboardInitCoroutine
import app.hub.state2.DragAndDropCoroutine
import app.hub.state2.FetchHubItemsCoroutine
import app.hub.state2.RefreshCoroutine
import app.hub.state2.HubUsernameStateMapper
import hub.data.HubItemsStore
import app.userprefs.UserPreferencesImpl
import strings.StringProvider
import routes.Routes
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.hub.presentation.models.HubBadgeStateModel
import ge.tnet.superapp.features.hub.presentation.models.HubDestinationType
import ge.tnet.superapp.features.hub.presentation.models.HubIconStateModel
import ge.tnet.superapp.features.hub.presentation.models.HubItemStateModel
import ge.tnet.superapp.features.hub.presentation.models.HubNavigationLinkStateEnum
import ge.tnet.superapp.features.hub.presentation.models.HubSubItemsStateModel
import dispatchers.AddressDispatchers
import kotlinx.collections.immutable.toImmutableList

/**
 * actionDispatcher is not declared val, so it is not a property here. The actionDispatcher used in
 * onAction is therefore the member inherited from SuperViewModel. The other collaborators are
 * internal rather than private, so code in the same module that holds this instance can reach
 * them.
 */
class HubDashboardScreenViewModel(
    internal val hubService: AddressDispatchers,
    actionDispatcher: ActionDispatcher,
    internal val repository: HubItemsStore,
    userPreferences: UserPreferencesImpl,
    internal val stringProvider: StringProvider,
) : SuperViewModel(actionDispatcher) {

    /**
     * The initial value is three sections with ids 0 to 2, each with two sub-items and a badge.
     * Sub-item ids restart at "0" in every section, and the display name "Section 1" appears
     * twice. A sub-item therefore can't be identified by its id or title alone. Kotlin runs
     * property initializers in textual order, so this must stay above uiState and init, which both
     * read it.
     */
    internal val state = MutableStateFlow(
        value = HubDashboardScreenState(
            hubItems = listOf(
                    HubItemStateModel(
                        id = "0",
                        displayName = "Section 1",
                        description = "Description for first item",
                        icon = HubIconStateModel(
                            url = "",
                            backgroundColors = emptyList()
                        ),
                        items = listOf(
                            HubSubItemsStateModel(
                                id = "0",
                                title = "First",
                                destination = HubDestinationType.DEEP_LINK,
                                type = HubDestinationType.DEEP_LINK,
                                textColors = emptyList(),
                                backgroundColors = emptyList(),
                                iconColors = emptyList()
                            ),
                            HubSubItemsStateModel(
                                id = "1",
                                title = "Second",
                                destination = HubDestinationType.DEEP_LINK,
                                type = HubDestinationType.DEEP_LINK,
                                textColors = emptyList(),
                                backgroundColors = emptyList(),
                                iconColors = emptyList()
                            )
                        ),
                        badge = HubBadgeStateModel(
                            id = "1",
                            displayName = "test",
                            textColors = emptyList(),
                            backgroundColors = emptyList()
                        )
                    ),
                    HubItemStateModel(
                        id = "1",
                        displayName = "Section 2",
                        description = "Description for second item",
                        icon = HubIconStateModel(
                            url = "",
                            backgroundColors = emptyList()
                        ),
                        items = listOf(
                            HubSubItemsStateModel(
                                id = "0",
                                title = "First",
                                destination = HubDestinationType.DEEP_LINK,
                                type = HubDestinationType.DEEP_LINK,
                                textColors = emptyList(),
                                backgroundColors = emptyList(),
                                iconColors = emptyList()
                            ),
                            HubSubItemsStateModel(
                                id = "1",
                                title = "Second",
                                destination = HubDestinationType.DEEP_LINK,
                                type = HubDestinationType.DEEP_LINK,
                                textColors = emptyList(),
                                backgroundColors = emptyList(),
                                iconColors = emptyList()
                            )
                        ),
                        badge = HubBadgeStateModel(
                            id = "1",
                            displayName = "test",
                            textColors = emptyList(),
                            backgroundColors = emptyList()
                        )
                    ),
                    HubItemStateModel(
                        id = "2",
                        displayName = "Section 1",
                        description = "Description for third item",
                        icon = HubIconStateModel(
                            url = "",
                            backgroundColors = emptyList()
                        ),
                        items = listOf(
                            HubSubItemsStateModel(
                                id = "0",
                                title = "First",
                                destination = HubDestinationType.DEEP_LINK,
                                type = HubDestinationType.DEEP_LINK,
                                textColors = emptyList(),
                                backgroundColors = emptyList(),
                                iconColors = emptyList()
                            ),
                            HubSubItemsStateModel(
                                id = "1",
                                title = "Second",
                                destination = HubDestinationType.DEEP_LINK,
                                type = HubDestinationType.DEEP_LINK,
                                textColors = emptyList(),
                                backgroundColors = emptyList(),
                                iconColors = emptyList()
                            )
                        ),
                        badge = HubBadgeStateModel(
                            id = "1",
                            displayName = "test",
                            textColors = emptyList(),
                            backgroundColors = emptyList()
                        )
                    )
                ).toImmutableList(),
            uiState = UiState.Loading,
        )
    )

    /**
     * This is a cold combine flow, not a StateFlow, so each collector starts its own combination.
     * The mapper runs again whenever either state or the full-name flow emits. No value comes out
     * until both have emitted at least once.
     */
    val uiState = combine(
        state,
        userPreferences.getFullNameFlow(),
        HubUsernameStateMapper(this)
    )

    init {
        // Runs after state and uiState are initialized, because it is declared below them. The
        // coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = HubDashboardInitCoroutine(this))
    }

    fun refresh() {
        // Each call launches a new fetch without cancelling an earlier one, so quick repeated
        // calls can run at the same time. This is a different coroutine from the one
        // HubEvent.Refresh starts.
        viewModelScope.launch(block = FetchHubItemsCoroutine(this))
    }

    /**
     * Returns null when the action was consumed here. Any other action is returned unchanged so
     * the caller can handle it further.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is HubEvent.Refresh -> {
                viewModelScope.launch(block = RefreshCoroutine(this))
            }

            is HubEvent.HubSubSectionsNavigation -> {
                // A null link dispatches nothing, but the event still counts as handled because
                // control falls through to return null.
                action.link?.let {
                    actionDispatcher.dispatch(
                        when (it.target) {
                            HubNavigationLinkStateEnum.DYNAMIC -> LinkAction.DynamicLinkAction(it.link)
                            HubNavigationLinkStateEnum.BLANK -> LinkAction.BlankLinkAction(it.link)
                            HubNavigationLinkStateEnum.DEEP -> LinkAction.DeepLinkAction(it.link)
                        }
                    )

                }
            }

            is HubEvent.DragAndDropFinished -> {
                // The drag source and target positions from the event are passed straight to the
                // coroutine. Each finished drag launches its own coroutine, so several can be in
                // flight at once.
                viewModelScope.launch(block = DragAndDropCoroutine(this, action.from, action.to))
            }

            is HubEvent.ProfileClicked -> {
                // Navigates by a plain string route, while the branch below builds a typed Routes
                // object.
                actionDispatcher.dispatch(NavigateAction("SettingsScreen"))
            }

            is HubEvent.MyActivitiesClicked -> actionDispatcher.dispatch(NavigateAction(Routes.NotificationsScreen(false)))

            else -> return action
        }

        // Reached by every branch above except else, so all matched events are reported as
        // consumed.
        return null
    }

}

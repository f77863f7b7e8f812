/*
 * Draws the search result at a given index as a GroupCard and routes its clicks. The card shows
 * loading while the shared UiState is Loading, and it shows an amount when the item's showDebt is
 * set. A card click branches on the item's GroupsType. Groups open group details, templates open
 * either the NorreVio details screen or the manage-template screen, and any other type does
 * nothing.
 */
package app.merchants.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.navigation.args.NorreVioDetailsScreenRoute
import app.navigation.args.GroupDetailsRoute
import app.navigation.args.ManageTemplateArgDefaults
import app.navigation.args.buildRoute
import app.payments.groups.GroupCard
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.NorreVioModeType
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemStateModel

class SearchItemsContent(
    private val items: List<SearchItemStateModel>,
    private val uiState: UiState,
    private val events: ActionDispatcher
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items, or the lookup throws.
        val model = items[index]
        GroupCard(
            data = model.itemState,
            isLoading = uiState == UiState.Loading,
            showAmount = model.showDebt,
            onClick = {
                when (model.type) {
                    GroupsType.GROUP -> {
                        // A group result without an editGroupState does not navigate, because the
                        // click is dropped.
                        model.editGroupState?.let { state ->
                            val route = GroupDetailsRoute.buildRoute(
                                group = state,
                                openFromSearch = true
                            )
                            events.dispatch(NavigateAction(route))
                        }
                    }

                    GroupsType.TEMPLATE -> {
                        // isVehicle is nullable, and only an explicit true picks the NorreVio
                        // route; both null and false take the template route.
                        val route = if (model.isVehicle == true) {
                            NorreVioDetailsScreenRoute.buildRoute(
                                norreVioName = model.title,
                                norreVioId = model.id,
                                modeType = NorreVioModeType.VIEW_FROM_SEARCH
                            )
                        } else {
                            // A template with no group, or whose group has no id, is sent with an
                            // empty groupId.
                            ManageTemplateArgDefaults.defaults.buildRoute(
                                mode = ManageTemplateModeType.VIEW_FROM_SEARCH,
                                id = model.id,
                                title = model.title,
                                groupId = model.group?.id.orEmpty()
                            )
                        }
                        events.dispatch(NavigateAction(route))
                    }

                    else -> {}
                }
            },
            onEditClick = {
                model.editGroupState?.let { editGroup ->
                    val route = GroupDetailsRoute.buildRoute(
                        group = editGroup,
                        openFromSearch = true
                    )
                    // The edit action opens the same group-details route as a group click. It is
                    // not limited to GROUP items, so any result carrying an editGroupState
                    // navigates.
                    events.dispatch(NavigateAction(route))
                }
            }
        )
    }
}

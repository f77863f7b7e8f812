/*
 * Holds the state of a screen that lists templates for one group and reacts to the template
 * actions sent to it. Arguments read from SavedStateHandle seed a state flow, and creating the
 * view model requests a load that runs TemplatesListLoader in a cancellable job. The selection
 * actions rewrite the item flags in templatesList and update selectedTemplatesIdsList and
 * selectedTemplates together inside one state.update. Creating a template navigates to the
 * merchants route in create mode, while creating a group either leaves the screen when there are
 * no templates or runs GroupUpdater on the io dispatcher.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import templateslist.TemplatesListScreenArgs
import app.dashboard.DashboardAction
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListModeType
import app.groups.repository.GroupsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mappers.createTemplatesListState
import app.navigation.args.MerchantsScreenDefaultsHolder
import app.navigation.args.MerchantsScreenRoute
import templates.repository.TemplatesRepository
import app.templates.state.TemplatesListScreenState
import templates.viewmodel.coroutines.GroupUpdater
import templates.viewmodel.coroutines.TemplatesListLoader
import templates.TemplateAction
import kotlinx.coroutines.Dispatchers

/**
 * The repositories, args and state are internal rather than private, so code in the same module
 * that is handed this view model can read and change them.
 */
class TemplatesListScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val actionDispatchers: AddressDispatchers,
    actionDispatcher: ActionDispatcher,
    internal val groupsRepository: GroupsRepository,
    internal val templatesRepository: TemplatesRepository,
) : SuperViewModel(actionDispatcher) {
    /**
     * Both keys are required: if either is missing, construction throws NullPointerException, so
     * the screen cannot exist without a group and a mode.
     */
    internal val args =
        TemplatesListScreenArgs(
            savedStateHandle.get<EditGroupModel>("group")
                ?: throw NullPointerException("parcel value not found"),
            savedStateHandle.get<TemplatesListModeType>("modeType")
                ?: throw NullPointerException("parcel value not found"),
        )
    /**
     * The initial value is built from args by createTemplatesListState, and every change below
     * goes through state.update.
     */
    internal val state =
        MutableStateFlow(
            createTemplatesListState(args),
        )

    /**
     * Tracks only the latest load coroutine; group updates launched below are not stored here.
     */
    private var job: Job? = null

    init {
        // A load is requested through the dispatcher as soon as the view model is created, not
        // launched directly.
        actionDispatcher.dispatch(TemplateAction.LoadTemplatesAction)
    }

    /**
     * Returns null when the action was handled here; any other action is returned unchanged for
     * others to handle.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is TemplateAction.LoadTemplatesAction -> {
                // Cancelling the previous load first means a repeated LoadTemplatesAction leaves
                // only the newest loader running.
                job?.cancel()
                job =
                    viewModelScope.launch(
                        Dispatchers.IO,
                    ) { TemplatesListLoader(this@TemplatesListScreenViewModel).load() }
            }
            is TemplateAction.CreateTemplateAction -> {
                // Opens the merchants screen in CREATE mode and passes this screen's group id as
                // groupId.
                actionDispatcher.dispatch(
                    NavigateAction(
                        with(MerchantsScreenRoute) { MerchantsScreenDefaultsHolder.MerchantsScreenDefaults.buildRoute(
                            MerchantsModeType.CREATE,
                            groupId = args.group.id
                        ) }
                    )
                )
            }
            is TemplateAction.SelectTemplate -> {
                val newId = action.templateId
                // A selected template is unchecked; otherwise it is checked and added to the selection
                if (action.isSelected) {
                    // The lambda rebuilds the item, both selection lists and the state in one
                    // atomic update. For example, with the current group "g1", unchecking an item
                    // whose groupId is "g2" gives isAnotherGroup = true, and one whose groupId is
                    // null gives false.
                    state.update { current ->
                        val updatedTemplates =
                            current.templatesList
                                .map { item ->
                                    if (item.id == newId) {
                                        // Unchecking restores the membership flag from groupId, so
                                        // an item whose groupId is another group's shows as a
                                        // member of that group again.
                                        item.copy(
                                            isSelected = false,
                                            isAnotherGroup = item.groupId != null && item.groupId != args.group.id
                                        )
                                    } else item
                                }
                        // On a list, remove(newId) drops only the first matching id, so the id
                        // list and the model list each lose one entry.
                        current.copy(
                            templatesList = updatedTemplates,
                            selectedTemplatesIdsList =
                                current.selectedTemplatesIdsList
                                    .toMutableList()
                                    .apply { remove(newId) },
                            selectedTemplates =
                                current.selectedTemplates
                                    .toMutableList()
                                    .apply {
                                        // Removes the first selected entry with this id. If no
                                        // such entry exists, nothing is
                                        // removed.
                                        find { it.id == newId }?.let { remove(it) }
                                    },
                        )
                    }
                } else {
                    // Checking clears isAnotherGroup, so an item that belonged to another group
                    // now shows as chosen for this one.
                    state.update { current ->
                        val updatedTemplates =
                            current.templatesList
                                .map { item ->
                                    if (item.id == newId) {
                                        item.copy(
                                            isSelected = true,
                                            isAnotherGroup = false
                                        )
                                    } else item
                                }
                        // The id is appended with no duplicate check, and appendModelById adds the
                        // matching model from templatesList.
                        current.copy(
                            templatesList = updatedTemplates,
                            selectedTemplatesIdsList =
                                current.selectedTemplatesIdsList
                                    .toMutableList()
                                    .apply { add(newId) },
                            selectedTemplates =
                                appendModelById(
                                    current,
                                    newId
                                ),
                        )
                    }
                }
            }

            is TemplateAction.RemoveTemplateFromGroup -> {
                // Removing a template from another group takes the same path as checking it: the
                // item is marked selected, isAnotherGroup is cleared, and the id and the model are
                // appended.
                state.update { current ->
                    val updatedTemplates =
                        current.templatesList
                            .map { item ->
                                if (item.id == action.templateId) {
                                    item.copy(
                                        isSelected = true,
                                        isAnotherGroup = false
                                    )
                                } else item
                            }
                    current.copy(
                        templatesList = updatedTemplates,
                        selectedTemplatesIdsList =
                            current.selectedTemplatesIdsList
                                .toMutableList()
                                .apply { add(action.templateId) },
                        selectedTemplates =
                            appendModelById(
                                current,
                                action.templateId
                            ),
                    )
                }
            }

            is TemplateAction.CreateGroupAction -> {
                // With no templates to assign, the dashboard data is refreshed and the screen is
                // left, without running GroupUpdater.
                if (state.value.templatesList.isEmpty()) {
                    // navigateToDashboard = false asks for a data refresh only, and the
                    // PopBackStackAction below does the navigation.
                    actionDispatcher.dispatch(
                        DashboardAction.UpdateDashboardData(
                            navigateToDashboard = false
                        )
                    )
                    actionDispatcher.dispatch(PopBackStackAction)
                } else {
                    // Uses the injected io dispatcher and is not assigned to job, so a later load
                    // does not cancel a running group update.
                    viewModelScope.launch(
                        actionDispatchers.io,
                    ) { GroupUpdater(this@TemplatesListScreenViewModel).update() }
                }
            }

            else -> return action
        }
        return null
    }

    /**
     * Returns a new mutable copy of selectedTemplates and leaves the current state untouched until
     * update applies the result.
     */
    private fun appendModelById(
        current: TemplatesListScreenState,
        newId: String
    ) = current.selectedTemplates
        .toMutableList()
        .apply {
            // Takes the first item with this id; when none exists, the copy is returned unchanged
            // even though the caller still adds the id to selectedTemplatesIdsList.
            val model = current.templatesList.find { it.id == newId }
            model?.let { add(it) }
        }
}

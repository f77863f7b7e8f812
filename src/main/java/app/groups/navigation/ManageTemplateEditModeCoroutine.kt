/*
 * Sets up a template-management view model when its screen opens. run() first moves the action
 * dispatcher's registration to this view model, under a key tied to the edit flag. Only if the
 * state has no template yet does it put a fixed template into the state. It then dispatches a
 * request for the item and, outside the view modes, for the groups. Being a suspend function with
 * no branching before registration, run() always unregisters and registers before any seeding or
 * dispatch.
 */
package app.groups.navigation

import app.navigation.args.ManageTemplateScreenArgs
import editgroup2.GroupsAction
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel
import ge.tnet.superapp.features.payments.models.merchants.response.merchants.PaymentsItemsResponse
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplateItemAdditionalDataModel
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplateItemResponse
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class ManageTemplateEditModeCoroutine(
    private val viewModel: ManageTemplateScreenViewModel,
    private val args: ManageTemplateScreenArgs
) {

    suspend fun run() {
        val editMode = args.mode.isEditMode
        with(viewModel) {
            Timber.tag("MActionDispatcherRegistry")
            Timber.d("addInterceptor($editMode)")
            // The key embeds the edit flag. For example, isEditMode true gives
            // "ManageTemplateScreenViewModel.Edit(true)", and the unregister call below targets
            // "ManageTemplateScreenViewModel.Edit(false)".
            val registeredKey = "ManageTemplateScreenViewModel.Edit($editMode)"
            // The other mode's screen below this one stops taking the bus's actions while this one is open.
            actionDispatcher.unregister("ManageTemplateScreenViewModel.Edit(${!editMode})")
            // The view model itself is registered as the processor for this key.
            actionDispatcher.register(
                key = registeredKey,
                processor = viewModel
            )
            with(state) {
                // This is checked once per run(). If a template is already present, nothing below
                // runs, so neither GetItem nor GetGroups is dispatched.
                if (value.template == null) {
                    // No template loaded yet: fill the state with a mocked one
                    update {
                        // One additional-data entry is built and listed twice in the template
                        // below.
                        val additionalData = TemplateItemAdditionalDataModel(
                            title = "MOCKED TITLE",
                            description = "MOCKED DESCRIPTION",
                        )
                        // update applies this copy atomically to the StateFlow, and
                        // isValidToProceed is set to true together with the template.
                        it.copy(
                            template = TemplateItemResponse(
                                debt = DebtModel(
                                    isDebt = true,
                                    displayText = "-100",
                                    debt = "100"
                                ),
                                template = null,
                                item = PaymentsItemsResponse(
                                    id = "",
                                    type = PaymentsItemType.COMPANY,
                                    title = "MOCKED TITLE",
                                    description = "MOCKED DESCRIPTION",
                                    isTemplateable = false,
                                    isVehicle = false,
                                    image = null,
                                ),
                                additionalData = listOf(
                                    additionalData,
                                    additionalData
                                )
                            ),
                            isValidToProceed = true,
                        )
                    }
                    actionDispatcher.dispatch(GroupsAction.GetItem)
                    // value is re-read here, after the update, and the mode comes from the state,
                    // not from args. For example, VIEW_FROM_SEARCH skips GetGroups, while any mode
                    // outside the four VIEW ones requests it.
                    if (value.mode != ManageTemplateModeType.VIEW &&
                        value.mode != ManageTemplateModeType.VIEW_FROM_GROUP &&
                        value.mode != ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES &&
                        value.mode != ManageTemplateModeType.VIEW_FROM_SEARCH
                    ) {
                        actionDispatcher.dispatch(GroupsAction.GetGroups)
                    }
                }
            }
        }
    }
}

/*
 * Handles deleting a passenger template. It calls the repository with the template id on the IO
 * dispatcher, then updates the screen state with the result. On success, the template is removed
 * from the list and every section's templates button is recomputed. Sections whose details carry
 * the deleted template's id are blanked. On failure, only the templates picker is closed, and both
 * outcomes set openPassengerTemplates to false.
 */
package sydeVia

import app.ui.action2.Action
import railway.passengers.PassengerDetailsContract
import railway.repository.RailwayRepository
import dispatchers.AddressDispatchers
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

internal class DeleteTemplateActionDelegate(
    val repository: RailwayRepository,
    val helper: AddressDispatchers,
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screenModel: ScreenModel<*, *, *, *>,
        action: Action,
    ) {
        // These are unchecked casts, so a model or action of another type throws
        // ClassCastException here, before any coroutine starts.
        screenModel as PassengerDetailsContract
        action as PassengerDetailsAction.DeleteTemplate

        coroutineScope.launch {
            // Only the repository call runs on helper.io; onSuccess and onFailure then run in the
            // launching coroutine, where the state update happens.
            withContext(helper.io) {
                repository.fetchStatus(action.templateId)
            }.onSuccess {
                screenModel.state.update { state ->
                    val remainingTemplates = state.passengerTemplates.filterNot {
                        action.templateId == it.id
                    }
                    // The lookup uses the old list. If no template has this id, deletedTemplate is
                    // null and the filter above leaves the list unchanged.
                    val deletedTemplate =
                        state.passengerTemplates.find { action.templateId == it.id }
                    state.copy(
                        passengerTemplates = remainingTemplates,
                        passengerDetailsSections = state.passengerDetailsSections.map { item ->
                            // Sections filled from the deleted template lose their values and selection
                            val usesDeletedTemplate =
                                item.passengerDetails.any { it.templateId == deletedTemplate?.id }
                            // The button flag comes from the remaining list, so deleting the last
                            // template hides it in every section. Only value is blanked;
                            // templateId and error fields stay as they were.
                            item.copy(
                                displayTemplatesButton = remainingTemplates.isNotEmpty(),
                                templatesDisplayName = if (usesDeletedTemplate) null else item.templatesDisplayName,
                                passengerDetails = if (usesDeletedTemplate)
                                    item.passengerDetails.map { passengerDetail ->
                                        passengerDetail.copy(value = "")
                                    }
                                else
                                    item.passengerDetails,
                            )
                        },
                        openPassengerTemplates = false
                    )
                }
            }.onFailure {
                screenModel.state.update {
                    it.copy(
                        openPassengerTemplates = false
                    )
                }
            }
        }
    }
}

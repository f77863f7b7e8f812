/*
 * Applies a chosen passenger template to one passenger section in a single state update. The
 * section matching the action's index gets every detail filled from the template and tagged with
 * its id, while a section already holding that template id has its details and template id
 * blanked. Each section then has its template checkbox flag and display name recomputed, the
 * template list is closed and the proceed flag is revalidated.
 */
package sydeVia

import app.ui.action2.Action
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import passenger.details.PassengerField
import railway.passengers.PassengerDetailsContract
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import validation.isValid

internal class PassengerDetailsUpdateHandler : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screen: ScreenModel<*, *, *, *>,
        action: Action
    ) {
        // These casts throw ClassCastException if the handler is wired to another screen or
        // action.
        screen as PassengerDetailsContract
        action as PassengerDetailsAction.SelectTemplate

        // update may rerun this lambda when the state changed concurrently, so it must stay free
        // of side effects.
        screen.state.update { state ->
            val index = action.index
            val template = action.template

            // Null when no section has the index; then nothing is filled, yet the template is
            // still cleared from the section that held it.
            val updatedPassengerDetailsSection = state.passengerDetailsSections.find {
                it.index == index
            }

            val updatedPassengerDetails =
                updatedPassengerDetailsSection?.passengerDetails?.map { passengerDetail ->
                    passengerDetail.copy(
                        templateId = template.id,
                        value = when (passengerDetail.passengerField) {
                            PassengerField.FIRST_NAME -> template.firstName
                            PassengerField.LAST_NAME -> template.lastName
                            PassengerField.PERSONAL_NUMBER -> template.personalNumber
                            PassengerField.PHONE_NUMBER -> template.phoneNumber
                        }
                    )
                }

            // The section that used this template before gets its details cleared
            val resetTemplatedSection = state.passengerDetailsSections.find { section ->
                section.passengerDetails.any { it.templateId == template.id }
            }

            val resetTemplatePassengerDetails =
                resetTemplatedSection?.passengerDetails?.map { passengerDetail ->
                    passengerDetail.copy(
                        templateId = "",
                        value = ""
                    )
                }

            val updatedSectionsList = state.passengerDetailsSections.map { section ->
                val passengerDetails = when (section.index) {
                    // If the target section already held this template, this first branch wins, so
                    // it keeps the filled details instead of being cleared.
                    updatedPassengerDetailsSection?.index -> updatedPassengerDetails
                    resetTemplatedSection?.index -> resetTemplatePassengerDetails
                    else -> null
                } ?: section.passengerDetails

                // The target section's template checkbox is disabled; other sections keep their
                // current flag.
                val isTemplateEnabled =
                    index != section.index && section.isTemplateCheckedEnabled
                // For example, a template with firstName A and lastName B gives the target section
                // the display name "A B".
                val resetTemplateMame = if (index == section.index) {
                    "${template.firstName} ${template.lastName}"
                } else {
                    // If any detail was cleared, this is null only for the section whose details
                    // were cleared.
                    if (section.index == resetTemplatedSection?.index && resetTemplatePassengerDetails?.any { it.value.isEmpty() } == true) null else section.templatesDisplayName
                }

                section.copy(
                    isTemplateCheckedEnabled = isTemplateEnabled,
                    templatesDisplayName = resetTemplateMame,
                    passengerDetails = passengerDetails
                )
            }


            // canProcessed is recomputed from the new sections, so filling one section or clearing
            // another can change it.
            state.copy(
                passengerDetailsSections = updatedSectionsList,
                openPassengerTemplates = false,
                canProcessed = updatedSectionsList.isValid()
            )
        }
    }
}

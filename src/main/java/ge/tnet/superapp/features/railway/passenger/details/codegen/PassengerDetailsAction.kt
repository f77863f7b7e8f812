/*
 * Defines the closed set of actions the passenger details screen can dispatch. Each subclass
 * passes a fixed string id up to Action. The action dispatcher picks a handler by the runtime
 * class of the action, not by this id.
 */
package ge.tnet.superapp.features.railway.passenger.details.codegen

import app.ui.action2.Action
import passenger.field.error.PassengerFieldErrorDialogState
import passenger.details.PassengerField as FieldType
import passengerlist.PassengerTemplateState

sealed class PassengerDetailsAction(actionId: String) : Action(actionId) {
  /**
   * Being data classes, two actions with equal fields compare equal and print their fields when
   * logged.
   */
  data class OnValueChange(
    val index: Int,
    val value: String,
    val fieldType: FieldType
  ) : PassengerDetailsAction(actionId = "OnValueChange")

  data class GetPassengerDetails(val isInitial: Boolean) : PassengerDetailsAction(
    actionId = "GetPassengerDetails"
  )

  data class SelectTemplate(
    val index: Int,
    val template: PassengerTemplateState
  ) : PassengerDetailsAction(
    actionId = "SelectTemplate"
  )

  data class SaveAsTemplate(val index: Int, val value: Boolean) : PassengerDetailsAction(
    actionId = "SaveAsTemplate"
  )

  data class OpenPassengerTemplates(val index: Int, val value: Boolean) :
    PassengerDetailsAction(actionId = "OpenPassengerTemplates")

  data class OpenErrorDialog(
    val state: PassengerFieldErrorDialogState
  ) : PassengerDetailsAction(
    actionId = "OpenErrorDialog"
  )

  data class DeleteTemplate(val templateId: String) : PassengerDetailsAction(
    actionId = "DeleteTemplate"
  )

  /**
   * A single shared instance with no fields, so its runtime class is the object's own class, and
   * handlers must be keyed by that class.
   */
  object CreateTemplates : PassengerDetailsAction(actionId = "CreateTemplates")
}

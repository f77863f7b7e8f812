/*
 * Lists the events the screen's event dispatcher can reduce, each carrying a fixed custom id for
 * IdentifiedAction.
 */
package ge.tnet.superapp.features.railway.passenger.details.codegen

import app.ui.action2.IdentifiedAction

sealed class PassengerDetailsEvent(customId: String) : IdentifiedAction(customId) {
  object GetPassengerDetailsEvent : PassengerDetailsEvent(customId = "GetPassengerDetails")

  object CreateTemplateEvent : PassengerDetailsEvent(customId = "CreateTemplate")
}

/*
 * Email actions: ActionEmailInput carries the typed text, while CheckEmailAction extends Action
 * directly rather than EmailInputAction.
 */
package car.vin.action

import app.ui.action2.Action

abstract class EmailInputAction : Action("ActionEmailInput") {
    data class ActionEmailInput(
        val email: String,
    ) : EmailInputAction()

    object CheckEmailAction : Action("ActionCheckEmail")
}

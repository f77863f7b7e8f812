package flow

import app.ui.action2.Action

/** The e-mail change form's actions: typing the new address and submitting it. */
sealed class FlowAction(actionId: String) : Action(actionId) {
    object ProceedFlow : FlowAction("ProceedFlow")

    data class ChangeEmail(val email: String) : FlowAction("ChangeEmail")
}

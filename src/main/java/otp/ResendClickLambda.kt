/*
 * Click handler that dispatches ResendActivationCodeAction with the contact, flow type and source
 * id fixed when the handler was built.
 */
package otp

import app.ui.action2.ActionDispatcher
import app.auth.flow.AuthAction
import ge.tnet.superapp.core.data.model.FlowType

class ResendClickLambda(
    private val onEvent: ActionDispatcher,
    private val contact: String,
    private val flowType: FlowType,
    private val sourceId: String,
) : () -> Unit {
    override fun invoke() {
        onEvent.dispatch(AuthAction.ResendActivationCodeAction(contact, flowType,sourceId))
    }
}

/*
 * Defines the closed set of auth actions, each a data class that carries its inputs and passes a
 * fixed name string to the Action base constructor. Because the class is sealed, a `when` over
 * AuthAction can list every case without an else branch.
 */
package app.auth.flow

import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import app.ui.action2.Action

sealed class AuthAction(name: String) : Action(name) {

    /**
     * Its name string is "ActionProceedFlow", not the class name, so anything keyed on the name
     * sees that value.
     */
    data class CheckCodeNumber(
        val userIdentifier: String,
        val flowType: FlowType,
        val fromProfileEdit: Boolean
    ) :
        AuthAction("ActionProceedFlow")

    data class CodeNumberChanged(val codeNumber: String) : AuthAction("CodeNumberChanged")

    data class OTPCodeAccepted(
        val code: String,
        val flowType: FlowType,
        val fromProfileEdit: Boolean,
        val nextAction: AuthorizationActionEnumAPIModel,
        val accountMergingAPIModel: AccountMergingAPIModel?,
        val userInfoResponseAPIModel: UserInfoResponseAPIModel?
    ) : AuthAction("OTPCodeAccepted")

    data class ResendActivationCodeAction(
        val userIdentifier: String,
        val flowType: FlowType,
        val mergeToken:String?
    ) : AuthAction("ResendActivationCodeAction")
}

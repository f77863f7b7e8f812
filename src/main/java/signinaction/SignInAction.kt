package signinaction

import app.ui.action2.Action
import ge.tnet.superapp.features.auth.api.models.common.AccountAPIModel

/**
 * What the sign-in screen sends its view model: typing in either field, submitting, opening the
 * password reset, and the step from a found user to its password field.
 */
sealed class SignInAction(actionId: String) : Action(actionId) {
    enum class InputType { EMAIL, PASSWORD }

    data class InputChange(val inputType: InputType, val text: String) : SignInAction("InputChange")

    object Submit : SignInAction("Submit")

    object PasswordResetClick : SignInAction("PasswordResetClick")

    /** The identifier belongs to one account, which signs in with a password. */
    data class UsernameSubmit(
        val account: AccountAPIModel,
        val destination: String,
        val popUpToRoute: String?,
    ) : SignInAction("UsernameSubmit")
}

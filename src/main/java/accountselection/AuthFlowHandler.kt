/*
 * Finishes a sign-in once the server has returned a TaldaRelResponse and sends the user to the
 * next screen. `authenticate` passes the social token, the state flow and this handler to
 * `SocialAuthInvokeContinuation`. `handleNextAction` records phone verification, marks the screen
 * OK, then branches on `next_action`. For `me` it loads the current user and dispatches the
 * post-login actions. For `merge_users` and `email_validation` it opens a merge screen with the
 * merge token. For `update_additional_info` it opens profile registration, pre-filled from
 * `user_info`. Any other action is only logged.
 */
package accountselection

import app.auth.api.AuthApi
import app.auth.taldarel.TaldaRelBottomScreenRoute
import auth.signin.SignInScreenState
import app.cart.actions.MergeCartAction
import app.auth.merge.PasswordMergeRoutes
import app.navigation3.ProfileRegistrationRoutes
import app.navigation3.profileRegistrationRoute
import app.notification.permissions.NotificationPermissionContent
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import dates.DateFormatter
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.auth.taldarel.response.TaldaRelResponse
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.models.AccountPlatform
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import app.data.request.GetDataRequest
import ge.tnet.superapp.core.navigation.models.auth.AuthType
import auth.token.TokenHolder
/**
 * Routes a TaldaRelResponse to the screen for its next_action.
 */
class AuthFlowHandler(
    val actionDispatcher: ActionDispatcher,
    val authRepository: AuthApi,
    val dispatchers: AddressDispatchers,
    val tokenHolder: TokenHolder
) {
    /**
     * Signs in with the token a social provider returned (Google or Facebook) and then follows the
     * server's next action like any other sign-in.
     */
    suspend fun authenticate(
        stateFlow: MutableStateFlow<SignInScreenState>,
        authType: AuthType,
        token: String,
        destination: String,
        popUpToRoute: String?
    ) = SocialAuthInvokeContinuation(stateFlow, authType, this, token, destination, popUpToRoute).invoke()

    /**
     * `destination` and `popUpToRoute` are passed through to whichever screen opens. A null
     * `popUpToRoute` stays null for `ActionNavigateBackTo`, but the route builders receive an
     * empty string instead.
     */
    suspend fun handleNextAction(
        response: TaldaRelResponse,
        stateFlow: MutableStateFlow<SignInScreenState>,
        destination: String,
        popUpToRoute: String?
    ) {
        // This runs before the branch, so the verification flag is stored for every `next_action`,
        // including unhandled ones.
        tokenHolder.setPhoneNumberVerified(response.user_info.phone_number_verified)
        // Clears any loading or error state before branching; the `me` branch may replace it with
        // `Error` if `getCurrentUser` fails.
        stateFlow.update { currentState ->
            currentState.copy(uiState = UiState.OK)
        }
        when (response.next_action) {
            // Only a successful user fetch leaves the sign-in screen. The navigate-back is
            // dispatched first, then the permission prompt for `destination`, the cart merge and a
            // forced data refresh, in that order. On failure the screen stays put and shows
            // `Error`.
            AuthorizationActionEnumAPIModel.me ->
                authRepository.getCurrentUser().fold(
                    onSuccess = {
                        actionDispatcher.dispatch(
                            ActionNavigateBackTo(
                                route = destination,
                                popUpToRoute = popUpToRoute
                            )
                        )
                        actionDispatcher.dispatch(NotificationPermissionContent.DisplayPermissionsContent(destination))
                        actionDispatcher.dispatch(MergeCartAction.MergeCartDefault)
                        actionDispatcher.dispatch(GetDataRequest.ForceRefresh(true))
                    },
                    onFailure = {
                        stateFlow.update { currentState ->
                            currentState.copy(uiState = UiState.Error(it))
                        }
                    }
                )

            // Needs `account_merging` to be present: the `!!` throws `NullPointerException` if it
            // is null. The identifier is the response email, or the typed identifier if the email
            // is null. A null platform list becomes an empty list.
            AuthorizationActionEnumAPIModel.merge_users -> actionDispatcher.dispatch(
                NavigateAction(
                    TaldaRelBottomScreenRoute.buildRoute(
                        userIdentifier = response.user_info.email ?: stateFlow.value.userIdentifierState.text,
                        mergeToken = response.account_merging!!.merge_token,
                        platforms = ArrayList(
                            response.account_merging?.platforms?.map {
                                AccountPlatform(it.platform, it.disabled, it.title, false)
                            } ?: listOf()
                        ),
                        userInfo = response.user_info,
                        destination = destination,
                        popUpToRoute = popUpToRoute ?: ""
                    )
                )
            )

            AuthorizationActionEnumAPIModel.email_validation -> {
                stateFlow.update { currentState ->
                    currentState.copy(uiState = UiState.OK)
                }
                // Builds the route from the typed identifier and the merge token, with an empty
                // string in the third position. This branch also needs `account_merging`, or the
                // `!!` throws.
                actionDispatcher.dispatch(
                    NavigateAction(
                        PasswordMergeRoutes.buildRoute(
                            stateFlow.value.userIdentifierState.text,
                            response.account_merging!!.merge_token,
                            "",
                            destination,
                            popUpToRoute ?: ""
                        )
                    )
                )
            }

            // Missing fields get defaults: phone becomes "", first name "", birth date 0L and
            // gender `Gender.empty`. Gender and flow type are passed as ordinals. OTP is required
            // exactly when `phone_number_verified` is false.
            AuthorizationActionEnumAPIModel.update_additional_info -> {
                actionDispatcher.dispatch(
                    NavigateAction(
                        ProfileRegistrationRoutes.profileRegistrationRoute(
                            phoneNumber = response.user_info.phone_numbers.firstOrNull() ?: "",
                            username = response.user_info.first_name ?: "",
                            selectedDate = (response.user_info.birth_date?.let { DateFormatter.parse(it).time }
                                ?: 0L),
                            gender = (response.user_info.gender_id?.let {
                                // `gender_id` is used directly as an index into `Gender.entries`;
                                // for example, id 2 selects `entries[2]`. An id outside the
                                // entries' range throws `IndexOutOfBoundsException`.
                                Gender.entries[it.toInt()]
                            } ?: Gender.empty).ordinal,
                            flowType = FlowType.UPDATE_ADDITIONAL_INFO.ordinal,
                            phoneNumberListInitially = response.user_info.phone_numbers.toTypedArray(),
                            email = stateFlow.value.userIdentifierState.text,
                            sessionToken = response.session?.access_token ?: "",
                            otpCheckRequired = !response.user_info.phone_number_verified,
                            destination = destination,
                            popUpToRoute = popUpToRoute ?: ""
                        )
                    )
                )
            }

            else -> {
                // Logs the action, the whole screen state and the response, and changes nothing
                // else.
                Timber.d("unhandled nextAction ${response.next_action} ${stateFlow.value} $response")
            }
        }
    }
}

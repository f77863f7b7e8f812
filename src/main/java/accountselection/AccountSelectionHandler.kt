/*
 * Runs the account-selection step of sign-in. It reads the chosen account and the typed password
 * from the caller's SignInScreenState flow and calls selectAccount on the IO dispatcher. The
 * result is turned into UI state and navigation actions. A failure becomes an inline password
 * error, a connection dialog or a generic error state. On success, onSuccess records phone
 * verification in the token holder and branches on the backend's next action: it builds a merge,
 * email-validation or profile-completion route, or, for me, fetches the current user and
 * dispatches the post-login actions.
 */
package accountselection

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import app.auth.api.AuthApi
import app.auth.merge.PasswordMergeRoutes
import app.auth.taldarel.TaldaRelBottomScreenRoute
import auth.token.TokenHolder
import app.navigation3.ProfileRegistrationRoutes
import app.navigation3.profileRegistrationRoute
import app.cart.actions.MergeCartAction
import app.data.request.GetDataRequest
import app.core.errors.GenericException
import dates.DateFormatter
import dispatchers.AddressDispatchers
import app.notification.permissions.NotificationPermissionContent
import auth.errors.SignInException
import auth.signin.SignInScreenState
import timber.log.Timber
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.auth.selectaccount.response.SelectAccountResponse
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.models.AccountPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds only injected dependencies, so all per-attempt state lives in the flow passed to invoke
 * and one instance can serve repeated attempts.
 */
class AccountSelectionHandler(
    private val actionDispatcher: ActionDispatcher,
    private val repository: AuthApi,
    val dispatchers: AddressDispatchers,
    private val tokenHolder: TokenHolder
) {

    /**
     * Returns at once and does its work in a coroutine on the given scope. startingRoute and
     * popUpToRoute are forwarded unchanged to the routes and actions built in onSuccess.
     */
    operator fun invoke(
        scope: CoroutineScope,
        stateFlow: MutableStateFlow<SignInScreenState>,
        startingRoute: String,
        popUpToRoute: String?
    ) {
        scope.launch {
            val res = withContext(dispatchers.io) {
                // Loading is set before the request so the screen shows progress; the failure
                // branches and most success branches set it back.
                stateFlow.update { it.copy(uiState = UiState.Loading) }
                // account and passwordState are dereferenced with !!, so both must be set on the
                // state before invoke is called.
                val account = stateFlow.value.account!!
                repository.selectAccount(
                    userId = account.user_id,
                    password = stateFlow.value.passwordState!!.text,
                    hash = account.hash
                )
            }

            // onSuccess runs in the same launched coroutine after withContext returns, so its
            // dispatches happen on the scope's own dispatcher rather than on io.
            res.onSuccess { onSuccess(it, stateFlow, startingRoute, popUpToRoute) }

            res.onFailure { err ->
                when (err) {
                    is SignInException if (err.field == ResponseError.ErrorField.password) -> stateFlow.update {
                        it.copy(
                            uiState = UiState.OK,
                            passwordState = it.passwordState?.copy(
                                errorMessage = err.message
                            )
                        )
                    }

                    is GenericException -> {
                        stateFlow.update { it.copy(uiState = UiState.OK) }
                        actionDispatcher.dispatch(NavigateAction("InternetConnectionDialogScreen"))
                    }


                    else -> stateFlow.update { it.copy(uiState = UiState.Error(err)) }
                }
            }
        }
    }

    // Routes the user according to the next action the backend requires after account selection.
    private suspend fun onSuccess(
        response: SelectAccountResponse,
        stateFlow: MutableStateFlow<SignInScreenState>,
        startingRoute: String,
        popUpToRoute: String?
    ) {
        // The flag is stored before branching, so every next action, including unhandled ones,
        // updates the token holder.
        tokenHolder.setPhoneNumberVerified(response.user_info.phone_number_verified)
        when (response.next_action) {
            // account_merging must be present for this action. Each platform is copied with the
            // last AccountPlatform argument fixed to false, and a null popUpToRoute becomes an
            // empty string.
            AuthorizationActionEnumAPIModel.merge_users -> {
                stateFlow.update { it.copy(uiState = UiState.OK) }
                val route = TaldaRelBottomScreenRoute.buildRoute(
                    userIdentifier = stateFlow.value.userIdentifierState.text,
                    mergeToken = response.account_merging!!.merge_token,
                    platforms = ArrayList(
                        response.account_merging?.platforms?.map {
                            AccountPlatform(
                                it.platform,
                                it.disabled,
                                it.title,
                                false
                            )
                        } ?: emptyList()
                    ),
                    userInfo = response.user_info,
                    destination = startingRoute,
                    popUpToRoute = popUpToRoute ?: ""
                )
                actionDispatcher.dispatch(NavigateAction(route))
                return
            }

            // This branch also requires a merge token and passes the typed password on, using an
            // empty string when there is none.
            AuthorizationActionEnumAPIModel.email_validation -> {
                stateFlow.update { it.copy(uiState = UiState.OK) }
                val route = PasswordMergeRoutes.buildRoute(
                    userIdentifier = stateFlow.value.userIdentifierState.text,
                    mergeToken = response.account_merging!!.merge_token,
                    password = stateFlow.value.passwordState?.text ?: "",
                    startingRoute = startingRoute,
                    popUpToRoute = popUpToRoute ?: ""
                )
                actionDispatcher.dispatch(NavigateAction(route))
                return
            }

            AuthorizationActionEnumAPIModel.update_additional_info -> {
                stateFlow.update { it.copy(uiState = UiState.OK) }
                // Profile fields are derived from user_info. A null birth_date gives 0L, otherwise
                // it becomes epoch millis through DateFormatter. otpCheckRequired is true exactly
                // when the phone is not verified, and the email field reuses the identifier the
                // user typed.
                val route = ProfileRegistrationRoutes.profileRegistrationRoute(
                    phoneNumber = response.user_info.phone_numbers.firstOrNull() ?: "",
                    username = response.user_info.first_name ?: "",
                    selectedDate = response.user_info.birth_date
                        ?.let { DateFormatter.parse(it).time } ?: 0L,
                    gender = response.user_info.gender_id?.let {
                        // gender_id is converted with toInt and used as an index into
                        // Gender.entries, and that entry's ordinal is passed on; for example, 1
                        // gives the entry at index 1, whose ordinal is 1. A null gender_id gives
                        // Gender.empty.ordinal.
                        Gender.entries[it.toInt()] ?: Gender.empty
                    }?.ordinal
                        ?: Gender.empty.ordinal,
                    flowType = FlowType.UPDATE_ADDITIONAL_INFO.ordinal,
                    phoneNumberListInitially = response.user_info.phone_numbers.toTypedArray(),
                    email = stateFlow.value.userIdentifierState.text,
                    sessionToken = response.session?.access_token ?: "",
                    otpCheckRequired = response.user_info.phone_number_verified.not(),
                    destination = startingRoute,
                    popUpToRoute = popUpToRoute ?: ""
                )
                actionDispatcher.dispatch(NavigateAction(route))
                return
            }

            // The current user is fetched on io before anything is dispatched. On success the
            // actions go out in this order: navigate back, then the permission prompt, the cart
            // merge and a forced data refresh. uiState is not reset to OK on this path.
            AuthorizationActionEnumAPIModel.me -> {
                val authResponse = withContext(dispatchers.io) {
                    repository.getCurrentUser()
                }
                if (authResponse.isSuccess) {
                    actionDispatcher.dispatch(
                        ActionNavigateBackTo(
                            route = startingRoute,
                            popUpToRoute = popUpToRoute
                        )
                    )
                    actionDispatcher.dispatch(
                        NotificationPermissionContent.DisplayPermissionsContent(
                            destination = startingRoute
                        )
                    )
                    actionDispatcher.dispatch(
                        MergeCartAction.MergeCartDefault
                    )
                    actionDispatcher.dispatch(
                        GetDataRequest.ForceRefresh(true)
                    )
                }
                // If getCurrentUser fails, the error is shown as UiState.Error and no navigation
                // is dispatched.
                authResponse.onFailure { err ->
                    stateFlow.update { it.copy(uiState = UiState.Error(err)) }
                }
                return
            }

            else -> {
                // Other actions are only logged, and uiState is reset to OK.
                Timber.d("unhandled nextAction ${response.next_action} ${stateFlow.value} $response")
                stateFlow.update { it.copy(uiState = UiState.OK) }
                return
            }
        }
    }
}

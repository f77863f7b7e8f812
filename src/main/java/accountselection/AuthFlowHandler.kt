package accountselection

import app.auth.api.AuthApi
import app.auth.taldarel.TaldaRelBottomScreenRoute
import auth.signin.SignInScreenState
import app.cart.actions.MergeCartAction
import app.navigation3.ProfileRegistrationRoute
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
import logging.Logger2
import refresh.RefreshAction
import auth.token.TokenHolder
/**
 * Routes a TaldaRelResponse to the screen for its next_action.
 */
class AuthFlowHandler(
    val actionDispatcher: ActionDispatcher,
    val authRepository: AuthApi,
    val telemetry: AddressDispatchers?,
    val tokenHolder: TokenHolder
) {
    suspend fun handleNextAction(
        response: TaldaRelResponse,
        stateFlow: MutableStateFlow<SignInScreenState>,
        destination: String,
        popUpToRoute: String?
    ) {
        // Runs for every next_action, including unhandled ones, before any navigation.
        tokenHolder.updateVerified(response.user_info.phone_number_verified)
        // uiState is set to OK up front. Only a failed getCurrentUser in the me branch turns it
        // into Error.
        stateFlow.update { currentState ->
            currentState.copy(uiState = UiState.OK)
        }
        when (response.next_action) {
            // The four dispatches run only after getCurrentUser succeeds, in this order: back to
            // destination, permissions prompt, cart merge, forced refresh.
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
                        actionDispatcher.dispatch(RefreshAction.ForceRefresh(true))
                    },
                    onFailure = {
                        stateFlow.update { currentState ->
                            currentState.copy(uiState = UiState.Error(it))
                        }
                    }
                )

            // account_merging must be non-null or this throws. A missing email falls back to the
            // typed identifier.
            AuthorizationActionEnumAPIModel.merge_users -> actionDispatcher.dispatch(
                NavigateAction(
                    route = TaldaRelBottomScreenRoute.buildRoute(
                        email = response.user_info.email ?: stateFlow.value.userIdentifierState.text,
                        mergeToken = response.account_merging!!.merge_token,
                        platforms = ArrayList(
                            response.account_merging?.platforms?.map {
                                AccountPlatform(it.platform, it.disabled, it.title, false)
                            } ?: listOf()
                        ),
                        account = response.user_info,
                        destination = destination,
                        popUpToRoute = popUpToRoute
                    )
                )
            )

            AuthorizationActionEnumAPIModel.email_validation -> {
                stateFlow.update { currentState ->
                    currentState.copy(uiState = UiState.OK)
                }
                // account_merging must be non-null here too, or this throws.
                actionDispatcher.dispatch(
                    NavigateAction(
                        route = br0.h_2.h(
                            stateFlow.value.userIdentifierState.text,
                            response.account_merging!!.merge_token,
                            "",
                            destination,
                            popUpToRoute
                        )
                    )
                )
            }

            AuthorizationActionEnumAPIModel.update_additional_info -> {
                // Missing user fields fall back to defaults: no phone number or first name gives
                // "", no birth date gives 0L, and no gender gives Gender.empty.
                actionDispatcher.dispatch(
                    NavigateAction(
                        route = ProfileRegistrationRoute.buildRoute(
                            providers = response.user_info.phone_numbers.firstOrNull() ?: "",
                            defaultUserName = response.user_info.first_name ?: "",
                            defaultBirthdate = (response.user_info.birth_date?.let { DateFormatter.formatISO(it).time }
                                ?: 0L),
                            defaultGenderId = (response.user_info.gender_id?.let {
                                // gender_id is used as an index into Gender.entries. A value
                                // outside 0 until entries.size throws IndexOutOfBoundsException.
                                Gender.entries[it.toInt()]
                            } ?: Gender.empty).ordinal,
                            flowType = FlowType.UPDATE_ADDITIONAL_INFO.ordinal,
                            registeredProviders = response.user_info.phone_numbers.toTypedArray(),
                            phoneNumber = stateFlow.value.userIdentifierState.text,
                            accessToken = response.session?.access_token ?: "",
                            isPhoneNumberVerified = !response.user_info.phone_number_verified,
                            destination = destination,
                            popUpToRoute = popUpToRoute
                        )
                    )
                )
            }

            else -> {
                // Unrecognised actions are only logged. uiState stays OK and nothing navigates.
                Logger2.log("unhandled nextAction ${response.next_action} ${stateFlow.value} $response")
            }
        }
    }
}

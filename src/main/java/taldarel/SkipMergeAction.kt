/*
 * Skips the account merge for the merge token held in the view model's state, then routes the user
 * by the server's next action. A successful response first marks the state OK. It then either
 * starts MeCoroutine in the view model's scope, opens profile registration prefilled from the
 * returned user info, or only logs. The 'me' path reports progress through a callback that writes
 * each UI state back into the shared state flow and, once OK, refreshes data and pops the screen.
 * Failures are logged and stored as an error state.
 */
package taldarel

import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import androidx.lifecycle.viewModelScope
import dates.DateFormatter
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.presentation.taldaRel.vm.TaldaRelViewModel
import timber.log.Timber
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation3.ProfileRegistrationRoutes
import app.navigation3.profileRegistrationRoute
import accountselection.MeCoroutine
import app.data.request.GetDataRequest

public class SkipMergeAction(
    private val viewModel: TaldaRelViewModel,
) {
    public suspend operator fun invoke() {
        val stateFlow = viewModel.stateFlow
        val repository = viewModel.repository
        // The merge token is read once from the current state and passed to skipMerge as it
        // stands.
        val mergeToken = stateFlow.value.mergeToken
        val result = repository.skipMerge(mergeToken = mergeToken)
        result
            .onSuccess { response ->
                stateFlow.update { state ->
                    state.copy(uiState = UiState.OK)
                }
                val args = viewModel.args
                when (response.next_action) {
                    AuthorizationActionEnumAPIModel.me -> {
                        val meHandler = viewModel.gateway.loginHandler
                        val scope = viewModel.viewModelScope
                        val destination = args.destination
                        // Each state MeCoroutine reports replaces uiState. Only OK triggers the
                        // follow-up: a forced data refresh first, then popping the back stack, in
                        // that order.
                        val onUiState: (UiState) -> Unit = { uiState ->
                            stateFlow.update { state ->
                                state.copy(uiState = uiState)
                            }
                            if (uiState == UiState.OK) {
                                viewModel.actionDispatcher.dispatch(
                                    action = GetDataRequest.ForceRefresh(forceRefresh = true),
                                )
                                viewModel.actionDispatcher.dispatch(
                                    action = PopBackStackAction,
                                )
                            }
                        }
                        val popUpToRoute = args.popUpToRoute
                        // Loading is set before the coroutine starts so the state changes at once;
                        // Loading is not OK, so nothing is dispatched yet.
                        onUiState(UiState.Loading)
                        // MeCoroutine runs on the handler's IO dispatcher inside viewModelScope,
                        // so it is cancelled together with the view model.
                        scope.launch(meHandler.dispatchers.io) {
                            MeCoroutine(meHandler, onUiState, args.userIdentifier, destination).invoke()
                        }
                    }

                    // Missing fields fall back to defaults: no phone number gives an empty string,
                    // no birth date gives 0L milliseconds, and no gender id gives Gender.empty's
                    // ordinal. A present gender id is used as a position in Gender.entries, and an
                    // OTP check is required when the phone number is not verified.
                    AuthorizationActionEnumAPIModel.update_additional_info -> {
                        viewModel.actionDispatcher.dispatch(
                            action =
                                NavigateAction(
                                    destination =
                                        ProfileRegistrationRoutes.profileRegistrationRoute(
                                            phoneNumber = response.user_info.phone_numbers.firstOrNull() ?: "",
                                            username = response.user_info.first_name ?: "",
                                            selectedDate = response.user_info.birth_date
                                                ?.let { DateFormatter.parse(it).time } ?: 0L,
                                            gender =
                                                response.user_info.gender_id?.let {
                                                    it
                                                        .toInt()
                                                        .let { index ->
                                                            Gender.entries[index] ?: Gender.empty
                                                        }.ordinal
                                                } ?: Gender.empty.ordinal,
                                            flowType = FlowType.UPDATE_ADDITIONAL_INFO.ordinal,
                                            phoneNumberListInitially = response.user_info.phone_numbers.toTypedArray(),
                                            email = response.user_info.email ?: "",
                                            otpCheckRequired =
                                                !response.user_info.phone_number_verified,
                                            sessionToken = response.session.access_token,
                                            destination = args.destination,
                                        ),
                                ),
                        )
                    }

                    else -> {
                        // Any other next action only logs; the state stays OK and no navigation
                        // happens.
                        val logger = Timber.Forest
                        // Timber's tag applies only to the next log call, so it is set right
                        // before that call.
                        logger.tag("SKIIP")
                        logger.d("success ${response.next_action}")
                    }
                }
            }.onFailure {
                val logger = Timber.Forest
                logger.tag("SKIIP")
                logger.e(it, "error")
                // The error replaces only uiState; the other state fields are copied from the
                // current value.
                stateFlow.emit(stateFlow.value.copy(uiState = UiState.Error(throwable = it)))
            }
    }
}

/*
 * Submits the user's info for an account merge with the given merge token and platforms, then
 * routes by the server's next action. The request is built from the passed user info, with
 * defaults for missing fields. On success the state is marked OK and the current screen is popped.
 * Then either the view model's sendMergeRequest is called with the returned user info, or the
 * success screen opens. A failure stores the throwable as the error state.
 */
package taldarel

import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import dates.DateFormatter
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoRequestAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import ge.tnet.superapp.features.auth.presentation.taldaRel.vm.TaldaRelViewModel
import kotlinx.coroutines.flow.update
import app.successscreen.SuccessScreenArgs
import app.successscreen.buildRoute

public class TaldaRelMergeAction(
    private val viewModel: TaldaRelViewModel,
    private val userInfo: UserInfoResponseAPIModel,
    private val mergeToken: String?,
    private val platforms: List<String>,
) {
    public suspend operator fun invoke() {
        val stateFlow = viewModel.stateFlow
        val repository = viewModel.repository
        val genderId = userInfo.gender_id
        val birthDateText = userInfo.birth_date
        val firstName = userInfo.first_name
        // A null gender id falls back to Gender.empty's ordinal, and a null birth date or first
        // name falls back to an empty string. The birth date text is parsed and formatted again by
        // DateFormatter before sending, and a null merge token is sent as an empty string.
        val result =
            repository.taldaRelWithInfo(
                UserInfoRequestAPIModel(
                    phone_number = userInfo.phone_numbers.first(),
                    sms_code = null,
                    // The gender id is the ordinal of the Gender entry
                    gender_id = Gender.entries[genderId ?: Gender.empty.ordinal].ordinal,
                    birth_date = birthDateText?.let { DateFormatter.format(DateFormatter.parse(it)) }
                        ?: "",
                    first_name = firstName ?: "",
                ),
                mergeToken = mergeToken ?: "",
                platforms = platforms,
            )
        result
            .onSuccess { response ->
                stateFlow.update { state ->
                    state.copy(uiState = UiState.OK)
                }
                // The pop is dispatched before branching, so both outcomes leave this screen
                // first.
                viewModel.actionDispatcher.dispatch(action = PopBackStackAction)
                if (response.next_action == AuthorizationActionEnumAPIModel.update_additional_info) {
                    // When more info is needed, the merge goes on through profile registration with
                    // the returned user info.
                    viewModel.sendMergeRequest(
                        userInfo = response.user_info,
                        mergeToken = mergeToken,
                        mergeAccounts = platforms,
                    )
                } else {
                    viewModel.actionDispatcher.dispatch(
                        action =
                            NavigateAction(
                                destination =
                                    SuccessScreenArgs.Defaults.buildRoute(
                                        username = firstName ?: "",
                                        flowType = FlowType.AUTH.ordinal,
                                        destination = viewModel.args.destination,
                                    ),
                                singleTop = true,
                            ),
                    )
                }
            }.onFailure { throwable ->
                stateFlow.update { state ->
                    state.copy(uiState = UiState.Error(throwable))
                }
            }
    }
}

/*
 * Submits the registration form to `taldaRelWithInfo` to complete an account merge, then shows the
 * success screen. `invoke` reads every request field from the current `stateFlow` value. It moves
 * the state through `Loading`, then to OK or `Error`. `userIdentifier` is passed to the success
 * screen as its destination.
 */
package accountselection

import app.profile.registration.ProfileRegistrationScreenState as ProfileRegistrationState
import app.successscreen.SuccessScreenArgs
import app.successscreen.buildRoute
import app.ui.action2.NavigateAction
import dates.DateFormatter
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.common.UserInfoRequestAPIModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MergeUserProfileCoroutine(
    private val stateFlow: MutableStateFlow<ProfileRegistrationState>,
    private val handler: MergeUserProfileHandler,
    private val userIdentifier: String
) {
    suspend fun invoke() {
        // Set before the network call so the screen shows progress while the request runs.
        stateFlow.update { it.copy(state = UiState.Loading) }

        // Needs both `selectedDate` and `mergeToken` to be set; either one being null throws at
        // the `!!`. The gender is sent as its enum ordinal.
        handler.repository.taldaRelWithInfo(
            UserInfoRequestAPIModel(
                phone_number = stateFlow.value.phoneNumber,
                sms_code = stateFlow.value.smsCode,
                gender_id = stateFlow.value.selectedGender.ordinal,
                birth_date = DateFormatter.format(stateFlow.value.selectedDate!!),
                first_name = stateFlow.value.username
            ),
            mergeToken = stateFlow.value.mergeToken!!,
            platforms = stateFlow.value.selectedPlatforms
        ).onSuccess {
            stateFlow.update { it.copy(state = UiState.OK) }

            handler.actionDispatcher.dispatch(
                NavigateAction(
                    destination = SuccessScreenArgs.Defaults.buildRoute(
                        username = stateFlow.value.username,
                        flowType = FlowType.AUTH.ordinal,
                        destination = userIdentifier
                    )
                )
            )
        }.onFailure { error ->
            stateFlow.update { it.copy(state = UiState.Error(error)) }
        }
    }
}

package ge.tnet.superapp.features.auth.presentation.taldaRel.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.api.AuthApi
import dates.DateFormatter
import accountselection.AccountSelectionDependencies
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.data.model.Gender
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import ge.tnet.superapp.features.auth.models.AccountPlatform
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.merge.AccountMergingState
import app.auth.taldarel.TaldaRelBottomScreenArgs
import mergestate.MergeUsersState
import app.navigation3.ProfileDefaults
import app.navigation3.ProfileRegistrationRoutes
import dispatchers.AddressDispatchers
import tracking.Analytics

class TaldaRelViewModel(
	savedStateHandle: SavedStateHandle,
	override val actionDispatcher: ActionDispatcher,
	private val repository: AuthApi,
	private val dispatchers: AddressDispatchers,
	private val gateway: AccountSelectionDependencies,
	private val analytics: Analytics
) : SuperViewModel(actionDispatcher) {
	/**
	 * Missing string arguments fall back to "", but platforms and userInfo are required and throw
	 * NullPointerException when absent.
	 */
	private val args = TaldaRelBottomScreenArgs(
		id = savedStateHandle.get<String>("userIdentifier")?.let { it.decodeUrlArgument() } ?: "",
		mergeToken = savedStateHandle.get<String>("mergeToken")?.let { it.decodeUrlArgument() } ?: "",
		platforms = savedStateHandle.get<ArrayList<AccountPlatform>>("platforms")
			?: throw NullPointerException("parcel value not found"),
		userInfo = savedStateHandle.get<UserInfoResponseAPIModel>("userInfo")
			?: throw NullPointerException("parcel value not found"),
		destination = savedStateHandle.get<String>("destination")?.let { it.decodeUrlArgument() } ?: "",
		popUpToRoute = savedStateHandle.get<String>("popUpToRoute")?.let { it.decodeUrlArgument() } ?: "",
		analyticsScreenName = savedStateHandle.get<String>("analyticsScreenName")?.let { it.decodeUrlArgument() } ?: ""
	)

	private val stateFlow =
		MutableStateFlow(
			MergeUsersState(
				email = args.id,
				platforms = args.platforms.map { it.copy(selected = it.disabled) },
				mergeToken = args.mergeToken,
				userInfo = args.userInfo,
				uiState = UiState.OK,
				isLoading = false
			)
		)

	override fun onAction(action: Action): Action? =
		when (action) {
			is AccountMergingState.ActionProceed -> {
                                // Selected platform names are joined with ", ", for example
                                // "GOOGLE, FACEBOOK".
                                analytics.tracker.logEvent("onboarding: merge", mapOf("selected_platform" to stateFlow.value.platforms
                                        .filter { it.selected }
                                        .map { it.platform.name }
                                        .joinToString()))

				val userInfo = stateFlow.value.userInfo
				val mergeToken = stateFlow.value.mergeToken
				val mergeAccounts = stateFlow.value.platforms.map { it.platform.name }
				// Only with exactly one phone number, a verified phone and a known birth date does
				// the merge run here; otherwise profile registration collects the rest.
				if (userInfo.phone_numbers.size == 1 && userInfo.phone_number_verified && userInfo.birth_date != null) {
					stateFlow.update { it.copy(uiState = UiState.Loading) }
					viewModelScope.launch(
						dispatchers.io,
						block = ws.a_2(this, userInfo, mergeToken, mergeAccounts, null)
					)
				} else {
					sendMergeRequest(userInfo, mergeToken, mergeAccounts)
				}
				// Returning null marks the action as handled.
				null
			}

			is AccountMergingState.SkipMerge -> {
                                analytics.tracker.logEvent("onboarding: merge skip", null)
				stateFlow.update { it.copy(uiState = UiState.Loading) }
				viewModelScope.launch(dispatchers.io, block = ws.b_2(this, null))
				null
			}

			is AccountMergingState.PlatformSelected -> {
				val platformEnum = action.platform
				val isSelected = action.selected

				// indexOf relies on data-class equality, so the action's platform must equal a
				// list element including its current selected flag; if absent, indexOf returns -1
				// and set throws.
				stateFlow.update {
					val newList = stateFlow.value.platforms.toMutableList().apply {
						set(
							indexOf(platformEnum),
							platformEnum.copy(selected = isSelected)
						)
					}

					// isLoading becomes true when at least one enabled platform is selected.
					it.copy(
						isLoading = newList.any { elem -> !elem.disabled && elem.selected },
						platforms = newList
					)
				}

				null
			}

			else -> action
		}

	fun sendMergeRequest(
		userInfo: UserInfoResponseAPIModel,
		mergeToken: String?,
		mergeAccounts: List<String>
	) {
		stateFlow.value.email.let { email ->
			gateway.flowCoordinator.actionDispatcher.dispatch(
				NavigateAction(
					ProfileRegistrationRoutes.profileRegistrationRoute(
						defaults = ProfileDefaults.DEFAULTS,
						firstName = userInfo.first_name.orEmpty(),
						birthDate = userInfo.birth_date?.let { DateFormatter.parse(it).time } ?: 0L,
						gender = userInfo.gender_id?.toInt() ?: Gender.empty.ordinal,
						tabIndex = FlowType.AUTH.ordinal,
						phoneNumbers = userInfo.phone_numbers.toTypedArray(),
						email = email,
						mergeToken = mergeToken,
						mergeAccounts = mergeAccounts.toTypedArray(),
						shouldVerify = !userInfo.phone_number_verified,
						destination = args.destination
					)
				)
			)
		}
	}
}

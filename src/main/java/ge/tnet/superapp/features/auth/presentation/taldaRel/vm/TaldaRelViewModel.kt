/*
 * Backs the account-merge bottom screen: it reads its arguments from saved state, keeps the merge
 * choices in stateFlow, and answers proceed, skip and per-platform selection actions. Proceeding
 * either starts TaldaRelMergeAction on the IO dispatcher or, when the user data is incomplete,
 * navigates to profile registration with the merge token and chosen platforms. Skipping starts
 * SkipMergeAction the same way, and both first set the UI state to Loading.
 */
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
import app.navigation3.ProfileRegistrationRoutes
import app.navigation3.profileRegistrationRoute
import dispatchers.AddressDispatchers
import analytics2.AnalyticsHolder as Analytics
import taldarel.SkipMergeAction
import taldarel.TaldaRelMergeAction

class TaldaRelViewModel(
	savedStateHandle: SavedStateHandle,
	actionDispatcher: ActionDispatcher,
	val repository: AuthApi,
	private val dispatchers: AddressDispatchers,
	val gateway: AccountSelectionDependencies,
	private val analytics: Analytics
) : SuperViewModel(actionDispatcher) {
	/**
	 * String arguments are URL-decoded and fall back to empty; platforms and userInfo are
	 * required, and construction throws NullPointerException when either is missing.
	 */
	val args = TaldaRelBottomScreenArgs(
		userIdentifier = savedStateHandle.get<String>("userIdentifier")?.let { it.decodeUrlArgument() } ?: "",
		mergeToken = savedStateHandle.get<String>("mergeToken")?.let { it.decodeUrlArgument() } ?: "",
		platforms = savedStateHandle.get<ArrayList<AccountPlatform>>("platforms")
			?: throw NullPointerException("parcel value not found"),
		userInfo = savedStateHandle.get<UserInfoResponseAPIModel>("userInfo")
			?: throw NullPointerException("parcel value not found"),
		destination = savedStateHandle.get<String>("destination")?.let { it.decodeUrlArgument() } ?: "",
		popUpToRoute = savedStateHandle.get<String>("popUpToRoute")?.let { it.decodeUrlArgument() } ?: "",
		analyticsScreenName = savedStateHandle.get<String>("analyticsScreenName")?.let { it.decodeUrlArgument() } ?: ""
	)

	/**
	 * Disabled platforms start selected and enabled ones unselected, so [A disabled, B enabled]
	 * starts as [A selected, B not]; canProceed starts false until an enabled platform is picked.
	 */
	val stateFlow =
		MutableStateFlow(
			MergeUsersState(
				email = args.userIdentifier,
				platforms = args.platforms.map { it.copy(selected = it.disabled) },
				mergeToken = args.mergeToken,
				userInfo = args.userInfo,
				uiState = UiState.OK,
				canProceed = false
			)
		)

	override fun onAction(action: Action): Action? =
		when (action) {
			is AccountMergingState.ActionProceed -> {
                                // The selected platform names are joined with joinToString's
                                // default separator, for example "A, B"; disabled platforms count
                                // because they stay selected.
                                analytics.analyticsReporter.trackEvent("onboarding: merge", mapOf("selected_platform" to stateFlow.value.platforms
                                        .filter { it.selected }
                                        .map { it.platform.name }
                                        .joinToString()))

				val userInfo = stateFlow.value.userInfo
				val mergeToken = stateFlow.value.mergeToken
				val mergeAccounts = stateFlow.value.platforms.filter { it.selected }.map { it.platform.name }
				// The in-app merge runs only with exactly one phone number, that number verified,
				// and a birth date; any other case, such as two numbers or no birth date, goes
				// through profile registration instead.
				if (userInfo.phone_numbers.size == 1 && userInfo.phone_number_verified && userInfo.birth_date != null) {
					stateFlow.update { it.copy(uiState = UiState.Loading) }
					viewModelScope.launch(
						dispatchers.io,
						block = { TaldaRelMergeAction(this@TaldaRelViewModel, userInfo, mergeToken, mergeAccounts)() }
					)
				} else {
					sendMergeRequest(userInfo, mergeToken, mergeAccounts)
				}
				null
			}

			is AccountMergingState.SkipMerge -> {
                                analytics.analyticsReporter.trackEvent("onboarding: merge skip", null)
				stateFlow.update { it.copy(uiState = UiState.Loading) }
				viewModelScope.launch(dispatchers.io, block = { SkipMergeAction(this@TaldaRelViewModel)() })
				null
			}

			is AccountMergingState.AccountMergingPlatformSelection -> {
				val platformEnum = action.platform
				val isSelected = action.selected

				stateFlow.update {
					// indexOf matches by data-class equality, so the action's platform must equal
					// a current list element in all four fields for its slot to be replaced.
					val newList = stateFlow.value.platforms.toMutableList().apply {
						set(
							indexOf(platformEnum),
							platformEnum.copy(selected = isSelected)
						)
					}

					// canProceed becomes true when at least one enabled platform is selected.
					it.copy(
						canProceed = newList.any { elem -> !elem.disabled && elem.selected },
						platforms = newList
					)
				}

				null
			}

			else -> action
		}

	/**
	 * Sends the user to profile registration pre-filled from userInfo: the birth date becomes 0
	 * when absent, gender falls back to the Gender.empty ordinal, and an OTP check is required
	 * when the phone number is unverified.
	 */
	fun sendMergeRequest(
		userInfo: UserInfoResponseAPIModel,
		mergeToken: String?,
		mergeAccounts: List<String>
	) {
		// Navigation goes through the gateway's flow coordinator dispatcher, not the view model's
		// own; the email is the decoded userIdentifier from args.
		stateFlow.value.email.let { email ->
			gateway.flowCoordinator.actionDispatcher.dispatch(
				NavigateAction(
					ProfileRegistrationRoutes.profileRegistrationRoute(
						username = userInfo.first_name.orEmpty(),
						selectedDate = userInfo.birth_date?.let { DateFormatter.parse(it).time } ?: 0L,
						gender = userInfo.gender_id?.toInt() ?: Gender.empty.ordinal,
						flowType = FlowType.AUTH.ordinal,
						phoneNumberListInitially = userInfo.phone_numbers.toTypedArray(),
						email = email,
						mergeToken = mergeToken.orEmpty(),
						selectedPlatforms = mergeAccounts.toTypedArray(),
						otpCheckRequired = !userInfo.phone_number_verified,
						destination = args.destination
					)
				)
			)
		}
	}
}

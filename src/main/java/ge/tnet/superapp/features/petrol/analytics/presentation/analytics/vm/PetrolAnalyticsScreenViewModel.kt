/*
 * Backs the petrol analytics screen. Screen arguments from the saved state seed an initial
 * PetrolAnalyticsScreenState held in a MutableStateFlow, and onAction reduces incoming actions
 * into that flow or launches loading and notification work in viewModelScope. Some actions become
 * further dispatches (load on start, permission prompt, list scroll) instead of being handled in
 * place. Enabling a notification spans two actions: the chosen fuel key is stored in
 * notificationType before a permission prompt, and a later ActivateNotificationEvent reads it back
 * to finish the job.
 */
package ge.tnet.superapp.features.petrol.analytics.presentation.analytics.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.banner2.BannerLinkTarget as BannerTarget
import banner.RemovableBannerComponentStateModel
import filters.CategoryFilter
import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.petrol.analytics.manager.RemoveBannerManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dispatchers.AddressDispatchers
import notification.NotificationManager2
import app.notification.permissions.ActivateNotificationEvent
import app.notification.permissions.NotificationPermissionContent
import app.petrol.actions.PetrolAction
import petrol.analytics.mapper.ItemValueComparator
import petrol.analytics.mapper.applySelfServiceValue
import petrol.analytics.mapper.selectTrend
import petrol.analytics.mapper.withNotificationFlag
import petrol.PetrolAnalyticsScreenArgs
import petrol.state.LoadStatus
import petrol.state.NotificationStateModel
import petrol.state.PetrolAnalyticsScreenState
import petrol.state.PetrolAnalyticsStateModel
import petrol.state.PetrolBadgeStateModel
import petrol.state.PetrolItemStateModel
import petrol.state.SelfServiceStateModel
import r70.loadData
import r70.setNotification
import petrol.analytics.repository.FuelHistoryRepository
import strings.StringProvider

class PetrolAnalyticsScreenViewModel(
    savedState: SavedStateHandle,
    val navigator: AddressDispatchers,
    actionDispatcher: ActionDispatcher,
    removeBannerManager: RemoveBannerManager,
    val repository: FuelHistoryRepository,
    val stringProvider: StringProvider,
    val notificationManager: NotificationManager2
) : SuperViewModel(actionDispatcher) {

    /**
     * The same ActionDispatcher passed to SuperViewModel, kept under its own name for the
     * re-dispatches in onAction.
     */
    private val dispatcher = actionDispatcher

    /**
     * Read once at construction. A missing boolean becomes false and a missing string becomes
     * empty, and present strings go through decodeUrlArgument. Only fuelType and isSelectionMode
     * feed the initial state below.
     */
    internal val filter = PetrolAnalyticsScreenArgs(
        isSelectionMode = savedState.get<Boolean>("isSelectionMode") ?: false,
        fuelType = savedState.get<String>("fuelType")?.let { it.decodeUrlArgument() }.orEmpty(),
        showBottomBar = savedState.get<Boolean>("showBottomBar") ?: false,
        bottomBarType = savedState.get<String>("bottomBarType")?.let { it.decodeUrlArgument() }.orEmpty()
    )

    /**
     * The initial state is set with UiState.Loading. It has four category filters with the first
     * selected, a banner with displayBanner false and displayPlaceholder true, and five items all
     * flagged displayPlaceholder, where items 4 and 5 have no self-service entry. petrolKey and
     * isSelectionMode come from the screen arguments.
     */
    val uiState = MutableStateFlow(
        PetrolAnalyticsScreenState(
            data = PetrolAnalyticsStateModel(
                categoryFilters = listOf(
                    CategoryFilter(
                        isSelected = true,
                        showSeparator = false,
                        title = "რეგულარი",
                        key = "regular",
                        showNotificationBell = false
                    ),
                    CategoryFilter(
                        isSelected = false,
                        showSeparator = true,
                        title = "პრემიუმი",
                        key = "regular",
                        showNotificationBell = false
                    ),
                    CategoryFilter(
                        isSelected = false,
                        showSeparator = true,
                        title = "სუპერი",
                        key = "regular",
                        showNotificationBell = false
                    ),
                    CategoryFilter(
                        isSelected = false,
                        showSeparator = true,
                        title = "დიზელი",
                        key = "regular",
                        showNotificationBell = false
                    ),
                ),
                banner = RemovableBannerComponentStateModel(
                    id = "",
                    displayBanner = false,
                    imageUrl = "",
                    displayPlaceholder = true,
                    placeholderColor = "#FFD007",
                    linkUrl = "",
                    target = BannerTarget.BLANK,
                ),
                petrolItems = listOf(
                    PetrolItemStateModel(
                        itemId = "1",
                        title = "რომპეტროლი რეგულარი",
                        imageUrl = "",
                        price = 3.0,
                        badge = PetrolBadgeStateModel(
                            title = "საუკეთესო ფასი",
                            backgroundColor = listOf(
                                ItemThemeParameterModel(
                                    type = ItemThemeType.LIGHT,
                                    value = "#FF02C7",
                                ),
                                ItemThemeParameterModel(
                                    type = ItemThemeType.DARK,
                                    value = "#FF02C7",
                                ),
                            ),
                            showTitle = true,
                        ),
                        isBestPrice = false,
                        selfService = SelfServiceStateModel(
                            id = "1",
                            value = 3.2,
                            badge = null,
                        ),
                        displayPlaceholder = true
                    ),
                    PetrolItemStateModel(
                        itemId = "2",
                        title = "რომპეტროლი რეგულარი",
                        imageUrl = "",
                        price = 3.0,
                        badge =PetrolBadgeStateModel(
                            title = "საუკეთესო ფასი",
                            backgroundColor = listOf(
                                ItemThemeParameterModel(
                                    type = ItemThemeType.LIGHT,
                                    value = "#FF02C7",
                                ),
                                ItemThemeParameterModel(
                                    type = ItemThemeType.DARK,
                                    value = "#FF02C7",
                                ),
                            ),
                            showTitle = true,
                        ),
                        isBestPrice = false,
                        selfService = SelfServiceStateModel(
                            id = "2",
                            value = 3.2,
                            badge = null,
                        ),
                        displayPlaceholder = true
                    ),
                    PetrolItemStateModel(
                        itemId = "3",
                        title = "რომპეტროლი რეგულარი",
                        imageUrl = "",
                        price = 3.0,
                        badge = null,
                        isBestPrice = false,
                        selfService = SelfServiceStateModel(
                            id = "3",
                            value = 3.2,
                            badge = null,
                        ),
                        displayPlaceholder = true
                    ),
                    PetrolItemStateModel(
                        itemId = "4",
                        title = "რომპეტროლი რეგულარი",
                        imageUrl = "",
                        price = 3.0,
                        badge = null,
                        isBestPrice = false,
                        selfService = null,
                        displayPlaceholder = true
                    ),
                    PetrolItemStateModel(
                        itemId = "5",
                        title = "რომპეტროლი რეგულარი",
                        imageUrl = "",
                        price = 3.0,
                        badge = null,
                        isBestPrice = false,
                        selfService = null,
                        displayPlaceholder = true
                    ),
                ),
                trends = emptyList(),
                lastUpdateDate = "11.04.2023 - 20:45",
                notification = NotificationStateModel(petrolKey = "", notificationState = false)
            ),
            uiState = UiState.Loading,
            petrolKey = filter.fuelType,
            selfServiceIsChecked = false,
            isSelectionMode = filter.isSelectionMode,
            notificationType = "",
            showBackButton = false,
            notificationState = LoadStatus.OK
        )
    )

    /**
     * Runs withNotificationFlag(false) on the initial state once, before any action arrives.
     */
    init {
        uiState.update { it.withNotificationFlag(false) }
    }

    /**
     * Each branch that does not return early falls through to the final return null, so every
     * handled action yields null and only unmatched actions come back unchanged.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is PetrolAction.PetrolAnalyticsOnStart -> {
                // Start does not load here. It dispatches LoadPetrolAnalytics, and the branch for
                // that action below launches loadData with the Loading state when the action
                // reaches this method.
                dispatcher.dispatch(PetrolAction.LoadPetrolAnalytics)
            }

            is PetrolAction.PetrolCategoryFilter -> {
                // selectTrend receives the tapped key and whether notifications are enabled right
                // now; that flag is read fresh on each tap, not cached.
                uiState.update { currentState ->
                    currentState.selectTrend(
                        key = action.key,
                        hasNotificationAccess = notificationManager.areNotificationsEnabled()
                    )
                }
            }

            is PetrolAction.PetrolAnalyticsNotification -> {
                val notificationInput = action.notification

                // The key is stored before the permission check on purpose. If the prompt is
                // shown, the ActivateNotificationEvent branch later reads notificationType to know
                // which fuel to enable.
                uiState.update { it.copy(notificationType = notificationInput.petrolKey) }

                // Only enabling needs permission. Turning a notification off, or enabling it while
                // notifications are already allowed, goes straight to setNotification.
                if (notificationInput.notificationState && !notificationManager.areNotificationsEnabled()) {
                    dispatcher.dispatch(
                        action =
                            NotificationPermissionContent.DisplayGlobalNotificationPermissionContent(
                                launchPoint = PermissionsLaunchPoint.PETROL_ANALYTICS
                            )
                    )
                    // Nothing is saved on this path. Enabling resumes only if an
                    // ActivateNotificationEvent with value true arrives later.
                    return null
                }

                // setNotification runs in viewModelScope, so the handler returns before it
                // completes.
                viewModelScope.launch { setNotification(notificationInput) }

                return null
            }

            is ActivateNotificationEvent -> {
                // Ignore events from other launch points, events whose value is false, and events
                // with no pending fuel key stored by the branch above.
                if (action.launchPoint != PermissionsLaunchPoint.PETROL_ANALYTICS ||
                    !action.value ||
                    uiState.value.notificationType.isEmpty()
                ) {
                    return null
                }

                // This always enables, because the event only gets this far when its value is
                // true.
                val notification = NotificationStateModel(
                    petrolKey = uiState.value.notificationType,
                    notificationState = true
                )

                viewModelScope.launch { setNotification(notification) }
            }

            is PetrolAction.LoadPetrolAnalytics -> {
                // Both load branches call loadData and differ only in the UiState and the boolean
                // passed: Loading with false here, and Refreshing with true for Refresh.
                viewModelScope.launch { loadData(UiState.Loading, false) }
            }

            is PetrolAction.Refresh -> {
                viewModelScope.launch { loadData(UiState.Refreshing, true) }
            }

            is PetrolAction.FilterPetrolBySelfService -> {
                val isChecked = action.isChecked

                // Builds the self-service list. Items whose selfService value is null are dropped
                // (items 4 and 5 in the initial state), and the rest go through
                // applySelfServiceValue and are ordered by ItemValueComparator.
                uiState.update { currentState ->
                    val petrolItems = currentState.data.petrolItems
                        .filter {
                            // Filters on the value itself, so an item whose selfService exists but
                            // has a null value is dropped too.
                            it.selfService?.value != null
                        }.map { it.applySelfServiceValue() }
                        .sortedWith(ItemValueComparator())

                    // The selected category is matched to a trend by title, not by key. If no
                    // filter is selected, the comparison is against null and matches no non-null
                    // title, so filterState is null.
                    val selectedFilter = currentState.data.categoryFilters.firstOrNull {
                        it.isSelected
                    }

                    val filterState =
                        currentState.data.trends.firstOrNull { it.title == selectedFilter?.title }

                    currentState.copy(
                        data = currentState.data.copy(
                            petrolItems = if (isChecked) {
                                petrolItems
                            } else {
                                // Without a trend for the selected fuel type the current items stay.
                                filterState?.items ?: currentState.data.petrolItems
                            }
                        ),
                        selfServiceIsChecked = isChecked
                    )
                }

                // Read after the update, so the index refers to the new list. indexOfFirst gives
                // -1 when no item has isBestPrice, and that -1 is dispatched unchanged.
                val scrollPosition = uiState.value.data.petrolItems.indexOfFirst { it.isBestPrice }
                // A scroll is requested only when the filter is turned off; BodyContentInterceptor
                // is the handler shown for ScrollToPosition.
                if (!isChecked) {
                    dispatcher.dispatch(PetrolAction.ScrollToPosition(scrollPosition))
                }
            }

            is PetrolAction.DisplayBanner -> {
                // Only the displayBanner flag changes. If the state has no banner, banner stays
                // null and is not created.
                uiState.update { currentState ->
                    val banner = currentState.data.banner?.copy(
                        displayBanner = action.displayBanner
                    )

                    currentState.copy(data = currentState.data.copy(banner = banner))
                }
            }

            else -> {
                // Unhandled actions are returned as they are; this is the only path that does not
                // end in null.
                return action
            }
        }

        return null
    }
}

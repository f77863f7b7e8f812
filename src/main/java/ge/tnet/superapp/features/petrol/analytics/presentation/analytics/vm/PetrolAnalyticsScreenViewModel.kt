package ge.tnet.superapp.features.petrol.analytics.presentation.analytics.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import banner.BannerTarget
import banner.RemovableBannerComponentStateModel
import fuel.FuelTypeOption
import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.petrol.analytics.manager.RemoveBannerManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigator.AppNavigator
import notification.NotificationManager2
import app.notification.permissions.ActivateNotificationEvent
import app.notification.permissions.NotificationPermissionContent
import app.petrol.actions.PetrolAction
import petrol.analytics.mapper.ItemValueComparator
import petrolmapper.applySelfServiceValue
import petrolmapper.selectTrend
import petrolmapper.withNotificationFlag
import petrol.PetrolAnalyticsScreenArgs
import petrol.state.LoadStatus
import petrol.state.NotificationStateModel
import petrol.state.PetrolAnalyticsScreenState
import petrol.state.PetrolAnalyticsStateModel
import petrol.state.PetrolBadgeStateModel
import petrol.state.PetrolItemStateModel
import petrol.state.SelfServiceStateModel
import r70.LoadDataCoroutine
import r70.SetNotificationCoroutine
import petrol.analytics.repository.FuelHistoryRepository
import strings.StringProvider

/**
 * Returns null from onAction for every action it handles, and passes unhandled actions back
 * unchanged.
 */
class PetrolAnalyticsScreenViewModel(
    savedState: SavedStateHandle,
    private val navigator: AppNavigator?,
    actionDispatcher: ActionDispatcher,
    removeBannerManager: RemoveBannerManager,
    private val repository: FuelHistoryRepository,
    private val stringProvider: StringProvider,
    private val notificationManager: NotificationManager2
) : SuperViewModel(actionDispatcher) {

    /**
     * The constructor parameter is not a property, so it is kept here for use inside onAction.
     */
    private val dispatcher = actionDispatcher

    /**
     * Missing saved-state entries fall back to false for the flags and to an empty string for the
     * two text values.
     */
    val filter = PetrolAnalyticsScreenArgs(
        selectionMode = savedState.get<Boolean>("isSelectionMode") ?: false,
        selectedFuelType = savedState.get<String>("fuelType")?.let { it.decodeUrlArgument() }.orEmpty(),
        displayBottomBar = savedState.get<Boolean>("showBottomBar") ?: false,
        bottomBarType = savedState.get<String>("bottomBarType")?.let { it.decodeUrlArgument() }.orEmpty()
    )

    /**
     * This must stay below filter, because property initializers run in order and fuelTypeKey and
     * isSelectionMode read filter. uiState starts as Loading.
     */
    val state = MutableStateFlow(
        PetrolAnalyticsScreenState(
            data = PetrolAnalyticsStateModel(
                categoryFilters = listOf(
                    FuelTypeOption(
                        isSelected = true,
                        label = "რეგულარი",
                        isFuelType = true,
                        key = "regular",
                        isEnabled = true
                    ),
                    FuelTypeOption(
                        isSelected = false,
                        label = "პრემიუმი",
                        isFuelType = true,
                        key = "regular",
                        isEnabled = true
                    ),
                    FuelTypeOption(
                        isSelected = false,
                        label = "სუპერი",
                        isFuelType = true,
                        key = "regular",
                        isEnabled = true
                    ),
                    FuelTypeOption(
                        isSelected = false,
                        label = "დიზელი",
                        isFuelType = true,
                        key = "regular",
                        isEnabled = true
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
                        iconUrl = "",
                        price = 3.0,
                        badge = PetrolBadgeStateModel(
                            title = "საუკეთესო ფასი",
                            colorParameters = listOf(
                                ItemThemeParameterModel(
                                    themeType = ItemThemeType.LIGHT,
                                    colorHex = "#FF02C7",
                                ),
                                ItemThemeParameterModel(
                                    themeType = ItemThemeType.DARK,
                                    colorHex = "#FF02C7",
                                ),
                            ),
                            visible = true,
                        ),
                        isBestPrice = false,
                        selfService = SelfServiceStateModel(
                            itemId = "1",
                            value = 3.2,
                            change = null,
                        ),
                        isAvailable = true
                    ),
                    PetrolItemStateModel(
                        itemId = "2",
                        title = "რომპეტროლი რეგულარი",
                        iconUrl = "",
                        price = 3.0,
                        badge =PetrolBadgeStateModel(
                            title = "საუკეთესო ფასი",
                            colorParameters = listOf(
                                ItemThemeParameterModel(
                                    themeType = ItemThemeType.LIGHT,
                                    colorHex = "#FF02C7",
                                ),
                                ItemThemeParameterModel(
                                    themeType = ItemThemeType.DARK,
                                    colorHex = "#FF02C7",
                                ),
                            ),
                            visible = true,
                        ),
                        isBestPrice = false,
                        selfService = SelfServiceStateModel(
                            itemId = "2",
                            value = 3.2,
                            change = null,
                        ),
                        isAvailable = true
                    ),
                    PetrolItemStateModel(
                        itemId = "3",
                        title = "რომპეტროლი რეგულარი",
                        iconUrl = "",
                        price = 3.0,
                        badge = null,
                        isBestPrice = false,
                        selfService = SelfServiceStateModel(
                            itemId = "3",
                            value = 3.2,
                            change = null,
                        ),
                        isAvailable = true
                    ),
                    PetrolItemStateModel(
                        itemId = "4",
                        title = "რომპეტროლი რეგულარი",
                        iconUrl = "",
                        price = 3.0,
                        badge = null,
                        isBestPrice = false,
                        selfService = null,
                        isAvailable = true
                    ),
                    PetrolItemStateModel(
                        itemId = "5",
                        title = "რომპეტროლი რეგულარი",
                        iconUrl = "",
                        price = 3.0,
                        badge = null,
                        isBestPrice = false,
                        selfService = null,
                        isAvailable = true
                    ),
                ),
                trends = emptyList(),
                latestUpdateDate = "11.04.2023 - 20:45",
                notification = NotificationStateModel(petrolKey = "", notificationState = false)
            ),
            uiState = UiState.Loading,
                fuelTypeKey = filter.selectedFuelType,
            selfServiceIsChecked = false,
            isSelectionMode = filter.selectionMode,
            notificationType = "",
            isNotificationEnabled = false,
            loadStatus = LoadStatus.OK
        )
    )

    init {
        // Runs once at construction, before any action is handled.
        state.update { it.withNotificationFlag(false) }
    }

    override fun onAction(action: Action?): Action? {
        when (action) {
            is PetrolAction.PetrolAnalyticsOnStart -> {
                // Start reuses the LoadPetrolAnalytics branch instead of launching the load
                // itself.
                dispatcher.dispatch(PetrolAction.LoadPetrolAnalytics)
            }

            is PetrolAction.PetrolCategoryFilter -> {
                // Notification access is read at the moment of selection, so later permission
                // changes need another update.
                state.update { currentState ->
                    currentState.selectTrend(
                        key = action.key,
                        hasNotificationAccess = notificationManager.isEnabled()
                    )
                }
            }

            is PetrolAction.PetrolAnalyticsNotification -> {
                val notificationInput = action.notification

                // The key is stored before the permission check. ActivateNotificationEvent reads
                // it back after the user answers the prompt.
                state.update { it.copy(notificationType = notificationInput.petrolKey) }

                // Only turning a notification on needs system permission. Turning one off always
                // goes straight to SetNotificationCoroutine.
                if (notificationInput.notificationState && !notificationManager.isEnabled()) {
                    dispatcher.dispatch(
                        action =
                            NotificationPermissionContent.DisplayGlobalNotificationPermissionContent(
                                launchPoint = PermissionsLaunchPoint.PETROL_ANALYTICS
                            )
                    )
                    // The request is not sent now. It resumes through ActivateNotificationEvent if
                    // permission is granted.
                    return null
                }

                SetNotificationCoroutine(this, notificationInput).apply {
                    viewModelScope.launch { run() }
                }

                return null
            }

            is ActivateNotificationEvent -> {
                // This acts only on a granted result from this screen's prompt, and only when a
                // key was stored by PetrolAnalyticsNotification. An empty key means nothing is
                // pending.
                if (action.launchPoint != PermissionsLaunchPoint.PETROL_ANALYTICS ||
                    !action.value ||
                    state.value.notificationType.isEmpty()
                ) {
                    return null
                }

                // The stored key is always re-sent as an enable request, since only enabling ever
                // waits for permission.
                val notification = NotificationStateModel(
                    petrolKey = state.value.notificationType,
                    notificationState = true
                )

                SetNotificationCoroutine(this, notification).apply { viewModelScope.launch { run() } }
            }

            is PetrolAction.LoadPetrolAnalytics -> {
                // Initial load and Refresh share LoadDataCoroutine and differ only in the UiState
                // and flag passed.
                LoadDataCoroutine(this, UiState.Loading, false).apply { viewModelScope.launch { run() } }
            }

            is PetrolAction.Refresh -> {
                LoadDataCoroutine(this, UiState.Refreshing, true).apply { viewModelScope.launch { run() } }
            }

            is PetrolAction.FilterPetrolBySelfService -> {
                // The filtered list is built from the items currently in state, not from the
                // unfiltered trend list.
                val isChecked = action.isChecked

                state.update { currentState ->
                    val petrolItems = currentState.data.petrolItems
                        .filter {
                            // Items with no selfService, or a null value, are dropped. Of the five
                            // initial items, 4 and 5 go, leaving 1 to 3, which are then sorted
                            // with ItemValueComparator.
                            it.selfService?.value != null
                        }.map { it.applySelfServiceValue() }
                        .sortedWith(ItemValueComparator())

                    // firstOrNull gives null when no category is selected, so no trend title
                    // matches.
                    val selectedFilter = currentState.data.categoryFilters.firstOrNull {
                        it.isSelected
                    }

                    val filterState =
                        currentState.data.trends.firstOrNull { it.title == selectedFilter?.label }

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

                // This is read after the update, so the index refers to the list now in state.
                // indexOfFirst yields -1 when no item has isBestPrice, and that value is still
                // dispatched.
                val scrollPosition = state.value.data.petrolItems.indexOfFirst { it.isBestPrice }
                // A scroll is requested only when the filter is switched off.
                if (!isChecked) {
                    dispatcher.dispatch(PetrolAction.ScrollToPosition(scrollPosition))
                }
            }

            is PetrolAction.DisplayBanner -> {
                // A null banner stays null, and the flag is then not recorded.
                state.update { currentState ->
                    val banner = currentState.data.banner?.copy(
                        displayBanner = action.displayBanner
                    )

                    currentState.copy(data = currentState.data.copy(banner = banner))
                }
            }

            else -> {
                return action
            }
        }

        return null
    }
}

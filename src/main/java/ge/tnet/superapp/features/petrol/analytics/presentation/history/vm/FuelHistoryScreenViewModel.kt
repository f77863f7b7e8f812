/*
 * Holds the fuel history screen in one MutableStateFlow, and the handlers here change it with
 * state.update, so each step builds a new copy from the current value. Actions reach onAction;
 * loading, refreshing, deleting and setting filter dates go to job classes that are given this
 * ViewModel, while the unit toggle, row swipes and the quick filters rewrite state directly.
 * applyHistory turns a HistoryResponse into formatted totals and rows, then re-applies the filter
 * dates already in state, so a reload keeps the current date filter. Navigation to the calculator,
 * the delete dialog and the date pickers goes out as NavigateAction through the dispatcher.
 */
package ge.tnet.superapp.features.petrol.analytics.presentation.history.vm

import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import petrol.history.analytics.HistoryTextFormatter
import petrol.history.analytics.filterByDateRange
import petrol.history.analytics.filterLastNDays
import petrol.history.analytics.selectText
import petrol.history.analytics.updateDateRangeFlag
import petrol.history.analytics.updateEmptyState
import androidx.lifecycle.viewModelScope
import dates.DateFormatter
import dates.DateSelection.MaxDateSelected
import dates.DateSelection.MinDateSelected
import dateselect.DateSelectDialogs
import dateselect.buildDateSelectRoute
import petrol.history.events.HistoryEvent.ClearFilterClicked
import petrol.history.events.HistoryEvent.DeleteConfirmed
import petrol.history.events.HistoryEvent.EditSuccessful
import petrol.history.events.HistoryEvent.FromDateClicked
import petrol.history.events.HistoryEvent.HistoryItemClicked
import petrol.history.events.HistoryEvent.HistoryItemDeleteClicked
import petrol.history.events.HistoryEvent.HistoryItemEditClicked
import petrol.history.events.HistoryEvent.HistoryItemSwipeStateUpdated
import petrol.history.events.HistoryEvent.LastNDaysClicked
import petrol.history.events.HistoryEvent.LiterCheckboxToggled
import petrol.history.events.HistoryEvent.LoadUserFuelHistory
import petrol.history.events.HistoryEvent.RefreshUserFuelHistory
import petrol.history.events.HistoryEvent.SetEndDate
import petrol.history.events.HistoryEvent.SetStartDate
import petrol.history.events.HistoryEvent.ToDateClicked
import ge.tnet.superapp.R
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.petrol.analytics.api.models.history.HistoryResponse
import ge.tnet.superapp.features.petrol.analytics.presentation.history.model.LastNDays
import app.history.SwipeableHistoryItemState
import petrol.history.jobs.DeleteHistoryItemJob
import petrol.history.jobs.FetchUserFuelHistoryJob
import petrol.history.jobs.SetFilterEndDateJob
import petrol.history.jobs.SetFilterStartDateJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.actions3.SetNavigationItemNotificationAction
import numbers.formatWithRounding
import petrol.PetrolCalculatorTags as PetrolCalculatorScreenRoute
import petrol.PetrolSelectorTags
import petrol.buildCalculatorRoute
import petrol.requireTags
import petrol.analytics.repository.FuelHistoryRepository
import fuel.history.FuelHistoryScreenState
import strings.StringProvider
import dispatchers.AddressDispatchers
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * ViewModel for managing the state of the fuel history screen.
 *
 * This ViewModel is responsible for:
 * - Processing historical data to display last 7 days, last 30 days, last 3 months and all-time totals in both liters and money.
 * - Handling user actions like loading and refreshing the history, filtering it by date and editing or deleting items.
 */
class FuelHistoryScreenViewModel(
    actionDispatcher: ActionDispatcher,
    val tracker: AddressDispatchers,
    val petrolAnalyticsRepository: FuelHistoryRepository,
    val stringProvider: StringProvider,
    val stateMapper: HistoryTextFormatter,
) : SuperViewModel(actionDispatcher) {

    // Starts with placeholder items that are shown until the real history is loaded
    val state = MutableStateFlow(
        FuelHistoryScreenState().copy(
            filteredHistoryItems = listOf(
                SwipeableHistoryItemState(
                    id = "1",
                    title = "\u10d7\u10d4\u10db\u10e4\u10da\u10d4\u10d8\u10d7 \u10de\u10d8\u10e0\u10d5\u10d4\u10da\u10d8",
                    mainValue = "500.00 \u10da\u10d8\u10e2\u10e0\u10d8",
                    subValue = "11 \u10e1\u10d4\u10e5",
                    moneyAmount = "250.00 \u20be",
                    literAmount = "500.00 \u10da\u10d8\u10e2\u10e0\u10d8",
                ),
                SwipeableHistoryItemState(
                    id = "2",
                    title = "\u10d7\u10d4\u10db\u10e4\u10da\u10d4\u10d8\u10d7 \u10db\u10d4\u10dd\u10e0\u10d4",
                    mainValue = "500.00 \u10da\u10d8\u10e2\u10e0\u10d8",
                    subValue = "12 \u10e1\u10d4\u10e5",
                    moneyAmount = "250.00 \u20be",
                    literAmount = "500.00 \u10da\u10d8\u10e2\u10e0\u10d8",
                ),
                SwipeableHistoryItemState(
                    id = "3",
                    title = "\u10d7\u10d4\u10db\u10e4\u10da\u10d4\u10d8\u10d7 \u10db\u10d4\u10e1\u10d0\u10db\u10d4",
                    mainValue = "500.00 \u10da\u10d8\u10e2\u10e0\u10d8",
                    subValue = "13 \u10e1\u10d4\u10e5",
                    moneyAmount = "250.00 \u20be",
                    literAmount = "500.00 \u10da\u10d8\u10e2\u10e0\u10d8",
                ),
            )
        )
    )

    /**
     * Runs once per instance: the first load is requested through the dispatcher, and the
     * placeholder rows above stay visible until applyHistory sets showPlaceHolders to false.
     */
    init {
        actionDispatcher.dispatch(LoadUserFuelHistory)
        PetrolSelectorTags.requireTags()
        actionDispatcher.dispatch(SetNavigationItemNotificationAction())
    }


    /**
     * Rebuilds the whole screen from one response. The four totals go through stateMapper's format
     * extension, each history entry becomes a row, and the unit shown comes from
     * literCheckBoxChecked in the state being replaced, so a response applied while money is
     * selected yields money values.
     */
    fun applyHistory(response: HistoryResponse) {
        state.update { stt ->
            val lastSevenDays = with(stateMapper) { response.lastSevenDays.format() }
            val lastMonth = with(stateMapper) { response.lastThirtyDays.format() }
            val lastThreeMonths = with(stateMapper) { response.lastThreeMonths.format() }
            val entireData = with(stateMapper) { response.everyDayData.format() }
            val historyItems = response.history.map { item ->
                val dateObject = DateFormatter.forPattern("yyyy-MM-dd HH:mm:ss").parse(item.createdAt)
                val literAmount = stringProvider.getString(
                    R.string.fuel_history_petrol_format,
                    item.liters.formatWithRounding(RoundingMode.HALF_UP)
                )
                val moneyAmount = stringProvider.getString(
                    R.string.fuel_history_money_format,
                    item.totalPrice.formatWithRounding(RoundingMode.HALF_UP)
                )
                // Both formatted amounts are kept on the row so LiterCheckboxToggled can swap
                // mainValue without formatting again; with the box checked, mainValue is the liter
                // string.
                val mainValue = if (stt.literCheckBoxChecked) literAmount else moneyAmount
                val secondaryDate = DateFormatter.forPattern("dd MMM").format(dateObject)
                // SimpleDateFormat.parse throws ParseException on text it cannot read; the catch
                // turns that into a null createdAt for this row instead of failing the whole
                // update.
                val createdAtMillis = try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(item.createdAt)?.time
                } catch (e: Exception) {
                    null
                }

                SwipeableHistoryItemState(
                    createdAt = createdAtMillis,
                    id = item.id,
                    title = item.name,
                    mainValue = mainValue,
                    subValue = secondaryDate,
                    moneyAmount = moneyAmount,
                    literAmount = literAmount,
                )
            }
            // historyItems and filteredHistoryItems both start as the full list, so
            // filterByDateRange works from every row with the bounds already stored;
            // updateEmptyState runs last, on the state that filter returns.
            stt.copy(
                lastSevenDays = lastSevenDays,
                lastMonth = lastMonth,
                lastThreeMonths = lastThreeMonths,
                entireData = entireData,
                lastSevenDaysValue = lastSevenDays.selectText(stt.literCheckBoxChecked),
                lastMonthValue = lastMonth.selectText(stt.literCheckBoxChecked),
                lastThreeMonthsValue = lastThreeMonths.selectText(stt.literCheckBoxChecked),
                entireValue = entireData.selectText(stt.literCheckBoxChecked),
                historyItems = historyItems,
                filteredHistoryItems = historyItems,
            ).copy(
                uiState = UiState.OK,
                showPlaceHolders = false
            ).filterByDateRange(stt.filterStartDate, stt.filterEndDate)
                .updateEmptyState()
        }
    }

    /**
     * Each matched branch returns null; only the else branch hands the action back unchanged.
     */
    override fun onAction(action: Action): Action? = when (action) {
        is LoadUserFuelHistory -> {
            // Load and refresh start the same job and differ only in the boolean passed to it.
            viewModelScope.launch { FetchUserFuelHistoryJob(this@FuelHistoryScreenViewModel, false).execute() }
            null
        }

        is RefreshUserFuelHistory -> {
            viewModelScope.launch { FetchUserFuelHistoryJob(this@FuelHistoryScreenViewModel, true).execute() }
            null
        }

        is LiterCheckboxToggled -> {
            // Values are picked using the old flag, then the flag is flipped. If liters were shown
            // (true), rows get moneyAmount, totals get selectText(false) and literCheckBoxChecked
            // becomes false.
            state.update { stt ->
                stt.copy(
                    historyItems = stt.historyItems.map {
                        it.copy(
                            mainValue = if (stt.literCheckBoxChecked) it.moneyAmount else it.literAmount
                        )
                    },
                    lastSevenDaysValue = stt.lastSevenDays.selectText(!stt.literCheckBoxChecked),
                    lastMonthValue = stt.lastMonth.selectText(!stt.literCheckBoxChecked),
                    lastThreeMonthsValue = stt.lastThreeMonths.selectText(!stt.literCheckBoxChecked),
                    entireValue = stt.entireData.selectText(!stt.literCheckBoxChecked),
                    literCheckBoxChecked = !stt.literCheckBoxChecked,
                ).let { newState ->
                    newState.filterByDateRange(stt.filterStartDate, stt.filterEndDate)
                }

            }
            null

        }

        is HistoryItemClicked -> null

        is HistoryItemEditClicked -> {
            // Opens the calculator in edit mode for this item, with an empty bottomBarType, the
            // bottom bar shown and self-service mode off.
            val route = PetrolCalculatorScreenRoute.buildCalculatorRoute(
                bottomBarType = "", historyItemId = action.itemId,
                showBottomBar = true, isEditMode = true, isSelfServiceMode = false
            )
            // popUpToRoute repeats the calculator's route template with every argument
            // placeholder; it has to stay in step with the arguments buildCalculatorRoute writes.
            actionDispatcher.dispatch(
                NavigateAction(
                    route,
                    popUpToRoute = "PetrolCalculatorScreen?bottomBarType={bottomBarType},selectedPetrolId={selectedPetrolId},historyItemId={historyItemId},showBottomBar={showBottomBar},isEditMode={isEditMode},isSelfServiceMode={isSelfServiceMode},showBackButton={showBackButton}",
                    inclusive = true,
                    singleTop = true
                )
            )
            null
        }

        is HistoryItemDeleteClicked -> {
            // The item id goes through encodeUrlArgument before it is appended as the query value.
            val route = "DeleteHistoryItemDialog?historyItemId=" + action.itemId.encodeUrlArgument()
            actionDispatcher.dispatch(
                NavigateAction(
                    route,
                    popUpToRoute = "DeleteHistoryItemDialog?historyItemId={historyItemId}",
                    inclusive = true,
                    singleTop = true
                )
            )
            null
        }


        is HistoryItemSwipeStateUpdated -> {
            // Precondition: action.itemId must be in filteredHistoryItems, because first throws
            // NoSuchElementException when nothing matches.
            state.update { currentState ->
                var result = currentState

                val currentItem = result.filteredHistoryItems.first { it.id == action.itemId }

                when {
                    // Nothing changes when the requested visibility already matches this row's
                    // current visibility.
                    action.isMenuVisible == currentItem.isAdditionalMenuVisible -> {}

                    // This row's menu is open and the request is to hide it, so every row's menu
                    // is closed.
                    currentItem.isAdditionalMenuVisible -> {
                        result = result.copy(
                            filteredHistoryItems = result.filteredHistoryItems.map { it.copy(isAdditionalMenuVisible = false) }
                        )
                    }

                    else -> {
                        // Opening a menu keeps it visible on the swiped row only. With A open and
                        // B swiped open, A has false != true and is not visible, so this branch
                        // runs and A closes while B opens.
                        result = result.copy(
                            filteredHistoryItems = result.filteredHistoryItems.map {
                                it.copy(isAdditionalMenuVisible = action.itemId == it.id)
                            }
                        )
                    }
                }
                result
            }
            null
        }

        is DeleteConfirmed -> {
            // The confirmed delete runs as a job that receives this ViewModel and the item id.
            viewModelScope.launch { DeleteHistoryItemJob(this@FuelHistoryScreenViewModel, action.itemId).execute() }
            null
        }

        is LastNDaysClicked -> {
            state.update {
                // The quick-period filter is applied and the empty state is recomputed on the
                // result.
                it.filterLastNDays(action.lastNDays).updateEmptyState()

            }
            null
        }

        is ClearFilterClicked -> {
            state.update {
                // Clearing applies the INFINITE window, recomputes the empty state and then
                // updateDateRangeFlag.
                it.filterLastNDays(LastNDays.INFINITE).updateEmptyState()
                    .updateDateRangeFlag()

            }
            null
        }

        is FromDateClicked -> {
            // The start picker opens on the current start date, or on the current time when none
            // is set, and lets the user choose between 0 and the current time.
            actionDispatcher.dispatch(
                NavigateAction(
                    DateSelectDialogs.buildDateSelectRoute(
                        isSelectingMinDate = true,
                        currentlySelectedDate = state.value.filterStartDate
                            ?: System.currentTimeMillis(),
                        minDateLimit = 0,
                        maxDateLimit = System.currentTimeMillis()
                    ),
                    popUpToRoute = "DateSelectDialog?isSelectingMinDate={isSelectingMinDate},selectedDate={selectedDate},minDate={minDate},maxDate={maxDate}",
                    inclusive = true,
                    singleTop = true
                )
            )
            null
        }

        is ToDateClicked -> {
            // The end picker's lower limit is filterStartDate minus one millisecond, so a start of
            // 1000 gives 999, or 0 when no start is set. The upper limit is the current time.
            actionDispatcher.dispatch(
                NavigateAction(
                    DateSelectDialogs.buildDateSelectRoute(
                        isSelectingMinDate = false,
                        currentlySelectedDate = state.value.filterEndDate
                            ?: System.currentTimeMillis(),
                        minDateLimit = state.value.filterStartDate?.minus(1) ?: 0,
                        maxDateLimit = System.currentTimeMillis()
                    ),
                    popUpToRoute = "DateSelectDialog?isSelectingMinDate={isSelectingMinDate},selectedDate={selectedDate},minDate={minDate},maxDate={maxDate}",
                    inclusive = true,
                    singleTop = true
                )
            )
            null
        }

        is MinDateSelected -> {
            // A date picked for the start is stored through SetFilterStartDateJob.
            viewModelScope.launch {
                SetFilterStartDateJob(this@FuelHistoryScreenViewModel, action.date).execute()
            }
            null
        }

        is MaxDateSelected -> {
            // A date picked for the end is stored through SetFilterEndDateJob.
            viewModelScope.launch {
                SetFilterEndDateJob(this@FuelHistoryScreenViewModel, action.date).execute()
            }
            null
        }

        is EditSuccessful -> {
            // The edited response is applied right away, which replaces the placeholders and keeps
            // the current filter. After that the view goes back to the history route.
            applyHistory(action.response)
            PetrolSelectorTags.requireTags()
            actionDispatcher.dispatch(
                ActionNavigateBackTo(
                    "PetrolHistoryScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}"
                )
            )
            null
        }

        is SetStartDate -> {
            viewModelScope.launch {
                // SetStartDate passes 0 to the job rather than a date carried by the action.
                SetFilterStartDateJob(this@FuelHistoryScreenViewModel, 0).execute()
            }
            null
        }

        is SetEndDate -> {
            viewModelScope.launch {
                // SetEndDate likewise passes 0 to SetFilterEndDateJob.
                SetFilterEndDateJob(this@FuelHistoryScreenViewModel, 0).execute()
            }
            null
        }

        else -> {
            // Any action not listed above is returned as it is.
            action
        }
    }


}

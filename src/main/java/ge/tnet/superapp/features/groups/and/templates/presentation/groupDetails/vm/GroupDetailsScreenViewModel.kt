/*
 * Drives the group details screen. It loads the group's templates page by page into one state flow
 * and turns user actions into row selection, payable amounts and navigation. The constructor reads
 * the group and the search flag from saved state, shows five placeholder rows and starts the first
 * load. After that, getData fills the list, and each action handler rewrites rows and selected
 * ids, mostly followed by updateTotalDebt. Each row keeps originalDebt as the reference that
 * deselecting and clearing restore, while debt, inputDebt and isSelected hold the user's current
 * choice.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.vm

import app.navigation.encodeUrlArgument
import action.GroupDetailsScreenAction
import app.editgroup.actions.GroupTitleUpdated
import amountinfo.amountInfoRoute
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDebtRules
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import extensions.canPayWithoutDebt
import extensions.maxAmount
import extensions.minAmount
import formatting.formatAmount
import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDetailsStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.isInputError
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.toGroupDetailsStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListModeType
import app.groups.repository.GroupsRepository
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.groups.optionsmenu.OptionsMenuNavigation
import pay.action.PayAction
import app.navigation.args.GroupDetailsScreenArgs
import app.navigation.args.GroupsScreenDefaults
import app.navigation.args.MerchantsScreenDefaultsHolder
import app.navigation.args.EditGroupScreenRoute
import app.navigation.args.MerchantsScreenRoute
import groupdetails.GroupDetailsScreenState
import templates.repository.TemplatesRepository
import templateslist.TemplatesListNavigation
import m10.InitializePaymentCoroutine
import m10.DeleteGroupCoroutine
import m10.RefreshDebtLambda
import app.groups.delete.DeleteGroupAction
import dispatchers.AddressDispatchers
/**
 * The repositories, args and emitError are internal rather than private, so other code in the
 * module can reach them; InitializePaymentCoroutine, DeleteGroupCoroutine and RefreshDebtLambda
 * all receive this instance.
 */
class GroupDetailsScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val dispatchers: AddressDispatchers,
    actionDispatcher: ActionDispatcher,
    internal val groupsRepository: GroupsRepository,
    internal val templatesRepository: TemplatesRepository,
) : SuperViewModel(actionDispatcher) {

    /**
     * Built once from SavedStateHandle. A missing "group" entry throws NullPointerException while
     * the view model is being constructed, so the screen cannot open without it. A missing
     * "openFromSearch" becomes false, which picks the non-search modes for edit and templates
     * navigation.
     */
    internal val args = GroupDetailsScreenArgs(
        group = savedStateHandle.get<EditGroupModel>("group")
            ?: throw NullPointerException("parcel value not found"),
        openFromSearch = savedStateHandle.get<Boolean>("openFromSearch") ?: false
    )

    /**
     * The single source of truth for the screen. Every handler replaces the whole value through
     * update or copy and never mutates it, so collectors always see a complete snapshot.
     * isMockedDataDisplayed starts true so that getData knows to discard these placeholder rows
     * rather than append to them.
     */
    val state: MutableStateFlow<GroupDetailsScreenState> = MutableStateFlow(
        GroupDetailsScreenState(
            uiState = UiState.Loading,
            groupName = args.group.title,
            // Placeholder items shown while the first page is loading
            templatesList = List(5) {
                GroupDetailsStateModel(
                    "",
                    null,
                    null,
                    "Templates title",
                    "abonent code",
                    DebtModel(
                        isDebt = true,
                        displayText = "",
                        debt = ""
                    ),
                    null,
                    false,
                    BigDecimal.ZERO,
                    DebtModel(
                        isDebt = true,
                        displayText = "",
                        debt = ""
                    ),
                    false,
                    null
                )
            },
            isMockedDataDisplayed = true
        )
    )

    /**
     * Holds the latest load started by getData, so that a newer load can cancel the one still
     * running.
     */
    private var pendingJob: Job? = null

    /**
     * The outer launch only schedules getData, and getData then starts its own coroutine in
     * pendingJob, so construction returns at once.
     */
    init {
        launchOnIo { getData(args.group.id) }
    }

    /**
     * Returns null when this view model handled the action, including the early exits that ignore
     * it, and returns the action itself only from the else branch, so the caller can pass unknown
     * actions on.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is GroupDetailsScreenAction.ToggleTemplate -> {
                val templateId = action.templateId
                // isSelected is the row's state before the tap, so false here means the user is
                // selecting the row.
                if (!action.isSelected) {
                    val template = state.value.templatesList.firstOrNull { it.id == templateId }
                    // Because && binds tighter than ||, the tap is ignored when the row is
                    // missing, or when the row is not in debt, canPayWithoutDebt rejects it and
                    // isInputError reports no error.
                    if (template == null || !template.debt.isDebt && !canPayWithoutDebt(template.additionalData) &&
                        !template.isInputError()
                    ) {
                        return null
                    }
                    val current = state.value
                    val newTemplates = current.templatesList.map { card ->
                        if (card.id == templateId) {
                            // This finds the same row again only if its originalDebt is a debt, so
                            // debtTemplate is non-null exactly when the tapped row had an original
                            // debt.
                            val debtTemplate = current.templatesList.firstOrNull {
                                it.originalDebt.isDebt && templateId == it.id
                            }
                            if (debtTemplate != null && card == debtTemplate) {
                                // BigDecimal throws NumberFormatException if originalDebt.debt is
                                // not a decimal numeral. The parsed value becomes the row's input,
                                // so selecting a debt row prefills its full debt as the amount to
                                // pay.
                                val inputDebt = BigDecimal(debtTemplate.originalDebt.debt)
                                card.copy(
                                    debt = DebtModel(
                                        isDebt = false,
                                        displayText = GroupDebtRules.remainingText(debtTemplate.debt.debt, card.originalDebt.debt),
                                        debt = card.originalDebt.debt
                                    ),
                                    isSelected = true,
                                    inputDebt = inputDebt
                                )
                            } else {
                                // A row without an original debt is selected only if
                                // canPayWithoutDebt allows it; otherwise it stays unselected but
                                // still counts as tapped.
                                card.copy(isSelected = canPayWithoutDebt(card.additionalData))
                            }
                        } else {
                            card
                        }
                    }

                    val currentSelected = current.selectedTemplates.toMutableSet()
                    // This reads the list from before the change. An id is added when that row was
                    // unselected and either has no input error or originally had a debt; working
                    // on a set keeps repeated ids out.
                    current.templatesList.forEach { item ->
                        if (!item.isSelected && item.id == templateId &&
                            (!item.isInputError() || item.originalDebt.isDebt)
                        ) {
                            currentSelected.add(templateId)
                        }
                    }
                    updateOnlyUi(newTemplates, currentSelected)
                } else {
                    // Deselecting restores the row's debt from originalDebt and zeroes its input,
                    // so any amount typed earlier is lost.
                    val current = state.value
                    val newTemplates = current.templatesList.map { card ->
                        if (card.id == templateId) {
                            card.copy(
                                debt = DebtModel(
                                    isDebt = card.originalDebt.isDebt,
                                    displayText = card.originalDebt.displayText,
                                    debt = card.originalDebt.debt
                                ),
                                isSelected = false,
                                inputDebt = BigDecimal.ZERO
                            )
                        } else {
                            card
                        }
                    }

                    val currentSelected = current.selectedTemplates.toMutableList()
                    currentSelected.remove(templateId)
                    updateOnlyUi(newTemplates, currentSelected)
                }
                // Runs after either branch, so amount always matches the rows that are now
                // selected.
                updateTotalDebt()
            }

            is GroupDetailsScreenAction.SelectTemplate -> {
                val amount = action.amount
                val templateId = action.templateId

                // amount is the raw text from the row's input field; an empty field takes the else
                // branch and resets the row.
                if (amount.isNotEmpty()) {
                    val current = state.value
                    val bdAmount = if (amount.isEmpty()) {
                        BigDecimal.ZERO
                    } else {
                        // Throws NumberFormatException for text that is not a decimal numeral,
                        // such as "1,5".
                        BigDecimal(amount)
                    }
                    val newTemplates = current.templatesList.map { card ->
                        if (templateId == card.id) {
                            // Both values are measured against the row's current debt.debt, not
                            // originalDebt, and debt.debt is carried over unchanged.
                            val isDebt = GroupDebtRules.isDebtAfter(bdAmount, card.debt.debt)
                            val displayText = GroupDebtRules.remainingText(bdAmount, card.debt.debt)
                            card.copy(
                                debt = DebtModel(
                                    isDebt = isDebt,
                                    displayText = displayText,
                                    debt = card.debt.debt
                                ),
                                isSelected = !card.isInputError(bdAmount) && bdAmount > BigDecimal.ZERO,
                                inputDebt = bdAmount
                            )
                        } else {
                            card
                        }
                    }

                    val currentSelected = current.selectedTemplates.toMutableSet()
                    // This walks every row, not just the edited one. A selected edited row is
                    // added once, and the id of any unselected row is removed, so the set ends up
                    // matching the isSelected flags.
                    newTemplates.forEach { item ->
                        if (item.isSelected && item.id == templateId && currentSelected.none {
                                it == item.id
                            }
                        ) {
                            currentSelected.add(templateId)
                        }
                        if (item.isSelected.not()) {
                            currentSelected.removeIf { it == item.id }
                        }
                    }

                    updateOnlyUi(newTemplates, currentSelected)
                } else {
                    // The field was cleared, so the row goes back to its original debt with zero
                    // input and is unselected.
                    val current = state.value
                    val newTemplates = current.templatesList.map { card ->
                        if (templateId == card.id) {
                            card.copy(
                                debt = DebtModel(
                                    isDebt = card.originalDebt.isDebt,
                                    displayText = card.originalDebt.displayText,
                                    debt = card.originalDebt.debt
                                ),
                                isSelected = false,
                                inputDebt = BigDecimal.ZERO
                            )
                        } else {
                            card
                        }
                    }

                    val currentSelected = current.selectedTemplates.toMutableSet()
                    // The id is removed only if the row was selected before this change.
                    current.templatesList.forEach { item ->
                        if (item.isSelected && item.id == templateId) {
                            currentSelected.remove(templateId)
                        }
                    }

                    updateOnlyUi(newTemplates, currentSelected)
                }
                updateTotalDebt()
            }

            is GroupDetailsScreenAction.SelectAll -> {
                // Every row is reset to its original debt with zero input and unselected.
                val newTemplates = state.value.templatesList.map { item ->
                    item.copy(
                        inputDebt = BigDecimal.ZERO,
                        debt = item.debt.copy(
                            isDebt = item.originalDebt.isDebt,
                            debt = item.originalDebt.debt,
                            displayText = item.originalDebt.displayText
                        ),
                        isSelected = false
                    )
                }
                // updateOnlyUi is called without a selection, so its default empty set clears
                // selectedTemplates.
                updateOnlyUi(newTemplates)

                // The total is recomputed on the IO dispatcher; MutableStateFlow.update retries
                // its copy atomically, so it combines safely with updates from other threads.
                launchOnIo { updateTotalDebt() }
            }

            is GroupDetailsScreenAction.Refresh -> {
                // Refresh keeps the current page and list, so getData requests the page after the
                // last one loaded and adds its items to the list (m10's RefreshDebtLambda).
                RefreshDebtLambda(this).invoke()
            }

            is GroupDetailsScreenAction.Reload -> {
                // Puts the screen back into its first-load shape: five placeholders, page 1,
                // paging enabled and a zero amount. The getData call below then treats the next
                // result as a fresh first page.
                state.update {
                    it.copy(
                        uiState = UiState.Loading,
                        templatesList = List(5) {
                            GroupDetailsStateModel(
                                "",
                                null,
                                null,
                                "Templates title",
                                "abonent code",
                                DebtModel(
                                    isDebt = true,
                                    displayText = "",
                                    debt = ""
                                ),
                                null,
                                false,
                                BigDecimal.ZERO,
                                DebtModel(
                                    isDebt = true,
                                    displayText = "",
                                    debt = ""
                                ),
                                false,
                                null
                            )
                        },
                        canLoadMore = true,
                        isLoadingMore = false,
                        page = 1,
                        isAllSelected = false,
                        removeAll = false,
                        canProceed = false,
                        isMockedDataDisplayed = true,
                        amount = BigDecimal.ZERO,
                    )
                }

                // Called directly rather than through launchOnIo; getData launches its own
                // coroutine and cancels any load still pending.
                getData(args.group.id)
            }

            is GroupDetailsScreenAction.ShowAmountInfo -> {
                // The action is consumed without effect when the row is missing or when either
                // bound is null, so the info screen only opens with both limits known.
                val template = state.value.templatesList.firstOrNull { it.id == action.templateId }
                    ?: return null
                val minValue = minAmount(template.additionalData) ?: return null
                val maxValue = maxAmount(template.additionalData) ?: return null
                val route = amountInfoRoute(formatAmount(minValue), formatAmount(maxValue))
                actionDispatcher.dispatch(NavigateAction(route))
            }

            is GroupDetailsScreenAction.RemoveTemplate -> {
                val templateId = action.templateId
                viewModelScope.launch(dispatchers.io) {
                    // Sends the current name, the image id (or "" when the group has no image) and
                    // the listed ids minus the first occurrence of templateId. The local list is
                    // left as is here.
                    groupsRepository.updateGroup(args.group.id, state.value.groupName, args.group.image?.id ?: "", state.value.templatesList.map { it.id } - templateId)
                }
            }

            is GroupDetailsScreenAction.ToggleSelectAll -> {
                // action.isAllSelected reports the state before the tap, so true means the user is
                // clearing a full selection.
                if (action.isAllSelected) {
                    state.update { current ->
                        val newTemplates = current.templatesList.map { card ->
                            if (!card.isInputError()) {
                                card.copy(
                                    debt = DebtModel(
                                        isDebt = card.originalDebt.isDebt,
                                        displayText = card.originalDebt.displayText,
                                        debt = card.originalDebt.debt
                                    ),
                                    isSelected = false,
                                    inputDebt = BigDecimal.ZERO
                                )
                            } else {
                                card
                            }
                        }
                        val currentSelected = current.selectedTemplates.toMutableList()
                        // Removes every listed id, so the selection ends empty.
                        current.templatesList.forEach { currentSelected.remove(it.id) }
                        current.copy(
                            uiState = UiState.OK,
                            templatesList = newTemplates,
                            isAllSelected = false,
                            selectedTemplates = currentSelected,
                            canProceed = false,
                            amount = BigDecimal.ZERO
                        )
                    }
                } else {
                    state.update { current ->
                        val newTemplates = current.templatesList.map { card ->
                            if (!card.debt.isDebt && (!card.originalDebt.isDebt || !card.isInputError())) {
                                card.copy(isSelected = canPayWithoutDebt(card.additionalData))
                            } else {
                                // Throws NumberFormatException if the row's current debt text is
                                // not a decimal numeral.
                                val inputDebt = BigDecimal(card.debt.debt)
                                card.copy(
                                    debt = DebtModel(
                                        isDebt = false,
                                        displayText = GroupDebtRules.remainingText(card.debt.debt, card.originalDebt.debt),
                                        debt = card.originalDebt.debt
                                    ),
                                    isSelected = true,
                                    inputDebt = inputDebt
                                )
                            }
                        }
                        val currentSelected = current.selectedTemplates.toMutableList()
                        newTemplates.forEach { item ->
                            if (item.isSelected && item.id !in currentSelected) {
                                currentSelected.add(item.id)
                            }
                        }
                        current.copy(
                            uiState = UiState.OK,
                            templatesList = newTemplates,
                            isAllSelected = current.templatesList.size == currentSelected.size,
                            selectedTemplates = currentSelected,
                            removeAll = currentSelected.isNotEmpty() &&
                                current.templatesList.size > currentSelected.size,
                            canProceed = GroupDebtRules.canProceed(newTemplates, currentSelected.toSet())
                        )
                    }
                }
                // Overwrites the amount set in either branch with the sum over the rows that ended
                // up selected.
                updateTotalDebt()
            }

            is GroupDetailsScreenAction.AddTemplate -> {
                // Opens the merchants screen in CREATE_FROM_GROUP mode, carrying this group's id.
                val route = with(MerchantsScreenRoute) { MerchantsScreenDefaultsHolder.MerchantsScreenDefaults.buildRoute(
                    mode = MerchantsModeType.CREATE_FROM_GROUP,
                    groupId = args.group.id
                ) }
                actionDispatcher.dispatch(NavigateAction(route))
            }

            is GroupDetailsScreenAction.OpenOptionsMenu -> {
                // The navigation pops back to and including the options menu route pattern before
                // pushing, so an options menu already on the back stack is replaced rather than
                // stacked.
                val route = OptionsMenuNavigation.buildRoute(OptionsMenuModeType.GROUP_DETAILS)
                actionDispatcher.dispatch(
                    NavigateAction(
                        route,
                        popUpToRoute = "ManageGroupAndTemplateOptionsMenuScreen?modeType={modeType}",
                        inclusive = true
                    )
                )
            }

            is GroupDetailsScreenAction.ClearSelection -> {
                // Unlike SelectAll, rows with an input error keep their inputDebt here; everything
                // else resets, the selection empties and the amount drops to zero.
                state.update { current ->
                    val newTemplates = current.templatesList.map { card ->
                        val inputDebt = if (card.isInputError()) card.inputDebt else BigDecimal.ZERO
                        card.copy(
                            debt = DebtModel(
                                isDebt = card.originalDebt.isDebt,
                                displayText = card.originalDebt.displayText,
                                debt = card.originalDebt.debt
                            ),
                            isSelected = false,
                            inputDebt = inputDebt
                        )
                    }
                    current.copy(
                        uiState = UiState.OK,
                        templatesList = newTemplates,
                        isAllSelected = false,
                        selectedTemplates = emptyList(),
                        removeAll = false,
                        canProceed = false,
                        amount = BigDecimal.ZERO
                    )
                }
            }

            is PayAction.Pay -> {
                // Switches the screen to Loading before the work starts. The filter below reads
                // the updated value, which still holds the same rows and selection.
                state.update { it.copy(uiState = UiState.Loading) }
                val selectedTemplates = state.value.templatesList.filter {
                    // A selected row is paid only if its input is above zero, so a selected row
                    // with a zero amount is left out.
                    state.value.selectedTemplates.contains(it.id) && it.inputDebt > BigDecimal.ZERO
                }
                // Runs on the scope's default dispatcher, not dispatchers.io like the other
                // launches.
                viewModelScope.launch {
                    InitializePaymentCoroutine(this@GroupDetailsScreenViewModel, selectedTemplates)
                }
            }

            is GroupTitleUpdated -> {
                state.update { it.copy(groupName = action.title) }
            }

            is GroupDetailsScreenAction.EditGroup -> {
                // The ids are captured before popping, so the edit screen receives the rows shown
                // at the moment of the tap.
                val templateIds = state.value.templatesList.map { it.id }.toTypedArray()
                // Popping first and then navigating replaces this screen with the edit screen
                // instead of stacking it on top.
                actionDispatcher.dispatch(PopBackStackAction)
                // The mode follows args.openFromSearch. The current groupName, which
                // GroupTitleUpdated may have changed, is passed instead of args.group.title.
                val route = with(EditGroupScreenRoute) { GroupsScreenDefaults.Defaults.buildRoute(
                    if (args.openFromSearch) GroupsModeType.EDIT_FROM_SEARCH else GroupsModeType.EDIT,
                    state.value.groupName,
                    args.group.id,
                    args.group.image?.id ?: "",
                    templateIds
                ) }
                actionDispatcher.dispatch(NavigateAction(route))
            }

            is GroupDetailsScreenAction.ShowTemplates -> {
                val group = args.group
                // Pops the same way as EditGroup, so the templates list replaces this screen.
                actionDispatcher.dispatch(PopBackStackAction)
                val route = TemplatesListNavigation.toRoute(
                    group,
                    if (args.openFromSearch) TemplatesListModeType.VIEW_FROM_SEARCH else TemplatesListModeType.VIEW_FROM_GROUP
                )
                actionDispatcher.dispatch(NavigateAction(route))
            }

            is GroupDetailsScreenAction.DeleteGroup -> {
                val groupId = args.group.id
                // The id is URL-encoded because it goes into the query string of the dialog route.
                actionDispatcher.dispatch(
                    NavigateAction("DeleteGroupDialogScreen?groupId=${groupId.encodeUrlArgument()}")
                )
            }

            is DeleteGroupAction -> {
                // The delete dialog's Yes: the extracted coroutine deletes the group and leaves it.
                viewModelScope.launch(dispatchers.io) { DeleteGroupCoroutine(this@GroupDetailsScreenViewModel, action.groupId) }
            }

            else -> return action
        }
        return null
    }

    /**
     * Runs a blocking block on the IO dispatcher inside viewModelScope, so it is cancelled when
     * the view model is cleared.
     */
    private fun launchOnIo(block: () -> Unit) {
        viewModelScope.launch(dispatchers.io) {
            block()
        }
    }

    /**
     * Loads the page numbered state.page for groupId, ten templates per request. The one-second
     * delay comes first, so a second call within that second cancels this job before it reaches
     * the repository.
     */
    internal fun getData(groupId: String) {
        // Cancelling first ensures that only the most recent load can write its result into state.
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch(dispatchers.io) {
            delay(1_000)

            templatesRepository.getTemplatesList(state.value.page, 10, groupId)
                .onSuccess { result ->
                    if (result.isEmpty()) {
                        // An empty first page while placeholders are shown means the group has no
                        // templates, so the placeholders are replaced by an empty list.
                        if (state.value.page == 1 && state.value.isMockedDataDisplayed) {
                            state.update {
                                it.copy(
                                    uiState = UiState.OK,
                                    templatesList = emptyList(),
                                    canLoadMore = false,
                                    isLoadingMore = false,
                                    isMockedDataDisplayed = false,
                                )
                            }
                        } else {
                            // An empty later page keeps the rows already shown and only stops
                            // further paging.
                            state.update {
                                it.copy(
                                    uiState = UiState.OK,
                                    canLoadMore = false,
                                    isLoadingMore = false,
                                    isMockedDataDisplayed = false,
                                )
                            }
                        }
                    } else {
                        // New items go after the rows already shown, and the placeholders
                        // are dropped rather than kept. Each successful non-empty load advances
                        // page, so the first load moves page from 1 to 2.
                        state.update {
                            // This reads state.value rather than the lambda's it; while the
                            // placeholders are shown, currentTemplates is empty, so only the new
                            // rows remain.
                            val currentTemplates =
                                if (state.value.isMockedDataDisplayed) emptyList() else it.templatesList
                            it.copy(
                                uiState = UiState.OK,
                                templatesList = currentTemplates + result.map { response ->
                                    response.toGroupDetailsStateModel()
                                },
                                canLoadMore = result.isNotEmpty(),
                                isLoadingMore = false,
                                page = it.page + 1,
                                isMockedDataDisplayed = false,
                            )
                        }
                    }

                }
                .onFailure { throwable ->
                    when (throwable) {
                        is CancellationException -> {
                            // Do nothing
                        }

                        else -> {
                            // On any other failure, paging stops and the rows stay as they were,
                            // placeholders included if they were still shown, before the error is
                            // published.
                            state.update {
                                it.copy(
                                    canLoadMore = false,
                                    isLoadingMore = false
                                )
                            }
                            emitError(throwable)
                        }
                    }
                }
        }
    }

    /**
     * Replaces only the rows and the selected ids and leaves uiState, amount, canProceed and the
     * flags untouched. Callers pass either a Set or a List, and both are stored as a List.
     */
    private fun updateOnlyUi(
        templates: List<GroupDetailsStateModel>,
        selected: Collection<String> = emptySet(),
    ) {
        state.update {
            it.copy(
                templatesList = templates,
                selectedTemplates = selected.toList(),
            )
        }
    }

    /**
     * Only uiState changes, so rows, selection and amount stay as they were behind the error.
     */
    internal fun emitError(throwable: Throwable) {
        state.update {
            it.copy(
                uiState = UiState.Error(throwable)
            )
        }
    }

    /**
     * Sums inputDebt over rows that are selected and pass isInputError. For example, selected rows
     * with inputs 12.50 and 7.50 plus one selected row with an input error give amount 20.00; with
     * no qualifying rows, the fold returns BigDecimal.ZERO.
     */
    private fun updateTotalDebt() {
        state.update {
            it.copy(
                amount = it.templatesList.filter {
                    it.isSelected && !it.isInputError()
                }
                    .fold(BigDecimal.ZERO) { acc, item ->
                        acc + item.inputDebt
                    }
            )
        }
    }
}

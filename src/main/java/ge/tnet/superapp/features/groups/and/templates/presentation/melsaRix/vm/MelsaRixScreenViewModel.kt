/*
 * Holds the whole groups-and-templates list in one state flow, loaded from the groups repository.
 * Every change to the rows goes through withSelection, so the select-all box and Continue are
 * recomputed after each change. Checking changes a row's state and amount together: a template row
 * takes its typed amount or its whole debt, and a group row pushes the choice down to its
 * templates. Continue gathers the checked templates with a positive amount into template models
 * and starts one payment with them on the IO dispatcher. Loads share one job, so a new load
 * cancels the previous one.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.vm

import amountinfo.amountInfoRoute
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.groups.repository.GroupsRepository
import app.navigation.args.EditGroupScreenRoute
import app.navigation.args.MerchantsScreenDefaultsHolder
import app.navigation.args.MerchantsScreenRoute
import app.navigation.args.buildDefaultRoute
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import dispatchers.AddressDispatchers
import formatting.formatAmount
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.isEnabled
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.isInputError
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.toMelsaRixStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.isEnabled
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import melsarix.MelsaRixAction
import melvanor.DelayedRefresh
import melvanor.FetchDebtCoroutine
import melvanor.InitializePaymentCoroutine
import pay.action.PayAction
import templates.repository.TemplatesRepository
import uistate.GroupsAndTemplatesUiState

/**
 * The list of all the user's groups and templates (MelsaRixScreen): rows are checked one by one or
 * all at once, a checked group takes its templates' debts, and Continue pays every checked template
 * in one payment of groups and templates.
 */
class MelsaRixScreenViewModel(
    internal val context: Context,
    private val dispatchers: AddressDispatchers,
    actionDispatcher: ActionDispatcher,
    internal val groupsRepository: GroupsRepository,
    internal val templatesRepository: TemplatesRepository,
) : SuperViewModel(actionDispatcher) {

    /**
     * The one state the screen reads. It is written from IO coroutines through update, which
     * applies each change atomically, so concurrent actions don't lose each other's writes.
     */
    val state: MutableStateFlow<GroupsAndTemplatesUiState> = MutableStateFlow(GroupsAndTemplatesUiState())

    /**
     * The running load, kept so the next load can cancel it; null before the first load.
     */
    private var loadJob: Job? = null

    init {
        // The first load starts with the view model, with no delay and as a plain load.
        loadData(forceRefresh = false, delay = 0L)
    }

    /** Loads the list after [delay] ms; a forced load of a list already shown is a refresh, which keeps its rows. */
    fun loadData(forceRefresh: Boolean, delay: Long) {
        // Cancels the previous load before starting a new one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatchers.io) {
            kotlinx.coroutines.delay(delay)
            state.update {
                // Example: a forced load with 5 rows shown sets Refreshing. A first load, or a
                // forced load of an empty list, sets Loading. The rows stay in state in both
                // cases; only the kind of progress differs.
                it.copy(state = if (forceRefresh && it.groups.isNotEmpty()) UiState.Refreshing else UiState.Loading)
            }
            // On success every row is mapped to a state model and the selection is recomputed. On
            // failure the error is shown unless it is a cancellation, so a load cancelled by a
            // newer one shows no error.
            groupsRepository.getMelsaRix()
                .onSuccess { rows ->
                    state.update { withSelection(it.copy(state = UiState.OK, groups = rows.map { row -> row.toMelsaRixStateModel() })) }
                }
                .onFailure { throwable ->
                    if (throwable !is CancellationException) state.update { it.copy(state = UiState.Error(throwable)) }
                }
        }
    }

    /**
     * Actions handled here return null, which stops them; any other action is returned so it
     * passes on.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is MelsaRixAction.GetData -> loadData(forceRefresh = false, delay = 0L)

            // A group or car template was changed elsewhere.
            is MelsaRixAction.UpdateMelsaRixData -> DelayedRefresh(this).invoke()

            is MelsaRixAction.PullRefresh -> {
                // Refreshing is set at once, before the coroutine starts, so the state changes
                // before any work is done.
                state.update { it.copy(state = UiState.Refreshing) }
                viewModelScope.launch(dispatchers.io) {
                    // Runs FetchDebtCoroutine with no delay and this view model; the lambda it is
                    // given does a forced load.
                    FetchDebtCoroutine(0L, this@MelsaRixScreenViewModel) { loadData(forceRefresh = true, delay = 0L) }
                }
            }

            is MelsaRixAction.CreateGroup -> actionDispatcher.dispatch(
                NavigateAction(EditGroupScreenRoute.buildDefaultRoute(mode = GroupsModeType.CREATE))
            )

            is MelsaRixAction.CreateTemplate -> actionDispatcher.dispatch(
                NavigateAction(with(MerchantsScreenRoute) {
                    MerchantsScreenDefaultsHolder.MerchantsScreenDefaults.buildRoute(mode = MerchantsModeType.CREATE_FROM_TEMPLATES_AND_GROUPS)
                })
            )

            is MelsaRixAction.ChangeItemState -> {
                // Takes the group's id if there is one, else the template id; with neither, the
                // action is consumed and nothing changes.
                val id = action.group?.id ?: action.templateId ?: return null
                state.update { current ->
                    withSelection(current.copy(groups = current.groups.map { row ->
                        if (row.id == id && row.type == action.type && row.isEnabled()) {
                            // Only the enabled row with this id and type flips: a checked row is
                            // unchecked, and an unchecked or neutral one is checked.
                            row.checked(action.currentState != NeutralCheckBoxState.CHECKED)
                        } else row
                    }))
                }
            }

            // Select all: every row that can be paid is checked, or, when all of them already are, unchecked.
            is MelsaRixAction.ChangeItemStateReset -> state.update { current ->
                val selectable = current.groups.filter { !it.isVehicle && it.isEnabled() }
                // Example: with 3 selectable rows and 2 checked this is true, so all 3 get
                // checked. With all 3 checked it is false, so all are unchecked. Vehicle and
                // disabled rows are left as they are.
                val check = selectable.any { it.state != NeutralCheckBoxState.CHECKED }
                withSelection(current.copy(groups = current.groups.map { row ->
                    if (row in selectable) row.checked(check) else row
                }))
            }

            is MelsaRixAction.DebtInputChanged -> {
                // A blank field counts as 0; text that isn't a number, such as "12a", consumes the
                // action with no change.
                val amount = if (action.value.isBlank()) BigDecimal.ZERO else action.value.toBigDecimalOrNull() ?: return null
                // For a template, a positive amount checks the row and 0 unchecks it. A group only
                // stores the amount; its state and templates stay unchanged.
                state.update { current ->
                    withSelection(current.copy(groups = current.groups.map { row ->
                        if (row.id != action.itemId || row.type != action.type) row
                        else if (row.type == GroupAndTemplateType.GROUP) row.copy(inputDebt = amount)
                        else row.copy(
                            inputDebt = amount,
                            state = if (amount > BigDecimal.ZERO) NeutralCheckBoxState.CHECKED else NeutralCheckBoxState.UNCHECKED
                        )
                    }))
                }
            }

            is MelsaRixAction.DebtInputErrorClicked -> {
                // The amount info route needs both limits; if either is missing, the tap does
                // nothing.
                val min = action.minPrice ?: return null
                val max = action.maxPrice ?: return null
                actionDispatcher.dispatch(NavigateAction(amountInfoRoute(formatAmount(min), formatAmount(max))))
            }

            // Continue: one payment of every checked template.
            is PayAction.Pay -> {
                val selected = selectedTemplates(state.value.groups)
                // With nothing to pay, Continue does nothing. Otherwise the loader is shown before
                // the payment coroutine starts.
                if (selected.isEmpty()) return null
                state.update { it.copy(showLoader = true) }
                viewModelScope.launch(dispatchers.io) { InitializePaymentCoroutine(this@MelsaRixScreenViewModel, selected) }
            }

            else -> return action
        }
        return null
    }

    /** A template is checked with its whole debt (or the amount typed); a group with each of its templates that can be paid. */
    private fun MelsaRixStateModel.checked(check: Boolean): MelsaRixStateModel {
        val newState = if (check) NeutralCheckBoxState.CHECKED else NeutralCheckBoxState.UNCHECKED
        // For a group: unchecking clears every template to unchecked with 0. Checking checks each
        // enabled template that is not a vehicle, with its whole debt when it has one or else the
        // amount it had, and clears the rest.
        return if (type == GroupAndTemplateType.GROUP) {
            copy(state = newState, templates = templates.map { template ->
                if (check && !template.isVehicle && template.isEnabled) {
                    template.copy(
                        state = NeutralCheckBoxState.CHECKED,
                        isSelected = true,
                        inputDebt = if (template.originalDebt.isDebt) BigDecimal(template.originalDebt.debt) else template.inputDebt
                    )
                } else {
                    template.copy(state = NeutralCheckBoxState.UNCHECKED, isSelected = false, inputDebt = BigDecimal.ZERO)
                }
            })
        } else {
            copy(
                state = newState,
                inputDebt = when {
                    // Example for a template: checked with 0 typed and a debt of 25 it gets 25;
                    // with 10 typed it keeps 10; with no debt it gets 0; unchecked, it always gets
                    // 0.
                    !check -> BigDecimal.ZERO
                    inputDebt > BigDecimal.ZERO -> inputDebt
                    originalDebt.isDebt -> BigDecimal(originalDebt.debt)
                    else -> BigDecimal.ZERO
                }
            )
        }
    }

    /** The templates Continue pays: a checked group's checked templates and each checked template, with a positive amount. */
    private fun selectedTemplates(rows: List<MelsaRixStateModel>): List<TemplatesListStateModel> =
        rows.filter { it.state == NeutralCheckBoxState.CHECKED }.flatMap { row ->
            if (row.type == GroupAndTemplateType.GROUP) {
                // A group contributes only its checked templates; the final filter then drops any
                // whose amount is not positive.
                row.templates.filter { it.state == NeutralCheckBoxState.CHECKED }
            } else {
                // A template row is rebuilt as a template model carrying its group's id and name,
                // marked selected and not from another group.
                listOf(
                    TemplatesListStateModel(
                        id = row.id, type = row.type, groupId = row.group?.id, groupName = row.group?.title,
                        title = row.title, abonentCode = row.abonentCode, additionalData = row.additionalData,
                        image = row.image, inputDebt = row.inputDebt, debt = row.debt, originalDebt = row.originalDebt,
                        isSelected = true, isAnotherGroup = false, state = row.state, isVehicle = row.isVehicle
                    )
                )
            }
        }.filter { it.inputDebt > BigDecimal.ZERO }

    /** The select-all box and Continue follow the rows: Continue needs a checked amount and no amount out of its limits. */
    private fun withSelection(current: GroupsAndTemplatesUiState): GroupsAndTemplatesUiState {
        // Vehicles and disabled rows never count toward select-all.
        val selectable = current.groups.filter { !it.isVehicle && it.isEnabled() }
        val checked = selectable.count { it.state == NeutralCheckBoxState.CHECKED }
        // Continue is enabled only when at least one template would be paid and no row reports an
        // input error.
        return current.copy(
            selectAllState = when {
                // Example: 4 selectable rows with 1 checked gives NEUTRAL. With none selectable, 0
                // checked gives UNCHECKED before the size check is reached.
                checked == 0 -> NeutralCheckBoxState.UNCHECKED
                checked == selectable.size -> NeutralCheckBoxState.CHECKED
                else -> NeutralCheckBoxState.NEUTRAL
            },
            isContinueEnabled = selectedTemplates(current.groups).isNotEmpty() && current.groups.none { it.isInputError() }
        )
    }
}

/*
 * Drives a screen that views, creates, edits and deletes a template, chooses its group and checks
 * a typed amount. Launch arguments are read once from the saved state in init and seed a single
 * MutableStateFlow, which every handler changes through update and copy. Screen events arrive
 * through onAction, which sends them to load, validate, save or navigate helpers. Those helpers
 * call TemplatesRepository off the main thread, put the outcome into the state flow and dispatch
 * follow-up actions such as back navigation and data reloads on other screens. Which of those
 * follow-ups run is chosen by the screen's mode.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm

import app.navigation.decodeUrlArgument
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers
import app.dashboard.DashboardAction
import action.GroupDetailsScreenAction
import app.groups.repository.GroupsRepository
import melsarix.MelsaRixAction
import app.navigation.actions2.UpdateMerchantAction
import app.navigation.args.EditGroupScreenRoute
import app.navigation.args.ManageTemplateScreenArgs
import app.navigation.args.ManageTemplateArgDefaults.ManageTemplateDefaults
import app.navigation.args.buildDefaultRoute
import app.navigation.args.buildRoute
import amountinfo.amountInfoRoute
import formatting.formatAmount
import app.groups.optionsmenu.OptionsMenuNavigation
import app.payment.exception.ValidationException
import extensions.maxAmount
import extensions.minAmount
import app.template.manage.DeleteTemplateCoroutine
import app.template.manage.GetDebtCoroutine
import app.template.manage.GetGroupsCoroutine
import app.template.manage.ReloadAction
import app.template.manage.getTemplateItemJob
import app.template.manage.initializePaymentJob
import app.templatescreen.ManageTemplateScreenState
import editgroup2.GroupsAction
import templates.repository.TemplatesRepository
import ge.tnet.superapp.core.ui.models.OptionsType
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import app.ui.action2.PopBackStackAction
import optionpicker.OptionsPickerAction
import app.ui.topbar.TopBarAction
import ge.tnet.superapp.features.groups.and.templates.presentation.groupDetails.model.GroupDebtRules
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.groups.GroupsModeType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.model.ManageTemplateFieldType
import ge.tnet.superapp.features.groups.and.templates.presentation.optionsMenu.model.OptionsMenuModeType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class ManageTemplateScreenViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val dispatchers: AddressDispatchers,
    val templatesRepository: TemplatesRepository,
    val groupsRepository: GroupsRepository
) : SuperViewModel(actionDispatcher) {

    /**
     * Fixed after init; updateTemplate reads its mode later to choose which other screen to
     * refresh.
     */
    val launchArgs: ManageTemplateScreenArgs
    /**
     * The single source of screen state; each writer goes through update so that concurrent
     * coroutines each apply their copy atomically.
     */
    val state: MutableStateFlow<ManageTemplateScreenState>

    init {
        // The mode argument is required: without it construction fails with a NullPointerException
        // instead of showing a screen with no behaviour.
        val mode = savedStateHandle.get<ManageTemplateModeType>("mode")
            ?: throw NullPointerException("parcel value not found")
        // Text arguments are URL-decoded and default to an empty string when absent, so later code
        // never sees null for id, title or groupId.
        val id = savedStateHandle.get<String>("id")?.let { it.decodeUrlArgument() } ?: ""
        val title = savedStateHandle.get<String>("title")?.let { it.decodeUrlArgument() } ?: ""
        val groupId = savedStateHandle.get<String>("groupId")?.let { it.decodeUrlArgument() } ?: ""

        launchArgs = ManageTemplateScreenArgs(
            mode = mode,
            id = id,
            title = title,
            groupId = groupId
        )

        // Edit and create modes show a fixed localized heading. Any other mode, such as the view
        // modes, shows the title passed in the arguments.
        val screenTitle = when (mode) {
            ManageTemplateModeType.EDIT,
            ManageTemplateModeType.EDIT_FROM_GROUP,
            ManageTemplateModeType.EDIT_FROM_GROUPS_AND_TEMPLATES,
            ManageTemplateModeType.EDIT_FROM_SEARCH -> context.getString(R.string.manage_template_edit)
            
            ManageTemplateModeType.CREATE,
            ManageTemplateModeType.CREATE_FROM_GROUPS_AND_TEMPLATES,
            ManageTemplateModeType.CREATE_FROM_GROUP -> context.getString(R.string.manage_template_create)
            
            else -> title
        }

        // An empty groupId becomes a null selectedGroupId, so "no group" has a single
        // representation in state.
        state = MutableStateFlow(
            ManageTemplateScreenState(
                mode = mode,
                id = id,
                title = screenTitle,
                selectedGroupId = groupId.takeIf { it.isNotEmpty() }
            )
        )
    }

    /**
     * Turns a failed repository call into screen state; every branch clears isValidToProceed so
     * the action button cannot be pressed again until the fields are revalidated.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is ValidationException) {
            // A validation error on the title keeps the screen in OK state and flags the field, so
            // the form stays editable and shows the message inline instead of a full error screen.
            if (throwable.details == "title") {
                state.update { it.copy(
                    state = UiState.OK,
                    isValidToProceed = false,
                    errorMessage = throwable.message.orEmpty(),
                    invalidField = ManageTemplateFieldType.title
                ) }
            } else {
                // Any other validation error is shown as a screen-wide error carrying the
                // exception, with its message or an empty string.
                state.update { it.copy(
                    state = UiState.Error(throwable),
                    isValidToProceed = false,
                    errorMessage = throwable.message.orEmpty()
                ) }
            }
        } else {
            state.update { it.copy(
                state = UiState.Error(throwable),
                isValidToProceed = false,
                errorMessage = throwable.message.orEmpty()
            ) }
        }
    }
    
    /**
     * A pull gesture shows the Refreshing indicator and every other caller gets Loading; the debt
     * is then fetched on the IO dispatcher.
     */
    fun refresh(showPullToRefresh: Boolean = false) {
        state.update {
            it.copy(state = if (showPullToRefresh) UiState.Refreshing else UiState.Loading)
        }
        viewModelScope.launch(dispatchers.io, block = GetDebtCoroutine {})
    }

    /**
     * Same indicator choice as refresh, then the template item is loaded on the IO dispatcher.
     */
    fun launchLoad(onTryAgain: () -> Unit, showPullToRefresh: Boolean) {
        state.update {
            it.copy(state = if (showPullToRefresh) UiState.Refreshing else UiState.Loading)
        }

        viewModelScope.launch(dispatchers.io) {
            getTemplateItemJob(0L)
        }
    }

    /**
     * Recomputes the template's debt display and whether the amount can be paid each time the
     * amount field changes. An empty field restores the originally loaded debt.
     */
    fun setAmount(amount: String) {
        if (amount.isNotEmpty()) {
            val current = state.value
            // A comma is accepted as the decimal separator, so "12,50" parses as 12.50. Text that
            // still does not parse counts as zero, which canPay then rejects.
            val debt = amount.replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO
            val template = current.template?.let { template ->
                val debtModel = template.debt
                // Only the first two debt fields are recomputed from the typed amount; the third
                // keeps the template's own debt value.
                template.copy(
                    debt = DebtModel(
                        GroupDebtRules.isDebtAfter(debt, debtModel.debt),
                        GroupDebtRules.remainingText(debt, debtModel.debt),
                        debtModel.debt
                    )
                )
            }
            val updated = current.copy(template = template, debtValue = debt)
            // Validity is checked against the typed amount together with the template limits held
            // in the state being updated.
            state.update {
                it.copy(
                    template = updated.template,
                    isValidToProceed = canPay(it, debt),
                    debtValue = updated.debtValue
                )
            }
        } else {
            val current = state.value
            // Without an amount the debt falls back to the one the template was loaded with
            val template = current.template?.let { template ->
                val debtModel = template.debt
                val original = current.originalDebtModel
                template.copy(
                    debt = DebtModel(
                        original?.isDebt ?: debtModel.isDebt,
                        original?.displayText ?: debtModel.displayText,
                        original?.debt ?: debtModel.debt
                    )
                )
            }
            // With an empty field the amount is zero, and canPay always returns false for zero, so
            // the action stays disabled.
            val debt = BigDecimal.ZERO
            val updated = current.copy(template = template, debtValue = debt)
            state.update {
                it.copy(
                    template = updated.template,
                    isValidToProceed = canPay(it, BigDecimal.ZERO),
                    debtValue = updated.debtValue
                )
            }
        }
    }

    /**
     * Creates a template from the current name, group and id on the IO dispatcher. On success it
     * refreshes the dashboard and leaves the screen along a path chosen by the mode. Failures go
     * to handleError.
     */
    fun createTemplate() {
        state.update { it.copy(state = UiState.Loading) }
        viewModelScope.launch(dispatchers.io) {
            val result = templatesRepository.createTemplate(
                type = state.value.templateName,
                title = state.value.selectedGroupId.orEmpty(),
                body = state.value.id
            )
            // The success branch clears errorMessage so a message from an earlier failed attempt
            // is not shown next to the confirmation snackbar.
            result.onSuccess {
                state.update { st ->
                    st.copy(state = UiState.OK, showAlertSnackBar = true, errorMessage = "")
                }
                actionDispatcher.dispatch(DashboardAction.UpdateDashboardData(navigateToDashboard = false))
                // CREATE_FROM_GROUP returns to group details after reloading them.
                // CREATE_FROM_GROUPS_AND_TEMPLATES returns to the MelsaRix screen. CREATE and any
                // other mode return to Payments.
                when (state.value.mode) {
                    ManageTemplateModeType.CREATE_FROM_GROUP -> {
                        actionDispatcher.dispatch(GroupDetailsScreenAction.Reload)
                        actionDispatcher.dispatch(MelsaRixAction.UpdateMelsaRixData)
                        // The back-navigation target is a route pattern with its placeholders, not
                        // a route with filled-in values.
                        actionDispatcher.dispatch(
                            ActionNavigateBackTo(route = "GroupDetailsScreen?group={group},openFromSearch={openFromSearch}")
                        )
                        actionDispatcher.dispatch(UpdateMerchantAction)
                    }
                    ManageTemplateModeType.CREATE_FROM_GROUPS_AND_TEMPLATES -> {
                        actionDispatcher.dispatch(MelsaRixAction.UpdateMelsaRixData)
                        actionDispatcher.dispatch(
                            ActionNavigateBackTo(route = "MelsaRixScreen")
                        )
                    }
                    else -> {
                        actionDispatcher.dispatch(ActionNavigateBackTo(route = "Payments"))
                    }
                }
            }
            result.onFailure { handleError(it) }
        }
    }

    /**
     * Sends the edited name and group for the template id. The repository call runs on IO through
     * withContext, and the result is handled back in viewModelScope's own context.
     */
    fun updateTemplate() {
        state.update { it.copy(state = UiState.Loading) }
        viewModelScope.launch {
            // A null or blank selected group is sent as an empty string.
            val result = withContext(dispatchers.io) {
                val groupId = state.value.selectedGroupId
                templatesRepository.updateTemplate(
                    state.value.id,
                    state.value.templateName,
                    if (groupId.isNullOrBlank()) "" else groupId,
                    "",
                    ""
                )
            }
            // Unlike createTemplate, the success branch leaves errorMessage as it was.
            result.onSuccess {
                state.update { st ->
                    st.copy(state = UiState.OK, showAlertSnackBar = true)
                }
                actionDispatcher.dispatch(DashboardAction.UpdateDashboardData(navigateToDashboard = false))
                when (state.value.mode) {
                    ManageTemplateModeType.EDIT_FROM_SEARCH,
                    ManageTemplateModeType.EDIT_FROM_GROUP,
                    ManageTemplateModeType.EDIT_FROM_GROUPS_AND_TEMPLATES -> {
                        // The two back-stack pops remove this screen and the one before it, and
                        // the view-mode screen opened below takes their place.
                        actionDispatcher.dispatch(GroupDetailsScreenAction.Reload)
                        actionDispatcher.dispatch(PopBackStackAction)
                        actionDispatcher.dispatch(PopBackStackAction)

                        // Each EDIT_FROM_ mode maps to its VIEW_FROM_ counterpart, so the
                        // refreshed view keeps the entry point the user came from. The fallback to
                        // VIEW is only reached outside the three modes of this branch.
                        val newMode = when (state.value.mode) {
                            ManageTemplateModeType.EDIT_FROM_SEARCH -> ManageTemplateModeType.VIEW_FROM_SEARCH
                            ManageTemplateModeType.EDIT_FROM_GROUP -> ManageTemplateModeType.VIEW_FROM_GROUP
                            ManageTemplateModeType.EDIT_FROM_GROUPS_AND_TEMPLATES -> ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES
                            else -> ManageTemplateModeType.VIEW
                        }
                        // The new route takes its id and title from the repository's success
                        // value, not from the screen state.
                        val route = ManageTemplateDefaults.buildRoute(
                            mode = newMode,
                            id = it.id,
                            title = it.title
                        )
                        actionDispatcher.dispatch(NavigateAction(route))

                        // Launch modes EDIT_FROM_SEARCH and EDIT_FROM_GROUP refresh merchant data.
                        // Any other launch mode, which here means EDIT_FROM_GROUPS_AND_TEMPLATES,
                        // refreshes MelsaRix data.
                        val launchMode = launchArgs.mode
                        if (launchMode != ManageTemplateModeType.EDIT_FROM_SEARCH &&
                            launchMode != ManageTemplateModeType.EDIT_FROM_GROUP
                        ) {
                            actionDispatcher.dispatch(MelsaRixAction.UpdateMelsaRixData)
                        } else {
                            actionDispatcher.dispatch(UpdateMerchantAction)
                        }
                    }
                    else -> {
                        actionDispatcher.dispatch(ActionNavigateBackTo(route = "Payments"))
                    }
                }
            }
            result.onFailure { handleError(it) }
        }
    }

    /**
     * Returns null for each action it handles and returns the action itself otherwise. For option
     * selections this applies only to GROUP options.
     */
    override fun onAction(action: Action): Action? {
        return when (action) {
            is GroupsAction.GetItem -> {
                launchLoad({ refresh() }, false)
                null
            }

            is GroupsAction.GetGroups -> {
                launchLoad({ refresh() }, false)
                viewModelScope.launch(dispatchers.io, block = GetGroupsCoroutine())
                null
            }
            
            is GroupsAction.PullRefresh -> {
                // The pull-to-refresh path marks mock data as displayed, reloads with the
                // Refreshing indicator and fetches the groups again.
                state.update { it.copy(isMockedDataDisplayed = true) }
                launchLoad(ReloadAction(this), true)
                viewModelScope.launch(dispatchers.io, block = GetGroupsCoroutine())
                null
            }

            is GroupsAction.UpdateTemplateName -> {
                // Identical text is ignored, so repeated events with the same value do not reset
                // the state or trigger validation again.
                if (state.value.templateName != action.value) {
                    state.update { it.copy(templateName = action.value, state = UiState.OK) }
                    actionDispatcher.dispatch(GroupsAction.ValidateFields)
                }
                null
            }

            is GroupsAction.ValidateFields -> {
                // The form is valid once the name has at least two characters: "ab" passes and "a"
                // fails. This overwrites any value canPay set earlier.
                state.update {
                    it.copy(
                        isValidToProceed = it.templateName.length >= 2
                    )
                }
                null
            }

            is TopBarAction.ActionButtonClicked -> {
                // In EDIT mode the top-bar button opens the template options menu. In edit-from
                // modes it saves, and in create modes it creates.
                when (state.value.mode) {
                    ManageTemplateModeType.EDIT -> {
                        actionDispatcher.dispatch(
                            NavigateAction(
                                destination = OptionsMenuNavigation.buildRoute(OptionsMenuModeType.TEMPLATE)
                            )
                        )
                    }
                    ManageTemplateModeType.EDIT_FROM_GROUPS_AND_TEMPLATES,
                    ManageTemplateModeType.EDIT_FROM_GROUP,
                    ManageTemplateModeType.EDIT_FROM_SEARCH -> {
                        updateTemplate()
                    }
                    ManageTemplateModeType.CREATE_FROM_GROUPS_AND_TEMPLATES,
                    ManageTemplateModeType.CREATE_FROM_GROUP,
                    ManageTemplateModeType.CREATE -> {
                        createTemplate()
                    }
                    else -> {
                        // Any other mode, such as the view modes, starts a payment with the loaded
                        // template; nothing happens while no template is loaded.
                        val template = state.value.template
                        if (template != null) {
                            state.update { it.copy(state = UiState.Loading) }
                            viewModelScope.launch {
                                initializePaymentJob(template)
                            }
                        }
                    }
                }
                null
            }

            is GroupsAction.EditTemplate -> {
                // The reverse of the mapping in updateTemplate: VIEW_FROM_ modes open their
                // EDIT_FROM_ counterpart and any other mode opens plain EDIT, keeping the current
                // id and title.
                val newMode = when (state.value.mode) {
                    ManageTemplateModeType.VIEW_FROM_SEARCH -> ManageTemplateModeType.EDIT_FROM_SEARCH
                    ManageTemplateModeType.VIEW_FROM_GROUP -> ManageTemplateModeType.EDIT_FROM_GROUP
                    ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES -> ManageTemplateModeType.EDIT_FROM_GROUPS_AND_TEMPLATES
                    else -> ManageTemplateModeType.EDIT
                }
                val route = ManageTemplateDefaults.buildRoute(
                    mode = newMode,
                    id = state.value.id,
                    title = state.value.title
                )
                actionDispatcher.dispatch(NavigateAction(route))
                null
            }

            is GroupsAction.InitTemplateUpdate -> {
                updateTemplate()
                null
            }

            is GroupsAction.Delete -> {
                // The screen is popped first, then the deletion runs on the IO dispatcher with the
                // state set to Loading.
                actionDispatcher.dispatch(PopBackStackAction)
                state.update { it.copy(state = UiState.Loading) }
                viewModelScope.launch(dispatchers.io) {
                    DeleteTemplateCoroutine()()
                }
                null
            }

            is GroupsAction.SetGroup -> {
                // Returns to this screen's route pattern, then records the picked group as the
                // only entry in groups and revalidates.
                actionDispatcher.dispatch(
                    ActionNavigateBackTo(route = "ManageTemplateScreen?mode={mode},id={id},title={title},groupId={groupId}")
                )
                val group = action.group
                state.update {
                    it.copy(
                        selectedGroupId = group.id,
                        selectedGroupName = group.title,
                        groups = listOf(group)
                    )
                }
                actionDispatcher.dispatch(GroupsAction.ValidateFields)
                null
            }

            is GroupsAction.DebtInputChanged -> {
                setAmount(action.value)
                null
            }

            is GroupsAction.DebtClicked -> {
                // A debt tap only fills the amount when the template currently reports a debt;
                // otherwise the tap is ignored.
                if (state.value.template?.debt?.isDebt == true) {
                    setAmount(action.value)
                }
                null
            }

            is GroupsAction.InputErrorClicked -> {
                // The amount-info screen opens only when both minAmount and maxAmount return a
                // value for the template's additional data. Each value is formatted before it goes
                // into the route.
                val template = action.template
                val paymentId = minAmount(template?.additionalData)
                if (paymentId != null) {
                    val recipientId = maxAmount(template?.additionalData)
                    if (recipientId != null) {
                        val route = amountInfoRoute(
                            formatAmount(paymentId),
                            formatAmount(recipientId)
                        )
                        actionDispatcher.dispatch(NavigateAction(route))
                    }
                }
                null
            }

            is OptionsPickerAction.OptionSelectedAction -> {
                // A GROUP option returns to this screen first. If no groups are loaded, it opens
                // group creation in CREATE_WITH_TEMPLATE mode. Otherwise the picked option's id
                // and text become the selected group.
                if (action.option.type == OptionsType.GROUP) {
                    actionDispatcher.dispatch(
                        ActionNavigateBackTo(
                            route = "ManageTemplateScreen?mode={mode},id={id},title={title},groupId={groupId}"
                        )
                    )
                    if (state.value.groups.isEmpty()) {
                        actionDispatcher.dispatch(
                            NavigateAction(
                                EditGroupScreenRoute.buildDefaultRoute(GroupsModeType.CREATE_WITH_TEMPLATE)
                            )
                        )
                    } else {
                        val option = action.option
                        state.update {
                            it.copy(
                                state = UiState.OK,
                                selectedGroupId = option?.id,
                                selectedGroupName = option?.text.orEmpty()
                            )
                        }
                        actionDispatcher.dispatch(GroupsAction.ValidateFields)
                    }
                    null
                } else {
                    // Options of other types are passed on untouched.
                    action
                }
            }

            else -> action
        }
    }

    /**
     * The route's first composition hands its arguments here (NavComposables.manageTemplateSlot):
     * the view model joins the bus under its mode's key and loads the template.
     */
    fun initMode(args: ManageTemplateScreenArgs) {
        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { app.groups.navigation.ManageTemplateEditModeCoroutine(this@ManageTemplateScreenViewModel, args).run() }
    }

    /** Whether [amount] can be paid: positive and within the template's money limits. */
    private fun canPay(state: ManageTemplateScreenState, amount: BigDecimal): Boolean {
        val data = state.template?.template?.additionalData
        // A missing limit lets the amount pass, because null != false is true. With limits 1 and
        // 10, an amount of 5 passes, 0 fails on the positivity check and 12 fails the upper bound.
        return amount > BigDecimal.ZERO &&
            minAmount(data)?.let { amount >= BigDecimal.valueOf(it) } != false &&
            maxAmount(data)?.let { amount <= BigDecimal.valueOf(it) } != false
    }

    override fun isRegistrationEnabled(): Boolean = false

    fun initialize() {}
}

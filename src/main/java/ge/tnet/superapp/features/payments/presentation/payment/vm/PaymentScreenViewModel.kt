/*
 * Runs a multi-step payment form: it reads its navigation arguments from the SavedStateHandle,
 * keeps all screen data in one PaymentScreenState flow, and turns dispatched actions into
 * repository calls whose results update that flow. Control starts in init, which either asks for a
 * company's services or treats the item itself as the only service and loads its first step
 * through getServiceInfo. Each answered step is appended to the steps list, and getNextStep sends
 * the last step's value to the repository to fetch the one after it. A money step ends the flow:
 * it navigates to the finalise screen, or, when a template is being made, drops that step and
 * opens the template manager. Several changes are sent back through the dispatcher as actions, so
 * onAction handles them again instead of writing the state directly.
 */
package ge.tnet.superapp.features.payments.presentation.payment.vm

import app.navigation.decodeUrlArgument
import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.OptionsType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import ge.tnet.superapp.features.payments.models.merchants.response.merchants.PaymentsItemsResponse
import ge.tnet.superapp.features.payments.models.merchants.type.StepFieldType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.args.InfoDialogScreenArgsHelper
import app.navigation.args.ManageTemplateArgDefaults
import app.navigation.args.PaymentScreenArgs
import app.navigation.args.buildRoute
import optionpicker.OptionsPickerAction
import app.payment.exception.ValidationException
import app.payment.repository.PaymentsRepository
import app.payments.state.PaymentScreenState
import paymentvalidation.PaymentServiceValidationHelper
import app.payment.services.ServiceEvent
import serviceinfo.ServiceInfoUpdater

/**
 * Repository answers are written from coroutines, some on Dispatchers.IO, so every state change
 * goes through MutableStateFlow.update, which applies each copy to the current value atomically
 * rather than overwriting a value read earlier.
 */
internal class PaymentScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val repository: PaymentsRepository,
    private val serviceInfoUpdater: ServiceInfoUpdater,
    private val paymentHelper: PaymentServiceValidationHelper,
) : SuperViewModel(actionDispatcher) {
    /**
     * Holds the decoded navigation arguments; later code reads only the two template-origin flags
     * from it, while the other values are copied into the state and read from there.
     */
    private val paymentParams: PaymentScreenArgs
    /**
     * The single state object the screen observes; every handler replaces it with a copy rather
     * than changing fields in place.
     */
    val uiStateFlow: MutableStateFlow<PaymentScreenState>

    init {
        // String arguments arrive URL-encoded and are decoded here; a missing id, title or groupId
        // becomes the empty string instead of null.
        val rawId = savedStateHandle.get<String>("id")
        val itemId = if (rawId != null) rawId.decodeUrlArgument() else ""
        // itemType has no default: if it is absent, construction fails with NullPointerException,
        // so the screen cannot be built without it.
        val itemType = savedStateHandle.get<PaymentsItemType>("itemType")
            ?: throw NullPointerException("parcel value not found")
        val rawTitle = savedStateHandle.get<String>("title")
        val title = if (rawTitle != null) rawTitle.decodeUrlArgument() else ""
        // The three template flags default to false when absent, which means an ordinary payment
        // rather than template creation.
        val isCreateTemplate = savedStateHandle.get<Boolean>("isCreateTemplate") ?: false
        val isCreateTemplateFromMelsaRix =
            savedStateHandle.get<Boolean>("isCreateTemplateFromMelsaRix") ?: false
        val isCreateTemplateFromGroup = savedStateHandle.get<Boolean>("isCreateTemplateFromGroup") ?: false
        val rawGroupId = savedStateHandle.get<String>("groupId")
        val groupId = if (rawGroupId != null) rawGroupId.decodeUrlArgument() else ""
        // Positional arguments, so this order must match the PaymentScreenArgs constructor.
        paymentParams = PaymentScreenArgs(
            itemId,
            itemType,
            title,
            isCreateTemplate,
            isCreateTemplateFromMelsaRix,
            isCreateTemplateFromGroup,
            groupId,
        )
        // Starts in OK with no services, no selected service, no steps and proceeding disabled;
        // only the identifying arguments are copied in.
        uiStateFlow = MutableStateFlow(
            PaymentScreenState(
                state = UiState.OK,
                itemId = itemId,
                itemType = itemType,
                title = title,
                services = emptyList(),
                selectedServiceId = "",
                selectedServiceTitle = "",
                amount = "",
                steps = null,
                validToProceed = false,
                isCreateTemplate = isCreateTemplate,
                groupId = groupId,
            )
        )
        // A COMPANY item has several services, so they are requested through GetServices, which
        // the dispatcher routes back to onAction. Any other item type is itself the service: it is
        // wrapped as a single SERVICE entry with the item's id and title, selected, and its first
        // step is loaded at once.
        if (uiStateFlow.value.itemType == PaymentsItemType.COMPANY) {
            actionDispatcher.dispatch(ServiceEvent.GetServices)
        } else {
            uiStateFlow.update { state ->
                state.copy(
                    services = listOf(
                        PaymentsItemsResponse(
                            state.itemId,
                            PaymentsItemType.SERVICE,
                            state.title,
                            null,
                            false,
                            false,
                            null,
                        )
                    ),
                    selectedServiceId = state.itemId,
                    selectedServiceTitle = state.title,
                )
            }
            // getServiceInfo reads selectedServiceId from the state, so the update above must
            // happen first.
            getServiceInfo()
        }
    }

    /**
     * Returns null when the action is handled here, and the same action when it is not, including
     * picker results that were launched from somewhere other than payments.
     */
    override fun onAction(action: Action): Action? {
        // apply lets the branches call update and read value on uiStateFlow without naming it each
        // time.
        uiStateFlow.apply {
            when (action) {
                is ServiceEvent.GetServices -> {
                    // Loading is set synchronously, before the request coroutine starts.
                    update {
                        it.copy(state = UiState.Loading)
                    }
                    viewModelScope.launch(Dispatchers.IO) {
                        // The company's services are asked for with the item id; success stores
                        // the list and returns to OK, failure puts the throwable into the Error
                        // state.
                        repository.getPaymentsItems(PaymentsItemType.COMPANY, uiStateFlow.value.itemId)
                            .onSuccess { services ->
                                uiStateFlow.update { old ->
                                    old.copy(state = UiState.OK, services = services)
                                }
                                // One service leaves nothing to pick (the picker is off), so it is taken as chosen.
                                services.singleOrNull()?.let { service ->
                                    uiStateFlow.update { it.copy(selectedServiceId = service.id, selectedServiceTitle = service.title) }
                                    // Loads the first step of the only service, which again sets
                                    // Loading until it answers.
                                    getServiceInfo()
                                }
                            }
                            .onFailure { error ->
                                uiStateFlow.update { old ->
                                    old.copy(state = UiState.Error(error))
                                }
                            }
                    }
                }
                is ServiceEvent.UpdateCurrentStep -> {
                    // When the action asks for validation or carries an error, the current steps
                    // and the new input go to serviceInfoUpdater, and the list its callback
                    // receives replaces the stored steps.
                    if (action.isValidate || action.isSetError) {
                        serviceInfoUpdater.update(
                            value = action.value,
                            optionCode = action.optionCode,
                            selectedOptions = action.selectedOptions,
                            isSetError = action.isSetError,
                            model = action.step,
                            steps = value.steps
                        ) { steps ->
                            update {
                                it.copy(
                                    steps = steps
                                )
                            }
                        }
                    }

                    // An error-setting action stops after the update above; any other action looks
                    // up the step with the same stepId in the current steps and does nothing if
                    // none matches.
                    if (!action.isSetError) {
                        value.steps?.firstOrNull { it.stepId == action.step.stepId }?.let { step ->
                            if (action.isClearSteps) {
                                // isClearSteps keeps only the steps up to and including this one,
                                // so later steps must be requested again: with 5 steps and the
                                // matched one at index 2, dropLast(5 - 2 - 1) removes 2 and leaves
                                // 3.
                                value.steps?.let { saved ->
                                    val index = saved.indexOf(step)
                                    update {
                                        it.copy(
                                            steps = saved.dropLast(saved.size - index - 1)
                                        )
                                    }
                                }
                            }
                            // validToProceed follows the validity of this one step only, unlike
                            // getServiceInfo, which checks the whole list.
                            update {
                                it.copy(
                                    validToProceed = step.isValid
                                )
                            }
                        }
                    }
                }
                is ServiceEvent.UpdateSelectedService -> {
                    // A null option is ignored, and picking the service that is already selected
                    // does nothing, so its steps are not reloaded. A different service resets the
                    // steps to that service's first step.
                    action.option?.let { selectedOption ->
                        if (value.selectedServiceId != selectedOption.id) {
                            update {
                                it.copy(
                                    selectedServiceId = selectedOption.id,
                                    selectedServiceTitle = selectedOption.value
                                )
                            }
                            getServiceInfo()
                        }
                    }
                }
                is ServiceEvent.GetNextStep -> {
                    getNextStep()
                }
                is OptionsPickerAction.ProceedAction -> {
                    // Only picker results launched from payments are handled here: the screen
                    // first navigates back to its own route pattern, then applies the chosen
                    // option.
                    if (action.launchPoint == OptionsPickerLaunchPointType.PAYMENTS) {
                        actionDispatcher.dispatch(
                            ActionNavigateBackTo(
                                "PaymentScreen?id={id},itemType={itemType},title={title},isCreateTemplate={isCreateTemplate},isCreateTemplateFromMelsaRix={isCreateTemplateFromMelsaRix},isCreateTemplateFromGroup={isCreateTemplateFromGroup},groupId={groupId}"
                            )
                        )
                        // A SERVICE option is sent again as UpdateSelectedService; any other
                        // option fills the step whose stepId equals the picker's fieldId, with the
                        // option text as the value and the option value as the option code.
                        action.option?.let { selectedOption ->
                            if (selectedOption.type == OptionsType.SERVICE) {
                                actionDispatcher.dispatch(ServiceEvent.UpdateSelectedService(option = selectedOption))
                            } else {
                                value.steps?.first { it.stepId == action.fieldId }
                                    ?.let { step ->
                                        actionDispatcher.dispatch(
                                            ServiceEvent.UpdateCurrentStep(
                                                value = selectedOption.text,
                                                optionCode = selectedOption.value,
                                                selectedOptions = action.selectedOptions,
                                                step = step
                                            )
                                        )
                                    }
                                // Called directly after the dispatch; it works from the last step
                                // in the list.
                                getNextStep()
                            }
                        }
                    } else {
                        return action
                    }
                }
                else -> {
                    return action
                }
            }
        }
        // Reached only by the handled branches.
        return null
    }

    /**
     * Loads the first step of the selected service. The updater gets a one-element list built from
     * the response, so any earlier steps are replaced rather than kept. For example, a single
     * valid step whose action.next is false leaves validToProceed false.
     */
    private fun getServiceInfo() {
        uiStateFlow.update {
            it.copy(state = UiState.Loading)
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.getServiceInfo(
                serviceId = uiStateFlow.value.selectedServiceId,
            ).onSuccess { model ->
                serviceInfoUpdater.update(
                    value = model.value,
                    optionCode = model.optionCode,
                    selectedOptions = model.selectedOptions,
                    isSetError = false,
                    model = model,
                    steps = listOf(model)
                ) { steps ->
                    // Proceeding needs every step to be valid and the last one to lead further
                    val validToProceed = !steps.isNullOrEmpty() &&
                        steps.firstOrNull { !it.isValid } == null &&
                        steps.last().action.next
                    // Loading ends here only on success; failure ends it below with the Error
                    // state.
                    uiStateFlow.update {
                        it.copy(
                            state = UiState.OK,
                            steps = steps,
                            validToProceed = validToProceed,
                        )
                    }
                    // A SELECT first step gets its primary option chosen without user input.
                    if (model.field.type == StepFieldType.SELECT) {
                        dispatchPrimaryOption(model = model)
                    }
                }
            }.onFailure { error ->
                uiStateFlow.update { old ->
                    old.copy(
                        state = UiState.Error(error)
                    )
                }
            }
        }
    }

    /**
     * Picks the first option marked isPrimary and sends its value as the step's value through
     * UpdateCurrentStep; with no primary option nothing is sent and the step stays empty.
     */
    private fun dispatchPrimaryOption(model: ServiceInfoStateModel) {
        model.field.options.firstOrNull { it.isPrimary }?.let {
            actionDispatcher.dispatch(
                ServiceEvent.UpdateCurrentStep(
                    value = it.value,
                    step = model
                )
            )
        }
    }

    /**
     * Always works from the last step and does nothing when the steps are null or empty. A
     * PUT_MONEY last step means the amount has been entered and the payment moves on to
     * finalising; any other type submits its answer to get the following step.
     */
    private fun getNextStep() {
        uiStateFlow.value.steps?.lastOrNull()?.let { selectedStep ->
            if (selectedStep.field.type == StepFieldType.PUT_MONEY) {
                // id is passed in the request-id position and stepId in the step position of
                // getNextStep, matching the named call below; a missing dataKey is sent as an
                // empty string.
                val id = selectedStep.id
                val stepId = selectedStep.stepId
                // The money step's value must parse as a number: "12.50" gives 12.5, while an
                // empty or non-numeric value sets the Error state before any request is
                // made.
                val amount = runCatching { selectedStep.value.toDouble() }.getOrElse { error ->
                    uiStateFlow.update { old ->
                        old.copy(state = UiState.Error(error))
                    }
                    return
                }
                uiStateFlow.update { old ->
                    old.copy(state = UiState.Loading)
                }
                // The new step is appended only if a steps list exists, and its id and stepId
                // become the requestId and step of the finalise route.
                viewModelScope.launch {
                    repository.getNextStep(
                        id,
                        stepId,
                        selectedStep.field.dataKey ?: "",
                        amount
                    ).onSuccess { step ->
                        uiStateFlow.update { old ->
                            old.copy(
                                state = UiState.OK,
                                steps = old.steps?.let { steps -> steps + step }
                            )
                        }
                        // The amount is taken: the root graph's finalise screen shows the commission and pays
                        // the step with a saved card.
                        val service = uiStateFlow.value
                        // Title, service id, request id and step are URL-encoded; amount is the
                        // parsed Double, so an entered "12.50" appears as amount=12.5.
                        actionDispatcher.dispatch(
                            NavigateAction(
                                "FinalisePaymentScreen?title=${service.selectedServiceTitle.encodeUrlArgument()}," +
                                    "serviceId=${service.selectedServiceId.encodeUrlArgument()},requestId=${step.id.encodeUrlArgument()}," +
                                    "step=${step.stepId.encodeUrlArgument()},amount=$amount"
                            )
                        )
                    }.onFailure {
                        uiStateFlow.update { old ->
                            old.copy(state = UiState.Error(it))
                        }
                    }
                }
            } else {
                // Loading is set before the value is chosen and the request starts.
                uiStateFlow.update { old ->
                    old.copy(state = UiState.Loading)
                }
                // The sent value depends on the field: SELECT sends the option code, CHECKBOX the
                // checked flag, INFO nothing, INPUT and PUT_MONEY the entered text. As a when
                // expression over the enum with no else, it must name every StepFieldType to
                // compile.
                val value = when (selectedStep.field.type) {
                    StepFieldType.SELECT -> selectedStep.optionCode
                    StepFieldType.CHECKBOX -> selectedStep.isChecked
                    StepFieldType.INFO -> null
                    StepFieldType.INPUT -> selectedStep.value
                    StepFieldType.PUT_MONEY -> selectedStep.value
                }
                viewModelScope.launch(Dispatchers.IO) {
                    repository.getNextStep(
                        requestId = selectedStep.id,
                        step = selectedStep.stepId,
                        key = selectedStep.field.dataKey ?: "",
                        value = value,
                    ).onSuccess {
                        // The answered step is appended and proceeding is turned off until the new
                        // step is validated; if the steps are null they stay null.
                        uiStateFlow.update { old ->
                            old.copy(
                                state = UiState.OK,
                                steps = old.steps?.let { steps -> steps + it },
                                validToProceed = false,
                            )
                        }
                        // Follow-up for the new step: SELECT gets its primary option, INFO is run
                        // through UpdateCurrentStep with no value so its validity is set, while
                        // CHECKBOX and INPUT wait for the user.
                        when (it.field.type) {
                            StepFieldType.SELECT -> {
                                dispatchPrimaryOption(model = it)
                            }

                            StepFieldType.INFO -> {
                                actionDispatcher.dispatch(
                                    ServiceEvent.UpdateCurrentStep(
                                        step = it
                                    )
                                )
                            }

                            StepFieldType.CHECKBOX -> {
                            }

                            StepFieldType.INPUT -> {
                            }

                            // For an ordinary payment, a server-reported debt is filled in as the
                            // amount when isDebt is true and debt is not null; otherwise the user
                            // types the amount.
                            StepFieldType.PUT_MONEY -> {
                                val isCreateTemplate = uiStateFlow.value.isCreateTemplate
                                if (!isCreateTemplate &&
                                    !paymentParams.isCreateTemplateFromMelsaRix &&
                                    !paymentParams.isCreateTemplateFromGroup
                                ) {
                                    if (it.moneyInfo.isDebt) {
                                        it.moneyInfo.debt?.let { debt ->
                                            actionDispatcher.dispatch(
                                                ServiceEvent.UpdateCurrentStep(
                                                    value = debt,
                                                    step = it
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    // Templates are created without the money step
                                    uiStateFlow.update { old ->
                                        old.copy(
                                            steps = old.steps?.let { steps ->
                                                steps.lastOrNull()?.let { last -> steps - last } ?: steps
                                            },
                                            validToProceed = true,
                                        )
                                    }
                                    // After the money step is dropped, the id of the remaining
                                    // last step is passed to the template manager; if no step is
                                    // left, nothing navigates. The isCreateTemplateFromMelsaRix
                                    // flag is checked before the group flag, so with both true the
                                    // mode is CREATE_FROM_GROUPS_AND_TEMPLATES; with neither it is
                                    // CREATE.
                                    uiStateFlow.value.steps?.lastOrNull()?.id?.let { id ->
                                        actionDispatcher.dispatch(
                                            NavigateAction(
                                                destination = ManageTemplateArgDefaults.buildRoute(
                                                    mode = if (paymentParams.isCreateTemplateFromMelsaRix) {
                                                        ManageTemplateModeType.CREATE_FROM_GROUPS_AND_TEMPLATES
                                                    } else if (paymentParams.isCreateTemplateFromGroup) {
                                                        ManageTemplateModeType.CREATE_FROM_GROUP
                                                    } else {
                                                        ManageTemplateModeType.CREATE
                                                    },
                                                    id = id,
                                                    groupId = uiStateFlow.value.groupId,
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }.onFailure { error ->
                        if (error is ValidationException && !error.details.isNullOrEmpty()) {
                            // A validation failure is shown on the submitted step: messages are
                            // joined with "/", so ["a", "b"] becomes "a/b", and the state goes
                            // back to OK so the form stays usable.
                            actionDispatcher.dispatch(
                                ServiceEvent.UpdateCurrentStep(
                                    value = error.messages.joinToString("/"),
                                    isSetError = true,
                                    step = selectedStep
                                )
                            )
                            uiStateFlow.update { old ->
                                old.copy(state = UiState.OK, validToProceed = false)
                            }
                            return@onFailure
                        }
                        // Cancellation of the request coroutine is not shown to the user. Any
                        // other error with a message opens an error dialog with an empty title; an
                        // error without a message skips the dialog.
                        if (error !is CancellationException) {
                            error.message?.let { message ->
                                actionDispatcher.dispatch(
                                    NavigateAction(
                                        destination = InfoDialogScreenArgsHelper.infoDialogScreenRoute(
                                            type = InfoDialogType.ERROR,
                                            title = "",
                                            description = message,
                                        )
                                    )
                                )
                            }
                            // The Error state is set whether or not a dialog was opened.
                            uiStateFlow.update { old ->
                                old.copy(
                                    state = UiState.Error(error),
                                    validToProceed = false
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

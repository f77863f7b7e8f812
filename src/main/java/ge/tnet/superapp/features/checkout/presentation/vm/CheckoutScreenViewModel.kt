/*
 * Drives the checkout screen: reads navigation arguments, shows placeholder content until the
 * repository returns the checkout details, and turns user actions and picker results into state
 * changes or server calls. All screen data lives in the single uiState flow; helper classes in
 * this package receive the view model and read or update that flow and its internal members.
 * Picker results go through updatePayload or submitPaymentData, which send changed data with
 * checkoutAdditionalData and then reload the details with loadCheckoutDetails. Pay and Google Pay
 * go to startCheckout, whose success opens the payment status screen. Failures record an error
 * destination so Retry knows which call to repeat, and an optional countdown started in init runs
 * beside all of this.
 */
package ge.tnet.superapp.features.checkout.presentation.vm

import app.navigation.decodeUrlArgument
import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import app.ui.action2.PopBackStackAction
import addressform.AddressFormAction
import app.navigation.actions2.AddressSelectedAction
import analytics2.AnalyticsHolder
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import badge.BadgeComponentConfiguration
import app.checkout.repository.CheckoutRepository
import zenrevel.ZenreVelItemStateModel
import checkout3.CheckoutDetailItemModel
import checkout3.CheckoutDetailsComponentStateModel
import checkout.event.CheckoutInputEvent
import checkout4.CheckoutInfoModel
import checkout5.CheckoutProductComponentStateModel
import app.checkout.CheckoutScreenAdditionalDataParams
import app.checkout.ErrorStateDestination as CheckoutScreenErrorDestination
import app.checkout.CheckoutScreenState
import app.checkout.mapping.CheckoutDetailsMapper
import checkoututils.getInputModelByType
import checkoututils.getPayLoadValueByType
import checkoututils.getSelectedShippingDate
import checkoututils.preparePayload
import consent.manager.ConsentManager
import app.consent.action.ConsentRespondAction
import timer.TimerHandler
import delivery.DeliveryDateAction
import car.vin.delivery.DeliveryDatePickerItemModel
import dispatchers.AddressDispatchers
import errorreport.wrapThrowableMessageWithReportLink
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import ge.tnet.superapp.core.navigation.models.dialog.InfoDialogType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputStateModel
import ge.tnet.superapp.features.checkout.api.models.CheckoutInputType
import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import ge.tnet.superapp.features.checkout.api.models.PaymentOptionType
import ge.tnet.superapp.features.checkout.api.models.response.CheckoutDetailsItemModel
import ge.tnet.superapp.features.payment.gpay.GPayAction
import gson.bundle.GsonBundle as JsonProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.args.CheckoutScreenArgs
import app.navigation.args.PaymentStatusScreenRoute
import app.navigation.args.paymentOptionPickerRoute
import app.navigation.args.InfoDialogScreenArgsHelper.infoDialogScreenRoute
import payment.status.PaymentStatusAction
import receiverinput.ReceiverInputAction
import bx.toReceiverInputItems
import payment.events.PaymentEvent
import paymentresult.PaymentResultAction
import timer.TimerDuration

/**
 * The context, dispatchers, repository and consent manager are internal so the helper callables in
 * this package, which get only the view model, can reach them.
 */
class CheckoutScreenViewModel constructor(
    savedStateHandle: SavedStateHandle,
    internal val appContext: Context,
    actionDispatcher: ActionDispatcher,
    internal val dispatchers: AddressDispatchers,
    internal val repository: CheckoutRepository,
    internal val consentManager: ConsentManager,
    private val analytics: AnalyticsHolder,
) : SuperViewModel(actionDispatcher) {

    /**
     * Strings are URL-decoded and fall back to empty, isTemplatable to false and timeoutTimestamp
     * to 0, which leaves the countdown off; cardProcessingType is the only required argument, and
     * its absence throws while the view model is being built.
     */
    internal val checkoutParams = CheckoutScreenArgs(
        title = savedStateHandle.get<String>("title")?.let { it.decodeUrlArgument() }.orEmpty(),
        paymentId = savedStateHandle.get<String>("paymentId")?.let { it.decodeUrlArgument() }.orEmpty(),
        cardProcessingType = savedStateHandle.get<CardProcessingType>("cardProcessingType")
            ?: throw NullPointerException("parcel value not found"),
        isTemplatable = savedStateHandle.get<Boolean>("isTemplatable") ?: false,
        requestId = savedStateHandle.get<String>("requestId")?.let { it.decodeUrlArgument() }.orEmpty(),
        timeoutTimestamp = savedStateHandle.get<Long>("timeoutTimestamp") ?: 0L,
        analyticsScreenName = savedStateHandle.get<String>("analyticsScreenName")?.let { it.decodeUrlArgument() }.orEmpty(),
    )

    // Placeholder content, displayed until the checkout details are loaded.
    val uiState = MutableStateFlow(
        CheckoutScreenState(
            uiState = UiState.OK,
            title = checkoutParams.title.ifEmpty {
                // An empty title argument falls back by type: PRODUCTS keeps an empty title and
                // every other type gets the payments label from resources.
                when (checkoutParams.cardProcessingType) {
                    CardProcessingType.PRODUCTS -> ""
                    else -> appContext.getString(R.string.dashboard_bottom_navigation_payments_text)
                }
            },
            paymentId = checkoutParams.paymentId,
            inputs = listOf(
                listOf(
                    CheckoutInputStateModel(
                        CheckoutInputType.CARD_PICKER, null, false,
                        "\u10d0\u10d8\u10e0\u10e9\u10d8\u10d4 \u10d1\u10d0\u10e0\u10d0\u10d7\u10d8", null, null,
                        errorEnforced = false, receiverItems = null
                    )
                ),
                listOf(
                    CheckoutInputStateModel(
                        CheckoutInputType.SHIPPING_ADDRESS_PICKER, null, false,
                        "\u10db\u10d8\u10e1\u10d0\u10db\u10d0\u10e0\u10d7\u10d8", null, null,
                        errorEnforced = false, receiverItems = null
                    ),
                    CheckoutInputStateModel(
                        CheckoutInputType.SHIPPING_DATE_PICKER, null, false,
                        "\u10d7\u10d0\u10e0\u10d8\u10e6\u10d8", null, null,
                        errorEnforced = false, receiverItems = null
                    )
                ),
                listOf(
                    CheckoutInputStateModel(
                        CheckoutInputType.RECEIVER_INFO_PICKER, null, false,
                        "\u10db\u10d8\u10db\u10e6\u10d4\u10d1\u10d8\u10e1 \u10d8\u10dc\u10e4\u10dd\u10e0\u10db\u10d0\u10ea\u10d8\u10d0",
                        null, null,
                        errorEnforced = false, receiverItems = null
                    )
                )
            ),
            products = listOf(
                CheckoutProductComponentStateModel(
                    "ID1",
                    "\u10de\u10e0\u10dd\u10d3\u10e3\u10e5\u10e2\u10d8\u10e1 \u10e1\u10d0\u10ee\u10d4\u10da\u10d8",
                    "0D11DGUE",
                    "5000.0\u10da",
                    "https://images.unsplash.com/photo-1575936123452-b67c3203c357?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxzZWFyY2h8Mnx8aW1hZ2V8ZW58MHx8MHx8fDA%3D&w=1000&q=80",
                    "2x",
                    listOf(
                        BadgeComponentConfiguration(
                            imageUrl = "https://cdn.icon-icons.com/icons2/2566/PNG/512/search_small_icon_153439.png",
                            backgroundColors = listOf(ItemThemeParameterModel(null, "#0000FF")),
                        ),
                        BadgeComponentConfiguration(
                            imageUrl = "https://e7.pngegg.com/pngimages/581/810/png-clipart-graphy-a-large-collection-of-small-telephone-icon-photography-logo.png",
                            backgroundColors = listOf(ItemThemeParameterModel(null, "#FF0000")),
                        )
                    )
                )
            ),
            details = listOf(
                CheckoutDetailsComponentStateModel(
                    "",
                    "\u10d3\u10d4\u10e2\u10d0\u10da\u10d4\u10d1\u10d8",
                    listOf(
                        CheckoutDetailItemModel(
                            "\u10de\u10e0\u10dd\u10d3\u10e3\u10e5\u10e2\u10d8\u10e1 \u10e4\u10d0\u10e1\u10d8",
                            "500.00\u10da"
                        ),
                        CheckoutDetailItemModel(
                            "\u10e4\u10d0\u10e1\u10d3\u10d0\u10d9\u10da\u10d4\u10d1\u10d0",
                            "40.00\u10da"
                        ),
                        CheckoutDetailItemModel(
                            "\u10db\u10d8\u10e2\u10d0\u10dc\u10d8\u10e1 \u10e4\u10d0\u10e1\u10d8",
                            "5.00\u10da"
                        )
                    )
                )
            ),
            info = emptyList(),
            departureItems = emptyList(),
            payload = emptyList(),
            isMockedDataDisplayed = true,
            canPay = false,
            isGooglePay = false,
            fullAmount = "",
            previousAdditionalDataCallParams = null,
            errorStateDestination = null,
            errorMessage = null,
            documentVersion = null,
            timeoutTimeStamp = checkoutParams.timeoutTimestamp,
            timerDuration = null,
        )
    )

    /**
     * The countdown starts before the first load so it runs while details are still loading, and
     * the first load uses the Loading state, not Refreshing.
     */
    init {
        if (uiState.value.timeoutTimeStamp > 0L) {
            initiateTimer()
        }
        loadCheckoutDetails(false)
    }

    /**
     * A null payload does nothing. Success stops the countdown and goes to the payment status
     * screen. Failure records CHECKOUT_DATA, so Retry reloads the details instead of resubmitting;
     * the countdown runs on.
     */
    private fun startCheckout(payload: Map<String, String>?) {
        payload?.let {
            // Setting Loading here makes the OK checks in the Pay and Google Pay handlers ignore
            // further taps while this request runs.
            uiState.update { oldState ->
                oldState.copy(
                    uiState = UiState.Loading
                )
            }
            viewModelScope.launch {
                val result = repository.checkout(
                    uiState.value.paymentId,
                    it
                )
                // On success the state stays Loading, because the screen is left for the payment
                // status screen.
                if (result.isSuccess) {
                    timerJob?.cancel()
                    navigateToCheckoutScreen()
                }
                // Unlike a details load failure, the raw exception message is stored without a
                // report link.
                result.exceptionOrNull()
                    ?.let { return@launch cardPaymentSubmitFailure(it.message.orEmpty()) }

            }
        }
    }

    /**
     * Sends changed additional data to the server and, on success, reloads the details before
     * running sucessCallback; a null payload does nothing. The payload and refreshing flag are
     * saved in previousAdditionalDataCallParams so a Retry after a failure can repeat exactly this
     * call, and refreshing picks Refreshing instead of Loading as the busy state.
     */
    internal fun submitPaymentData(
        payload: Map<String, String>?,
        refreshing: Boolean = false,
        sucessCallback: suspend () -> Unit = {},
    ) {
        payload?.let {
            uiState.update { oldState ->
                oldState.copy(
                    uiState = if (refreshing) UiState.Refreshing else UiState.Loading,
                    previousAdditionalDataCallParams = CheckoutScreenAdditionalDataParams(
                        payload = payload,
                        isRefresh = refreshing
                    )
                )
            }
            viewModelScope.launch {
                // The payment id is read from uiState when the coroutine runs, not from the
                // navigation arguments.
                val result = repository.checkoutAdditionalData(
                    uiState.value.paymentId,
                    payload
                )
                if (result.isSuccess) {
                    // loadCheckoutDetails starts its own coroutine, which is awaited so
                    // sucessCallback runs after the reloaded details reach uiState.
                    loadCheckoutDetails(refreshing)
                    // loadDetailsJob refers to the job that loadCheckoutDetails started one line
                    // earlier, so this join waits for that reload and not for an older one.
                    loadDetailsJob?.join()
                    return@launch sucessCallback()
                }
                // Any failure, with or without a message, ends in the additional data error state,
                // and the callback is not run.
                val error = result.exceptionOrNull()
                return@launch cardPaymentSubmitAdditionalDataFailure(
                    error?.message.orEmpty()
                )
            }
        }
    }

    /**
     * CHECKOUT_ADDITIONAL_DATA makes Retry resend the saved additional data payload instead of
     * reloading the details.
     */
    private fun cardPaymentSubmitAdditionalDataFailure(
        errorMessage: String,
    ) {
        uiState.update { oldState ->
            oldState.copy(
                uiState = UiState.Error(Exception(errorMessage)),
                errorStateDestination = CheckoutScreenErrorDestination.CHECKOUT_ADDITIONAL_DATA,
                errorMessage = errorMessage
            )
        }
    }

    /**
     * Stores the raw message with the CHECKOUT_DATA destination, the same destination a failed
     * details load uses.
     */
    private fun cardPaymentSubmitFailure(errorMessage: String) {
        uiState.update { oldState ->
            oldState.copy(
                uiState = UiState.Error(Exception(errorMessage)),
                errorStateDestination = CheckoutScreenErrorDestination.CHECKOUT_DATA,
                errorMessage = errorMessage
            )
        }
    }

    /**
     * Holds only the latest details load; each call replaces the reference without cancelling the
     * earlier job.
     */
    private var loadDetailsJob: Job? = null

    /**
     * Fetches the checkout details off the main thread and replaces the placeholder or previous
     * content with the mapped response, or stores an error whose Retry reloads the details;
     * refreshing only picks between the Refreshing and Loading busy states.
     */
    private fun loadCheckoutDetails(refreshing: Boolean) {
        uiState.update { state ->
            state.copy(
                uiState = if (refreshing) UiState.Refreshing else UiState.Loading
            )
        }

        loadDetailsJob = viewModelScope.launch {
            // The fetcher runs on the io dispatcher and reads the payment id from the state
            // current at that moment.
            val result = withContext(dispatchers.io) {
                CheckoutDetailsFetcher(this@CheckoutScreenViewModel)()
            }

            // Success writes every content field from the response and clears
            // isMockedDataDisplayed, so the screen no longer treats the content as placeholder.
            if (result.isSuccess) {
                val response = result.getOrThrow()

                // Inputs, products and detail sections come from CheckoutDetailsMapper; the info
                // and departure lists are built here from the response items.
                uiState.update { state ->
                    state.copy(
                        uiState = UiState.OK,
                        inputs = CheckoutDetailsMapper.toInformationSections(response, false),
                        products = CheckoutDetailsMapper.toProductItems(response),
                        details = CheckoutDetailsMapper.toAdditionalDataSections(response),

                        info = response.items
                            .firstOrNull { it is CheckoutDetailsItemModel.CheckoutInfoSectionModel }
                            ?.let { (it as CheckoutDetailsItemModel.CheckoutInfoSectionModel).data }
                            ?.map {
                                // Only the first info section in the response items is used; if
                                // there is none, info becomes an empty list.
                                CheckoutInfoModel(
                                    key = it.id,
                                    value = it.title
                                )
                            }.orEmpty(),
                        departureItems = response.items
                            .firstOrNull { it is CheckoutDetailsItemModel.ZenreVelItemsSectionModel }
                            ?.let { (it as CheckoutDetailsItemModel.ZenreVelItemsSectionModel).data }
                            ?.map {
                                // Like info, departures come from the first ZenreVel section only,
                                // flattening its details times and media url into the item; none
                                // gives an empty list.
                                ZenreVelItemStateModel(
                                    quantity = it.quantity,
                                    id = it.id,
                                    title = it.title,
                                    departuresAt = it.details.departuresAt,
                                    arrivesAt = it.details.arrivesAt,
                                    imageUrl = it.media.url
                                )
                            }.orEmpty(),
                        payload = response.payload,
                        isMockedDataDisplayed = false,
                        canPay = response.canPay,
                        isGooglePay = CheckoutDetailsMapper.hasGooglePay(response),
                        fullAmount = response.fullAmount,
                    )
                }
            }

            // The error message is wrapped with a report link built from the localized error
            // description; an exception with no message leaves errorMessage null.
            result.exceptionOrNull()?.let {
                uiState.update { state ->
                    state.copy(
                        uiState = UiState.Error(it),
                        errorStateDestination = CheckoutScreenErrorDestination.CHECKOUT_DATA,
                        errorMessage = it.message?.let { message ->
                            wrapThrowableMessageWithReportLink(
                                message,
                                CheckoutErrorDescriptionProvider(this@CheckoutScreenViewModel)
                            )
                        }
                    )
                }
            }
        }
    }


    // ------------- self handled timer---------------
    private var timerJob: Job? = null

    /** The job of the screen's effect (the consent popup check), set by CheckoutScreenEffect. */
    internal var checkoutTimerJob: Job? = null

    /**
     * Shows a zero countdown marked dangerous until the first tick, then runs TimerHandler.tick
     * with the tick and timeout callbacks. init calls it when the timeout timestamp is positive,
     * and TimeoutCallback calls it again when time runs out during loading; every call replaces
     * timerJob, which startCheckout cancels on success.
     */
    internal fun initiateTimer() {
        uiState.update { state ->
            state.copy(
                timerDuration = TimerDuration(
                    timeInSeconds = 0,
                    displayValue = "0:00",
                    isDangerous = true
                )
            )
        }

        timerJob = viewModelScope.launch {
            // The timestamp is read from uiState when the coroutine starts, which in this class is
            // always the timeoutTimestamp navigation argument.
            uiState.value.let { state ->
                val ts = state.timeoutTimeStamp
                // The stored timestamp is multiplied by 1000 before it is handed to
                // TimerHandler.tick.
                TimerHandler.tick(
                    ts * 1000,
                    TimerTickCallback(this@CheckoutScreenViewModel),
                    TimeoutCallback(this@CheckoutScreenViewModel)
                )
            }
        }
    }

    // -------------------- additional data start --------------------
    private fun updatePayload(
        key: CheckoutPayLoadType,
        value: String,
        updateUi: () -> Unit,
        openBottomSheet: () -> Unit,
    ) {
        // Whether the change must go to the server is taken from the first input that either has
        // this payload type itself or holds it among its receiver items; if no input matches, the
        // value is only stored locally.
        val needsRefresh = this.uiState.value.inputs
            .flatten()
            .firstOrNull {
                if (it.payLoadType == key)
                    return@firstOrNull true
                it.receiverItems?.find { item ->
                    item.payLoadType == key
                }?.let { return@firstOrNull true }
                false
            }?.needsRefresh ?: false
        // updateUi runs before either path, so its state changes are already in uiState when the
        // payload is rebuilt below.
        updateUi()
        // The server path rebuilds the whole payload map from the current state, with lowercase
        // enum names as keys, null values as empty strings and the changed key set to the new
        // value.
        if (needsRefresh) {
            // The changed value affects the checkout, so the payload is resubmitted
            uiState.value.let { s ->
                val newPayload =
                    s.payload.associate { (payloadKey, payloadValue) ->
                        payloadKey.name.lowercase() to if (payloadKey == key) value else payloadValue ?: ""
                    }.toMutableMap()
                val shippingDateInput = s.getInputModelByType(CheckoutInputType.SHIPPING_DATE_PICKER)
                // Changing ADDRESS_ID blanks the delivery date and price, so they are dropped
                // below. For example, a new address id of 42 sends address_id 42 with no delivery
                // fields, and any other key carries the currently checked date along.
                if (key == CheckoutPayLoadType.ADDRESS_ID) {
                    newPayload["delivery_date"] = ""
                    newPayload["delivery_price"] = ""
                } else {
                    val selectedDate =
                        shippingDateInput?.deliveryDateItems.orEmpty().firstOrNull { it.checked }
                    newPayload["delivery_date"] = selectedDate?.deliveryDate.orEmpty()
                    newPayload["delivery_price"] = selectedDate?.deliveryPrice.orEmpty()
                }
                // Empty values are removed, so blanked or unset fields are left out of the request
                // instead of being sent as empty strings.
                val filteredPayload =
                    newPayload.filterValues { it.isNotEmpty() }
                // openBottomSheet runs only after a successful submit and reload, so it sees the
                // refreshed inputs.
                submitPaymentData(
                    filteredPayload,
                    sucessCallback = { openBottomSheet() }
                )
            }
        } else {
            // The local path edits inputs and payload in place, without a server call or a reload.
            uiState.update { oldState ->
                oldState.copy(
                    inputs = oldState.inputs.map {
                        it.map { inputState ->
                            if (inputState.payLoadType == key)
                                // A direct match takes the value and drops its critical error; its
                                // missing keys are cleared only when the new value is not empty.
                                inputState.copy(
                                    value = value,
                                    missingKeys = if (value.isNotEmpty())
                                        emptyList()
                                    else
                                        inputState.missingKeys,
                                    criticalError = null
                                )
                            else if (!inputState.receiverItems.isNullOrEmpty()) {
                                // Inputs that group receiver items get the value on the matching
                                // item, and their missing keys are reduced to those that no filled
                                // item covers.
                                val receiverItems = inputState.receiverItems?.map { item ->
                                    if (item.payLoadType == key) item.copy(value = value) else item
                                }
                                val filledItems = receiverItems?.filter { item -> !item.value.isNullOrEmpty() }
                                val missingKeys = inputState.missingKeys?.filter { missingKey ->
                                    filledItems?.firstOrNull { item -> item.payLoadType == missingKey } == null
                                }
                                // The input's shown value comes from the receiver items: first
                                // name and last name joined by a space, such as X and Y giving "X
                                // Y", or the email when both names are empty.
                                val firstName = receiverItems
                                    ?.firstOrNull { item -> item.payLoadType == CheckoutPayLoadType.FIRST_NAME }
                                    ?.value
                                val lastName = receiverItems
                                    ?.firstOrNull { item -> item.payLoadType == CheckoutPayLoadType.LAST_NAME }
                                    ?.value
                                val email = receiverItems
                                    ?.firstOrNull { item -> item.payLoadType == CheckoutPayLoadType.EMAIL }
                                    ?.value
                                var displayValue = if (!firstName.isNullOrEmpty()) "$firstName" else ""
                                if (!lastName.isNullOrEmpty()) {
                                    displayValue = "$displayValue $lastName"
                                }
                                // Changing a receiver item also clears the group's critical error
                                // and enforced error flag.
                                inputState.copy(
                                    value = if (displayValue.isEmpty()) displayValue + email.orEmpty() else displayValue,
                                    missingKeys = missingKeys,
                                    criticalError = null,
                                    errorEnforced = false,
                                    receiverItems = receiverItems
                                )
                            } else
                                inputState
                        }
                    },
                    payload = oldState.payload.map {
                        // Only an entry already present in the payload list is changed; a key that
                        // is not in the list is not added.
                        it.copy(it.key, if (it.key == key) value else it.value)
                    }
                )
            }
            // Here the bottom sheet opens right away, because no reload has to finish first.
            openBottomSheet()
        }
    }
    // --------------------additional data end ---------------------------


    // ------------------ actions handling ---------------------

    private fun openInputPicker(type: CheckoutInputType) {
        // Builds the route for the chosen picker and navigates to it, with the checkout route
        // pattern as popUpToRoute; the receiver and date pickers return without navigating when
        // they have no data.
        val route = when (type) {
            CheckoutInputType.CARD_PICKER -> {
                // The picker gets the current card id and payment type, and its third argument is
                // false only for MYSTERY_BOX checkouts.
                paymentOptionPickerRoute(
                    uiState.value.getPayLoadValueByType(CheckoutPayLoadType.CARD_ID),
                    uiState.value.getPayLoadValueByType(CheckoutPayLoadType.PAYMENT_TYPE),
                    checkoutParams.cardProcessingType != CardProcessingType.MYSTERY_BOX
                )
            }

            // Receiver info is passed as a URL-encoded Gson JSON array of the input's receiver
            // items; a missing receiver input opens nothing.
            CheckoutInputType.RECEIVER_INFO_PICKER -> {
                val model =
                    uiState.value.getInputModelByType(type)
                        ?: return
                val inputs = JsonProvider.gson.toJson(ArrayList(model.toReceiverInputItems()))
                "ReceiverInfoBottomSheet?inputs=" + inputs.encodeUrlArgument()
            }

            // The CHECKOUT launch point is passed to the address picker, and the address handlers
            // in onAction accept results only when it comes back unchanged.
            CheckoutInputType.SHIPPING_ADDRESS_PICKER -> {
                val selectedAddressId = uiState.value.getPayLoadValueByType(CheckoutPayLoadType.ADDRESS_ID)
                val launchPoint = JsonProvider.gson.toJson(AddressesLaunchPointType.CHECKOUT)
                "AddressesPickerScreen?launchPoint=${launchPoint.encodeUrlArgument()},selectedAddressId=${selectedAddressId.encodeUrlArgument()}"
            }

            CheckoutInputType.SHIPPING_DATE_PICKER -> {
                val deliveryDateItems =
                    uiState.value.getInputModelByType(CheckoutInputType.SHIPPING_DATE_PICKER)
                        ?.deliveryDateItems
                        ?.map { data ->
                            DeliveryDatePickerItemModel(
                                title = data.title,
                                description = data.description,
                                isSelected = data.checked
                            )
                        }
                // With no date options on the input the picker is not opened at all.
                if (deliveryDateItems.isNullOrEmpty())
                    return
                val title = appContext.getString(R.string.delivery_date_picker_title)
                val subtitle = appContext.getString(R.string.delivery_date_picker_subtitle)
                // Only title, description and selection go to the picker, so a submitted date is
                // matched back to its delivery fields by title and description in onAction.
                val items = ArrayList(deliveryDateItems)
                "DeliveryDatePicker?title=${title.encodeUrlArgument()},subtitle=${subtitle.encodeUrlArgument()}," +
                    "deliveryDateItems=${JsonProvider.gson.toJson(items).encodeUrlArgument()}"
            }
        }
        actionDispatcher.dispatch(
            NavigateAction(
                destination = route,
                popUpToRoute = "CheckoutScreen?title={title},paymentId={paymentId},cardProcessingType={cardProcessingType},isTemplatable={isTemplatable},requestId={requestId},timeoutTimestamp={timeoutTimestamp},analyticsScreenName={analyticsScreenName}"
            )
        )
    }

    /**
     * Opens the payment status screen for this payment; the last route argument is false for CART,
     * QUEUE_RESERVATION, TICKET and RAILWAY and otherwise the opposite of isTemplatable, so a
     * templatable payment of another type also gets false.
     */
    private fun navigateToCheckoutScreen() {
        val route = PaymentStatusScreenRoute.buildRoute(
            checkoutParams.paymentId,
            checkoutParams.cardProcessingType,
            checkoutParams.requestId,
            when (checkoutParams.cardProcessingType) {
                CardProcessingType.CART,
                CardProcessingType.QUEUE_RESERVATION,
                CardProcessingType.TICKET,
                CardProcessingType.RAILWAY -> false

                else -> !checkoutParams.isTemplatable
            },
        )
        // inclusive removes the checkout screen itself as well, so going back from the status
        // screen does not return to checkout. Both a successful checkout and
        // PaymentResultAction.Completed come here.
        actionDispatcher.dispatch(
            NavigateAction(
                destination = route,
                popUpToRoute = "CheckoutScreen?title={title},paymentId={paymentId},cardProcessingType={cardProcessingType},isTemplatable={isTemplatable},requestId={requestId},timeoutTimestamp={timeoutTimestamp},analyticsScreenName={analyticsScreenName}",
                inclusive = true
            )
        )
    }

    /**
     * Returning null marks an action as handled here; unmatched actions, status actions of other
     * card processing types and address results from other launch points are returned unchanged.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            /*** Click listeners */
            is CheckoutInputEvent.InputClicked -> openInputPicker(action.type)
            is CheckoutInputEvent.Pay -> {
                // The click is tracked even when the state check below then ignores it.
                analytics.analyticsReporter.trackEvent(
                    eventName = "checkout: click purchase",
                    properties = null
                )
                // Paying is allowed only in the OK state, so taps during Loading, Refreshing or
                // Error do nothing; the null token marks a plain card payment.
                if (uiState.value.uiState == UiState.OK)
                    uiState.value.let {
                        it.preparePayload(null) { payload -> startCheckout(payload) }
                    }
            }

            is GPayAction.CheckOut -> {
                // Google Pay uses the same OK check and payload preparation, adding the token it
                // carries.
                if (uiState.value.uiState == UiState.OK)
                    uiState.value.let {
                        it.preparePayload(action.token) { payload -> startCheckout(payload) }
                    }
            }

            is CheckoutInputEvent.Refresh -> refreshCheckout()

            is CheckoutInputEvent.Retry -> {
                // The error destination picks the repeat: a failed additional data call is resent
                // with its saved payload and refreshing flag, and any other error reloads the
                // details.
                if (uiState.value.errorStateDestination == CheckoutScreenErrorDestination.CHECKOUT_ADDITIONAL_DATA) {
                    submitPaymentData(
                        payload = uiState.value
                            .previousAdditionalDataCallParams
                            ?.payload,
                        refreshing = uiState.value
                            .previousAdditionalDataCallParams
                            ?.isRefresh ?: false
                    )
                } else {
                    refreshCheckout()
                }
            }

            // input result callbacks
            is PaymentEvent.PaymentOptionSubmitted -> {
                // Builds the payload from the current state, sets payment_type, and sets card_id
                // or, for either Google Pay type, removes it. For example, a card option with id 7
                // sends payment_type and card_id 7, while Google Pay sends no card_id. The checked
                // delivery date and price are added when one is selected, and the result goes to
                // submitPaymentData without filtering out empty values.
                val paymentType = action.paymentOptionType
                analytics.analyticsReporter.trackEvent(
                    eventName = "checkout: click choose payment",
                    properties = mapOf(
                        "payment_type" to paymentType
                    )
                )
                uiState.value.let {
                    val cardId = action.paymentOptionId
                    val payload = it
                        .payload
                        .associate { item -> item.key.name.lowercase() to (item.value ?: "") }
                        .toMutableMap()
                    payload["payment_type"] = paymentType
                    if (paymentType == PaymentOptionType.NATIVE_GOOGLE_PAY.identifier ||
                        paymentType == PaymentOptionType.OLD_GOOGLE_PAY.identifier
                    )
                        payload.remove("card_id")
                    else
                        payload["card_id"] = cardId
                    it.getSelectedShippingDate()?.let { shippingModel ->
                        payload["delivery_date"] = shippingModel.deliveryDate
                        payload["delivery_price"] = shippingModel.deliveryPrice
                    }
                    submitPaymentData(payload)
                }
            }

            is PaymentStatusAction -> {
                // Only status results for adding a card during checkout are handled: success or
                // retry reopens the payment option picker with its third argument true, and the
                // other results of that type are consumed without any change.
                if (action.type == CardProcessingType.ADD_CARD_FOR_CHECKOUT) {
                    if (action is PaymentStatusAction.Success ||
                        action is PaymentStatusAction.Retry
                    ) {
                        val cardId = uiState.value
                            .getPayLoadValueByType(CheckoutPayLoadType.CARD_ID)
                        val paymentType = uiState.value
                            .getPayLoadValueByType(CheckoutPayLoadType.PAYMENT_TYPE)
                        val route = paymentOptionPickerRoute(cardId, paymentType, true)
                        actionDispatcher.dispatch(
                            NavigateAction(
                                destination = route,
                                popUpToRoute = "CheckoutScreen?title={title},paymentId={paymentId},cardProcessingType={cardProcessingType},isTemplatable={isTemplatable},requestId={requestId},timeoutTimestamp={timeoutTimestamp},analyticsScreenName={analyticsScreenName}",
                                inclusive = false
                            )
                        )
                    }
                } else {
                    return action
                }
            }

            is DeliveryDateAction.DeliveryDateSubmitted -> {
                // The date picker is popped before the choice is matched; if no option matches by
                // title and description, nothing is submitted.
                actionDispatcher.dispatch(PopBackStackAction)
                val state = uiState.value
                val selectedDate = action.selectedDeliveryDateItem
                state.getInputModelByType(CheckoutInputType.SHIPPING_DATE_PICKER)
                    ?.deliveryDateItems
                    ?.firstOrNull {
                        it.title == selectedDate.title && it.description == selectedDate.description
                    }
                    ?.let { dateModel ->
                        val payload = state.payload
                            .associate { item -> item.key.name.lowercase() to (item.value ?: "") }
                            .toMutableMap()
                        payload["delivery_date"] = dateModel.deliveryDate
                        payload["delivery_price"] = dateModel.deliveryPrice
                        // The chosen date and price replace any earlier ones in the rebuilt
                        // payload, and empty values are dropped before submitting.
                        submitPaymentData(payload.filterValues { it.isNotEmpty() })
                    }
            }

            is AddressSelectedAction.AddressSelected -> {
                // The event is tracked before the launch point check, so address selections from
                // elsewhere are counted too.
                analytics.analyticsReporter.trackEvent(
                    eventName = "checkout: click choose shipping",
                    properties = null
                )
                if (action.launchPoint != AddressesLaunchPointType.CHECKOUT)
                    return action
                // The address goes through updatePayload, whose updateUi first unchecks every date
                // option and clears the shown date, because the options belong to the old address.
                updatePayload(
                    CheckoutPayLoadType.ADDRESS_ID,
                    action.address.id,
                    updateUi = {
                        // A new address invalidates the selected delivery date
                        uiState.update { state ->
                            state.copy(
                                inputs = state.inputs.map {
                                    it.map { inputState ->
                                        if (inputState.type == CheckoutInputType.SHIPPING_DATE_PICKER)
                                            inputState.copy(
                                                value = null,
                                                deliveryDateItems = inputState.deliveryDateItems?.map { item ->
                                                    item.copy(checked = false)
                                                }
                                            )
                                        else
                                            inputState
                                    }
                                }
                            )
                        }
                    },
                    openBottomSheet = {}
                )
            }

            is AddressFormAction.AddShippingClicked -> {
                // Like address selection, the click is tracked before the launch point check.
                analytics.analyticsReporter.trackEvent(
                    eventName = "checkout: click add shipping",
                    properties = null
                )
                if (action.launchPoint != AddressesLaunchPointType.CHECKOUT)
                    return action
                // The app first returns to the checkout screen, then opens the address picker
                // again after a 100 ms delay.
                actionDispatcher.dispatch(
                    ActionNavigateBackTo(
                        route = "CheckoutScreen?title={title},paymentId={paymentId},cardProcessingType={cardProcessingType},isTemplatable={isTemplatable},requestId={requestId},timeoutTimestamp={timeoutTimestamp},analyticsScreenName={analyticsScreenName}"
                    )
                )
                viewModelScope.launch {
                    delay(100L)
                    openInputPicker(CheckoutInputType.SHIPPING_ADDRESS_PICKER)
                }
            }

            is ReceiverInputAction.ReceiverInputApplied -> {
                // The result key must equal a CheckoutPayLoadType name exactly; an unknown key
                // consumes the action and nothing changes.
                val key = CheckoutPayLoadType.entries.firstOrNull { it.name == action.key }
                    ?: return null
                // The receiver input sheet is popped before the value is applied.
                actionDispatcher.dispatch(PopBackStackAction)
                // The receiver UI is put into its Loading state, and after the update it gets the
                // recomputed receiver items from the checkout state.
                updatePayload(
                    key,
                    action.value,
                    updateUi = {
                        actionDispatcher.dispatch(ReceiverInputAction.UpdateUIState(UiState.Loading))
                    },
                    openBottomSheet = {
                        uiState.value.getInputModelByType(CheckoutInputType.RECEIVER_INFO_PICKER)?.let {
                            actionDispatcher.dispatch(
                                ReceiverInputAction.UpdateValues(it.toReceiverInputItems())
                            )
                        }
                    }
                )
            }

            is CheckoutInputEvent.InputErrorClicked -> {
                // The dialog is informational only when the input has neither an enforced error
                // nor a critical error; a missing input also gets the informational type.
                val model = uiState.value.getInputModelByType(action.type)
                val dialogType = if (model?.errorEnforced != true && model?.criticalError == null)
                    InfoDialogType.INFO_PRIMARY
                else
                    InfoDialogType.ERROR
                // A critical error is shown as it is; otherwise the message is built from the
                // input's missing keys.
                val message = model?.criticalError ?: run {
                    val input = uiState.value.inputs
                        .flatten()
                        .firstOrNull { it.type == action.type }
                    val fillIn = appContext.getString(R.string.fill_in)
                    // With no missing key list the message is the localized fill-in text followed
                    // by the input title.
                    if (input?.missingKeys == null) {
                        "$fillIn ${input?.title}"
                    } else {
                        // Missing keys without a description are dropped, and the rest are joined
                        // with "/", so two described keys give "desc1/desc2"; if none remain, the
                        // fill-in text and title are used again.
                        val descriptions = input.missingKeys
                            ?.map { missingKey ->
                                input.missingKeysDescriptions?.getOrDefault(missingKey, "")
                            }
                            ?.filter { !it.isNullOrEmpty() }
                        if (descriptions.isNullOrEmpty())
                            "$fillIn ${input.title}"
                        else
                            descriptions.joinToString("/")
                    }
                }
                actionDispatcher.dispatch(
                    NavigateAction(
                        destination = infoDialogScreenRoute(
                            type = dialogType,
                            description = message,
                        )
                    )
                )
            }

            is PaymentResultAction.Completed -> navigateToCheckoutScreen()

            is ConsentRespondAction -> {
                // The consent response is sent in a coroutine, so the action is reported handled
                // before submission finishes.
                viewModelScope.launch {
                    consentManager.submitConsentResult(action)
                }
            }

            else -> return action
        }
        // Every branch that does not return earlier marks the action as handled.
        return null
    }

    /**
     * Marks the content as placeholder again, disables paying and clears the total amount before
     * reloading in the Refreshing state; both Refresh and a Retry after a failed details load come
     * here.
     */
    private fun refreshCheckout() {
        uiState.update { oldState ->
            oldState.copy(
                uiState = UiState.Refreshing,
                isMockedDataDisplayed = true,
                canPay = false,
                fullAmount = ""
            )
        }
        loadCheckoutDetails(refreshing = true)
    }


}

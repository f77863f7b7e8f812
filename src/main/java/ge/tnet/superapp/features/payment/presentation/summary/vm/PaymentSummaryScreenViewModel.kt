/*
 * Drives a payment summary screen: it reads its arguments from the saved state, keeps the whole
 * screen in one MutableStateFlow, and turns checkout actions into repository calls launched on the
 * io dispatcher. Repository results are copied into the state with update. After a load or a
 * delivery or address change, the validator gets the same flow with a null event. The companion
 * helpers set Loading first, then either store the result and set OK, or set an Error through
 * showError. Choosing payment options opens the card picker with the PAYMENT launch point, a card
 * picked from there leads to confirmPayment, and a successful pay opens the status screen.
 */
package ge.tnet.superapp.features.payment.presentation.summary.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import checkout.actions.CheckoutAction
import dispatchers.AddressDispatchers as CoroutineDispatchers
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsType
import ge.tnet.superapp.features.payment.models.payment.choose.option.response.PaymentChooseOptionsResponse
import ge.tnet.superapp.features.payment.models.payment.pay.response.PayResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.payment.state.PaymentSummaryScreenState
import payment.repository.PaymentRepository
import app.navigation.args.GalviZaPickerDefaults
import app.navigation.args.GalviZaPickerRoutes
import app.navigation.args.PaymentStatusScreenRoute
import app.navigation.actions2.AddressSelectedAction
import app.navigation.actions2.BankingCardSelectedAction
import app.payment.summary.PaymentSummaryOptionsPayload
import app.payment.summary.PaymentSummaryScreenArgs
import validation.DetailsValidator
import payment.summary.coroutines.confirmPayment
import payment.summary.coroutines.initPaymentSummary
import payment.summary.coroutines.requestAdditionalData
import payment.summary.coroutines.requestPayment

/**
 * Construction throws NullPointerException when the saved state has no images list or no payload,
 * while missing string arguments fall back to empty strings after URL decoding.
 */
class PaymentSummaryScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val paymentRepository: PaymentRepository,
    private val dispatchers: CoroutineDispatchers,
    private val stateReducer: DetailsValidator
) : SuperViewModel(actionDispatcher) {

    // Screen arguments read from the navigation saved state
    private val arguments = PaymentSummaryScreenArgs(
        savedStateHandle.get<String>("title")?.let { it.decodeUrlArgument() } ?: "",
        savedStateHandle.get<String>("productFilterCategory")?.let { it.decodeUrlArgument() } ?: "",
        savedStateHandle.get<ArrayList<ImageModel>>("images")
            ?: throw NullPointerException("parcel value not found"),
        savedStateHandle.get<String>("productId")?.let { it.decodeUrlArgument() } ?: "",
        savedStateHandle.get<String>("paymentId")?.let { it.decodeUrlArgument() } ?: "",
        savedStateHandle.get<PaymentSummaryOptionsPayload>("payload")
            ?: throw NullPointerException("parcel value not found")
    )

    /**
     * Starts in UiState.OK with the payment id and filter category from the arguments and every
     * list empty; checkoutDetails later sets the title, images, prices and address.
     */
    val state: MutableStateFlow<PaymentSummaryScreenState> = MutableStateFlow(
        PaymentSummaryScreenState(
            UiState.OK,
            "",
            arguments.paymentId,
            arguments.productFilterCategory,
            emptyList(),
            emptyList(),
            emptyList(),
            "",
            "",
            false,
            null,
            "",
            "",
            "",
            null
        )
    )

    init {
        // Every later state change goes through state.update, which reapplies its lambda on
        // contention, so coroutines running at the same time do not overwrite each other's copied
        // fields.
        viewModelScope.launch(dispatchers.io) {
            // Shows Loading, then loads with false so the first load only fills the screen.
            initPaymentSummary()
        }
    }

    /**
     * Returns null for each action it handles and hands back the unchanged event for any other
     * type, including a card selection whose launch point is not PAYMENT.
     */
    override fun onAction(event: Action): Action? = when (event) {
        is CheckoutAction.PayAction -> {
            viewModelScope.launch(dispatchers.io) {
                requestPayment()
            }
            null
        }

        is CheckoutAction.UserInfoInputChanged -> {
            // The validator gets the raw input event together with the mutable flow, so it can
            // write into the state itself.
            stateReducer.validateDetails(event, state)
            null
        }

        is CheckoutAction.SelectDeliveryOption -> {
            // The option is stored before validating and launching, so the validator and the
            // launched coroutine both read the new selection from the state.
            state.update {
                it.copy(
                    selectedDeliveryOption = event.deliveryOption
                )
            }

            // A null event asks the validator to re-check the current state with no new field
            // input.
            stateReducer.validateDetails(null, state)

            viewModelScope.launch(dispatchers.io) {
                requestAdditionalData()
            }

            null
        }

        is AddressSelectedAction.AddressSelected -> {
            val address = event.address

            // Text and id are written in one update, so the shown address and the addressId later
            // sent by updateDeliveryOptions and choosePaymentOptions stay paired.
            state.update {
                it.copy(
                    address = address.address,
                    addressId = address.id
                )
            }
            stateReducer.validateDetails(null, state)

            viewModelScope.launch(dispatchers.io) {
                requestAdditionalData()
            }

            null
        }

        is BankingCardSelectedAction.BankingCardSelected -> {
            when (event.launchPoint) {
                GalviZaLaunchPointType.PAYMENT -> {
                    // pay sends state.value.bankingCardId, so the id is stored before the
                    // coroutine is launched.
                    state.update { it.copy(bankingCardId = event.bankingCardId) }

                    viewModelScope.launch(dispatchers.io) {
                        confirmPayment()
                    }

                    null
                }

                else -> event
            }
        }

        else -> event
    }

    fun showError(error: Throwable) {
        // Only the UiState field changes; loaded details and user input stay in the state.
        state.update { it.copy(state = UiState.Error(error)) }
    }

    fun showLoading() {
        state.update { it.copy(state = UiState.Loading) }
    }

    /**
     * Loads checkout details for the current payment id and splits the returned items among the
     * screen fields; it does not set Loading itself.
     */
    suspend fun checkoutDetails(updateQuickBuyDetails: Boolean) {

        paymentRepository.getCheckoutDetails(
            paymentId = state.value.paymentId
        ).onSuccess { details ->
            val userInfo: List<DetailStateModel> = details.items.filter {
                // Example: items of types DETAILS, DELIVERY_OPTIONS and PAYMENT_DETAILS put the
                // first in userDetails and the other two in userAdditionalDetails; an item of any
                // other type lands in neither list.
                it.type == DetailsType.DETAILS
            }

            val deliveryOptions: List<DetailStateModel> = details.items.filter {
                it.type == DetailsType.DELIVERY_OPTIONS || it.type == DetailsType.PAYMENT_DETAILS
            }
            val totalAmount: String = details.fullAmount

            // With no PAYMENT_DETAILS item the product price equals the full amount.
            val productPrice: String =
                details.items.firstOrNull { it.type == DetailsType.PAYMENT_DETAILS }?.value
                    ?: details.fullAmount

            // Both searches use the same predicate, so address text and addressId come from the
            // same item; with no item carrying an addressId both become empty strings.
            val address: String =
                details.items.firstOrNull { it.addressId != null }?.value ?: ""

            val addressId: String =
                details.items.firstOrNull { it.addressId != null }?.addressId ?: ""

            state.update {
                it.copy(
                    state = UiState.OK,
                    title = arguments.title,
                    userDetails = userInfo,
                    userAdditionalDetails = deliveryOptions,
                    images = arguments.images,
                    productPrice = productPrice,
                    totalAmount = totalAmount,
                    address = address,
                    addressId = addressId
                )
            }
            stateReducer.validateDetails(null, state)

            // Continue straight to the payment options when requested
            if (updateQuickBuyDetails) {
                // With the flag set, a successful load goes straight on to requestPayment; on
                // failure nothing is launched and only the error is shown.
                viewModelScope.launch(dispatchers.io) {
                    requestPayment()
                }
            }
        }.onFailure { error ->
            showError(error)
        }
    }


    /**
     * These helpers take the view model explicitly and reach its private repository, dispatcher
     * and validator through it; the commands in payment.summary.coroutines call them.
     */
    companion object {
        internal suspend fun updateDeliveryOptions(paymentSummaryScreenViewModel: PaymentSummaryScreenViewModel) {
            // Loading is shown before the request and replaced by OK or Error when it finishes.
            paymentSummaryScreenViewModel.showLoading()

            // Date and title come from the selected option; with no selection both are sent as
            // null.
            paymentSummaryScreenViewModel.paymentRepository.updateDeliveryOptions(
                paymentId = paymentSummaryScreenViewModel.state.value.paymentId,
                deliveryLocationId = paymentSummaryScreenViewModel.state.value.addressId,
                deliveryDate = paymentSummaryScreenViewModel.state.value.selectedDeliveryOption?.deliveryDate,
                deliveryDateTitle = paymentSummaryScreenViewModel.state.value.selectedDeliveryOption?.deliveryPrice,
            ).onSuccess { response ->
                val fields: List<DetailStateModel> =
                    response.items.filter { it.type == DetailsType.DELIVERY_OPTIONS || it.type == DetailsType.PAYMENT_DETAILS }

                // The server's checked flag decides the selection: the first DELIVERY_OPTIONS item
                // with checked true wins, and if none is checked the stored selection becomes
                // null.
                val selectedDeliveryOption: DetailStateModel? =
                    response.items.filter { it.type == DetailsType.DELIVERY_OPTIONS }
                        .firstOrNull { it.deliveryOptions?.checked == true }

                // totalAmount takes the new full amount, while productPrice keeps the value set by
                // checkoutDetails.
                paymentSummaryScreenViewModel.state.update {
                    it.copy(
                        state = UiState.OK,
                        userAdditionalDetails = fields,
                        totalAmount = response.fullAmount,
                        selectedDeliveryOption = selectedDeliveryOption?.deliveryOptions
                    )
                }

                paymentSummaryScreenViewModel.stateReducer.validateDetails(
                    null,
                    paymentSummaryScreenViewModel.state
                )
            }.onFailure { error ->
                paymentSummaryScreenViewModel.showError(error)
            }
        }

        internal suspend fun choosePaymentOptions(paymentSummaryScreenViewModel: PaymentSummaryScreenViewModel) {
            paymentSummaryScreenViewModel.showLoading()

            // Both lists are read once before the request, so changes to the state while it runs
            // are not sent.
            val userInfo: List<DetailStateModel> =
                paymentSummaryScreenViewModel.state.value.userDetails
            val deliveryInfo: List<DetailStateModel> =
                paymentSummaryScreenViewModel.state.value.userAdditionalDetails

            val result: Result<PaymentChooseOptionsResponse> =
                paymentSummaryScreenViewModel.paymentRepository.choosePaymentOptions(
                    userInfo = userInfo,
                    deliveryInfo = deliveryInfo,
                    paymentId = paymentSummaryScreenViewModel.state.value.paymentId,
                    addressId = paymentSummaryScreenViewModel.state.value.addressId
                )

            result.onSuccess {
                paymentSummaryScreenViewModel.state.update { it.copy(state = UiState.OK) }

                // The picker opens with launch point PAYMENT, the only launch point onAction
                // handles for BankingCardSelected, so a card chosen there reaches the branch that
                // calls confirmPayment.
                paymentSummaryScreenViewModel.actionDispatcher.dispatch(
                    NavigateAction(
                        destination = with(GalviZaPickerRoutes) { GalviZaPickerDefaults.galviZaPickerRoute(
                            launchPoint = GalviZaLaunchPointType.PAYMENT
                        ) }
                    )
                )
            }
            // onSuccess and onFailure are called separately on the same Result, and exactly one of
            // them runs its block.
            result.onFailure { error ->
                paymentSummaryScreenViewModel.showError(error)
            }
        }

        internal suspend fun pay(paymentSummaryScreenViewModel: PaymentSummaryScreenViewModel) {
            paymentSummaryScreenViewModel.showLoading()

            // bankingCardId is whatever the last PAYMENT card selection stored, or the value the
            // state was created with if none arrived.
            val result: Result<PayResponse> =
                paymentSummaryScreenViewModel.paymentRepository.pay(paymentSummaryScreenViewModel.state.value.paymentId, paymentSummaryScreenViewModel.state.value.bankingCardId)

            result.onSuccess {
                paymentSummaryScreenViewModel.state.update { it.copy(state = UiState.OK) }

                // The status route gets the same payment id and the PAYMENT card processing type.
                paymentSummaryScreenViewModel.actionDispatcher.dispatch(
                    NavigateAction(
                        destination = PaymentStatusScreenRoute.buildRoute(paymentSummaryScreenViewModel.state.value.paymentId, CardProcessingType.PAYMENT)
                    )
                )
            }

            result.onFailure { error ->
                paymentSummaryScreenViewModel.showError(error)
            }
        }
    }
}

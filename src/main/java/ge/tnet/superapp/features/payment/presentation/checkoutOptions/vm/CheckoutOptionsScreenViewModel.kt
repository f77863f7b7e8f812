/*
 * Drives the checkout options screen by reading navigation arguments, keeping the screen state in
 * one MutableStateFlow and reacting to payment events passed to onAction. A data refresh is
 * requested on creation. Quantity taps rewrite option quantities and recompute the total inside
 * the state update. A checkout tap sets Loading and launches chooseOptionsCoroutine.
 * updateChooseOptions sends the chosen options to the repository and, on success, stores the
 * returned payment id and navigates to the checkout route built from it.
 */
package ge.tnet.superapp.features.payment.presentation.checkoutOptions.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import analytics2.AnalyticsHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.args.CheckoutScreenRoute
import dispatchers.AddressDispatchers
import app.checkoutoptions.vm.chooseOptionsCoroutine
import app.checkoutoptions.vm.getDataCoroutine
import ge.tnet.superapp.features.payment.models.payment.choose.option.PaymentChooseOptionsModel
import app.state.ChangeDirection
import app.payment.model2.PaymentEvent
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutNextActionTypes
import ge.tnet.superapp.features.payment.presentation.checkoutOptions.model.CheckoutOptionsSumModel
import app.checkout.options.CheckoutOptionsScreenArgs
import payment.repository.PaymentRepository
import app.checkout.state.CheckoutOptionsScreenState
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckoutOptionsScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    internal val repository: PaymentRepository,
    internal val dispatcherProvider: AddressDispatchers,
    private val logger: AnalyticsHolder,
) : SuperViewModel(actionDispatcher) {
    /**
     * String arguments are URL-decoded and fall back to an empty string when absent.
     * cardProcessingType is required, and its absence throws as soon as the view model is built.
     */
    internal val navArgs =
        CheckoutOptionsScreenArgs(
            savedStateHandle.get<String>("paymentId")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<String>("productId")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<String>("title")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<String>("productFilterCategory")?.let { it.decodeUrlArgument() } ?: "",
            savedStateHandle.get<CardProcessingType>("cardProcessingType")
                ?: throw NullPointerException("parcel value not found"),
            savedStateHandle.get<String>("analyticsScreenName")?.let { it.decodeUrlArgument() } ?: "",
        )

    /**
     * Starts in Loading with no items and a zero, non-proceeding sum; productIds holds only the
     * single navigation product id.
     */
    val state =
        MutableStateFlow(
            CheckoutOptionsScreenState(
                state = UiState.Loading,
                paymentId = navArgs.paymentId,
                productIds = listOf(navArgs.productId),
                title = navArgs.title,
                productFilterCategory = navArgs.productFilterCategory,
                items = emptyList(),
                checkoutOptionsSumModel = CheckoutOptionsSumModel(),
                nextAction = CheckoutNextActionTypes.DETAILS,
                cardProcessingType = navArgs.cardProcessingType,
            ),
        )

    init {
        // RefreshData is sent through the dispatcher; when it reaches onAction here, it launches
        // getDataCoroutine.
        actionDispatcher.dispatch(PaymentEvent.RefreshData)
    }

    /**
     * Sends the paymentId currently held in state, which may already have been replaced by an
     * earlier success.
     */
    internal suspend fun updateChooseOptions(items: List<PaymentChooseOptionsModel>) {
        val result =
            repository.chooseOptions(
                state.value.paymentId,
                items,
            )

        // The response's payment id replaces the old one before the route is built, because the
        // route reads state.value.paymentId. Swapping these steps would navigate with the previous
        // id.
        result.onSuccess { body ->
            state.update { old -> old.copy(paymentId = body.payment_id) }
            state.update { old -> old.copy(state = UiState.OK) }

            val action =
                NavigateAction(
                    CheckoutScreenRoute.buildRoute(
                        navArgs.productFilterCategory,
                        state.value.paymentId,
                        navArgs.cardProcessingType,
                    ),
                )

            actionDispatcher.dispatch(action)
        }

        // A failure only moves the screen to an error state holding the exception; no navigation
        // happens.
        result.onFailure { exc ->
            state.update { old -> old.copy(state = UiState.Error(exc)) }
        }
    }

    /**
     * Returning null marks the event as handled here; any other action is returned unchanged so it
     * can be handled elsewhere.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is PaymentEvent.CheckoutClicked -> {
                logger.analyticsReporter.trackEvent("checkout: initiate checkout", null)
                state.update { old -> old.copy(state = UiState.Loading) }
                viewModelScope.launch(dispatcherProvider.dispatcher) {
                    chooseOptionsCoroutine()
                }

                return null
            }

            is PaymentEvent.ProductQuantityOnClick -> {
                with(action) {
                    // sum and the warning are declared inside the update lambda, so if update
                    // reruns it after a concurrent change, each run starts from zero.
                    state.update { old ->
                        var containsAtLeastOneWarning: String? = null

                        var sum = BigDecimal.ZERO
                        val items = old.items
                            .map { cell ->
                                val opts =
                                    cell.checkout_options.map {
                                        // Every option whose id matches, in any cell, is changed;
                                        // all other options are kept as they are.
                                        if (it.id == optionId) {
                                            it.copy(
                                                // INCREASE adds one to the quantity, DECREASE takes one away
                                                current = when (type) {
                                                    ChangeDirection.INCREASE -> it.current + 1
                                                    ChangeDirection.DECREASE -> it.current - 1
                                                },
                                            )
                                        } else {
                                            it
                                        }
                                    }
                                // Each option adds current times price. For example, 2 at 3.5 plus
                                // 1 at 10 gives 7.0 + 10 = 17.0.
                                var withinItemSum = BigDecimal.valueOf(0)

                                opts.forEach { opt ->
                                    val current = BigDecimal.valueOf(opt.current.toLong())
                                    // price passes through its string form, so the BigDecimal
                                    // keeps the digits it prints as.
                                    val optSum = current.multiply(BigDecimal(opt.price.toString()))

                                    withinItemSum = withinItemSum.add(optSum)
                                }

                                sum =
                                    sum.add(withinItemSum)

                                cell.copy(
                                    checkout_options = opts,
                                )
                            }

                        // Only the first non-null cell warning is kept, and with none the stored
                        // warning is cleared to null.
                        val firstWarning =
                            items.firstNotNullOfOrNull { cell -> cell.warning }
                        if (firstWarning != null) containsAtLeastOneWarning = firstWarning

                        // canProceed is true only for a positive total, so quantities that are all
                        // zero give sum 0 and block checkout.
                        old.copy(
                            items = items,
                            checkoutOptionsSumModel =
                                old.checkoutOptionsSumModel.copy(
                                    warning = containsAtLeastOneWarning,
                                    sum = sum,
                                    canProceed = sum > BigDecimal.ZERO,
                                ),
                        )
                    }
                }
                return null
            }

            is PaymentEvent.RefreshData -> {
                // Launched on viewModelScope's own dispatcher, unlike checkout, which uses the
                // injected one.
                viewModelScope.launch { getDataCoroutine() }
                return null
            }

            else -> {}
        }
        return action
    }
}

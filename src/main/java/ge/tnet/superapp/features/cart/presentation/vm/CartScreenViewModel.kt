/*
 * Drives the cart screen: it holds the screen state in a StateFlow and turns cart events into
 * coroutine jobs in viewModelScope. Creating it reports the cart screen to analytics and
 * dispatches a load event. onAction consumes every named cart event. While currentJob is null, it
 * applies withItemsFlag(false) to the state, launches the continuation that matches the event,
 * stores that job and attaches ResetLoadingOnCancel to its completion. The snack bar helpers
 * choose the text and icon from the alert type and dispatch them as an effect.
 */
package ge.tnet.superapp.features.cart.presentation.vm

import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers
import app.cart.events.CartEvent
import app.cart.vm.DeleteCartItemContinuation
import app.cart.vm.DeleteMultipleItemsContinuation
import app.cart.vm.InitiatePurchaseContinuation
import app.cart.vm.LoadCartContinuation
import app.cart.vm.OpenDeleteMultipleItemsContinuation
import app.cart.vm.ResetLoadingOnCancel
import app.cart.vm.ToggleAllItemsContinuation
import app.cart.vm.toggleCartItemSelectionContinuation
import app.cart.vm.updateProductQuantityContinuation
import strings.StringProvider
import auth.token.TokenHolder
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import carvin.analytics.CarVinAnalyticsHolder
import cart.model.CartItemStateModel
import cart.repository.CartRepository
import cart.selection.withItemsFlag
import cart2.CartScreenState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.features.cart.presentation.ui.CartEffect
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CartScreenViewModel(
    val navigator: AddressDispatchers,
    actionDispatcher: ActionDispatcher,
    val cartRepository: CartRepository,
    val tokenHolder: TokenHolder,
    val stringProvider: StringProvider,
    private val analytics: CarVinAnalyticsHolder
) : SuperViewModel(actionDispatcher) {

    /**
     * Starts with three items, ids 1, 2 and 3, each with totalPrice 90.0 and no image. It is
     * public and mutable, so code outside this class can replace it.
     */
    val stateFlow: MutableStateFlow<CartScreenState> = MutableStateFlow(
        CartScreenState(
            cartItems = listOf(
                CartItemStateModel(
                    cartItemId = "1",
                    imageUrl = null,
                    totalPrice = 90.0,
                    productId = "1",
                    productPrice = "MOCKED PRODUCT PRICE",
                    priceDescription = "MOCKED PRICE DESCRIPTION",
                    title = "MOCKED CART ITEM TITLE"
                ),
                CartItemStateModel(
                    cartItemId = "2",
                    imageUrl = null,
                    totalPrice = 90.0,
                    productId = "2",
                    productPrice = "MOCKED PRODUCT PRICE",
                    priceDescription = "MOCKED PRICE DESCRIPTION",
                    title = "MOCKED CART ITEM TITLE"
                ),
                CartItemStateModel(
                    cartItemId = "3",
                    imageUrl = null,
                    totalPrice = 90.0,
                    productId = "3",
                    productPrice = "MOCKED PRODUCT PRICE",
                    priceDescription = "MOCKED PRICE DESCRIPTION",
                    title = "MOCKED CART ITEM TITLE"
                )
            )
        )
    )

    /**
     * Tracks the screen before dispatching LoadCart. The load is not started here; it is sent
     * through actionDispatcher as an action.
     */
    init {
        analytics.analyticsReporter.trackScreen("cart", null)
        actionDispatcher.dispatch(CartEvent.LoadCart)
    }

    /**
     * Holds the tracked cart job. onAction starts nothing while it is non-null, and the only
     * assignments in this class are in onAction's branches.
     */
    var currentJob: Job? = null

    /**
     * Only ERROR gets a description, from cart_error_state_description, and the alert icon. Every
     * other type gets a null description and the done icon. The result is dispatched as a
     * CartEffect rather than shown directly.
     */
    fun showSnackBar(type: AlertSnackBarType, title: String) {
        val description = when (type) {
            AlertSnackBarType.ERROR -> stringProvider.getFormattedString(R.string.cart_error_state_description)
            else -> null
        }
        val icon = when (type) {
            AlertSnackBarType.ERROR -> R.drawable.ic_alert
            else -> R.drawable.ic_done
        }
        actionDispatcher.dispatch(
            action = CartEffect.ShowAlertSnackBar(
                title = title,
                description = description,
                icon = icon,
                type = type
            )
        )
    }

    /**
     * Named cart events always return null, so they stop here whether or not a job was started.
     * Any other action is returned unchanged.
     */
    override fun onAction(action: Action): Action? {
        if (action is CartEvent.NamedCartEvent) {
            // While a job is running, further events are consumed without starting another one.
            if (currentJob == null) {
                // Runs before the branch is chosen, so it also applies when PurchaseButtonClicked
                // launches nothing.
                stateFlow.update { it.withItemsFlag(false) }
                when (action) {
                    is CartEvent.LoadCart -> currentJob =
                        viewModelScope.launch { LoadCartContinuation(this@CartScreenViewModel, false)() }

                    is CartEvent.Refresh -> {
                        currentJob = viewModelScope.launch { LoadCartContinuation(this@CartScreenViewModel, true)() }
                    }

                    is CartEvent.ToggleCartItemSelection -> {
                        currentJob = viewModelScope.launch {
                            // This branch and UpdateProductQuantity call a function inside the
                            // coroutine instead of building a continuation object with this view
                            // model.
                            toggleCartItemSelectionContinuation(
                                action.cartItem
                            )
                        }
                    }

                    is CartEvent.ToggleAllItemSelection -> {
                        currentJob =
                            viewModelScope.launch { ToggleAllItemsContinuation(this@CartScreenViewModel)() }
                    }

                    is CartEvent.PurchaseButtonClicked -> {
                        // The purchase starts only when showPlaceholders is true. Otherwise
                        // currentJob stays null, the event is still consumed, and the next event
                        // can start a job.
                        if (stateFlow.value.purchaseButtonState.showPlaceholders) {
                            currentJob =
                                viewModelScope.launch { InitiatePurchaseContinuation(this@CartScreenViewModel)() }
                        }
                    }

                    is CartEvent.DeleteCartItem -> {
                        // The click is tracked with the item id before the delete job is launched.
                        analytics.analyticsReporter.trackEvent(
                            "checkout: click remove from cart",
                            mapOf("item_id" to action.cartItemId)
                        )
                        currentJob = viewModelScope.launch {
                            DeleteCartItemContinuation(
                                this@CartScreenViewModel,
                                action.cartItemId,
                                true
                            ).invokeSuspend()
                        }
                    }

                    is CartEvent.UpdateProductQuantity -> {
                        currentJob = viewModelScope.launch {
                            updateProductQuantityContinuation(
                                action.type,
                                action.cartItem
                            )
                        }
                    }

                    is CartEvent.DeleteSelectedCartItems -> {
                        currentJob = viewModelScope.launch {
                            // Removing selected items takes two events: this one runs
                            // OpenDeleteMultipleItemsContinuation, and ConfirmSelectedItemsDelete
                            // runs DeleteMultipleItemsContinuation.
                            OpenDeleteMultipleItemsContinuation(
                                this@CartScreenViewModel
                            )()
                        }
                    }

                    is CartEvent.ConfirmSelectedItemsDelete -> {
                        currentJob =
                            viewModelScope.launch { DeleteMultipleItemsContinuation(this@CartScreenViewModel).invokeSuspend() }
                    }
                }

                // The handler runs when the job completes normally, fails or is cancelled, and it
                // runs at once if the job has already finished. When no job was launched,
                // currentJob is still null and nothing is attached.
                currentJob?.invokeOnCompletion(ResetLoadingOnCancel(this))
            }
            return null
        }
        return action
    }

    /**
     * Always uses the error_alert string as the title. The description and icon still follow the
     * given type, so a non-ERROR type shows the done icon.
     */
    fun showErrorSnackBar(type: AlertSnackBarType) {
        showSnackBar(
            type = type,
            title = stringProvider.getString(R.string.error_alert)
        )
    }

}

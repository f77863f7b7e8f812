/*
 * Backs the product details screen. It decodes the navigation arguments from the saved state and
 * keeps one MutableStateFlow of screen state, which every handler changes through copy. onAction
 * is the entry point: it routes each known event to loading, payment, cart, share or map work and
 * hands back any event it does not handle. Payment needs a token. Without one, the user goes to
 * sign-in, and an "authInitiated" flag in the saved state lets payment resume once this route is
 * current again. Loading and payment failures both pass through handleError, which picks between
 * an error screen and a snackbar.
 */
package ge.tnet.superapp.features.product.details.presentation.product.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionClearBackStackForRoute
import app.ui.action2.NavigateAction
import analytics.ProductAnalytics
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cart.repository.CartRepository
import cartbutton.ProductDisplayCart
import app.navigation.args.purchaseTicketRoute
import counter.CartItemType
import app.navigation.actions2.DestinationChangedAction
import dispatchers.AddressDispatchers
import events.ProductDetailsEvents
import ge.tnet.superapp.R
import ge.tnet.superapp.core.api.model.Vendors
import ge.tnet.superapp.core.data.models.ResponseError
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.navigation.models.ProductDetailsScreenModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.common.models.product.ProductPriceModel
import ge.tnet.superapp.features.payment.exeption.PaymentException
import ge.tnet.superapp.features.product.details.presentation.product.models.SimilarProductModel
import ge.tnet.superapp.features.queue.models.QueueEngineType
import navigation.IntentNavigation
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.args.SignInScreenDefaults
import app.navigation.args.SignInScreenRoutes
import payment.repository.PaymentRepository
import product.details.vm.createDynamicLink
import product.details.vm.deleteProductFromCart
import app.product.repository.ProductDetailsDataSource
import queue.events.QueueEvent
import app.navigation.args.ProductDetailsModeNavHelper
import app.navigation.args.ProductDetailsNavigation
import app.navigation.args.ProductDetailsScreenArgs
import app.productdetails.ProductDetailsScreenState
import strings.StringProvider
import timber.log.Timber
import auth.token.TokenHolder
import app.userprefs.UserPreferences
import app.userprefs.UserPreferencesImpl

class ProductDetailsScreenViewModel(
    val savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val repository: ProductDetailsDataSource,
    val paymentRepository: PaymentRepository,
    val cartRepository: CartRepository,
    val dispatchers: AddressDispatchers,
    val tokenHolder: TokenHolder,
    val intentNavigation: IntentNavigation,
    val stringProvider: StringProvider,
    userPreferences: UserPreferencesImpl,
    val analytics: ProductAnalytics,
) : SuperViewModel(actionDispatcher) {

    /**
     * Keeps the injected implementation but exposes it only as UserPreferences; the payment and
     * queue paths read and write the queue token through it.
     */
    val userPreferences: UserPreferences = userPreferences

    /**
     * Built once in init. Its productId keys the details and similar-product requests, the
     * analytics events and the payment flow.
     */
    val args: ProductDetailsScreenArgs
    val state: MutableStateFlow<ProductDetailsScreenState>

    init {
        val productIdArg = savedStateHandle.get<String>("productId")
        // A missing id or title becomes an empty string; a present value is URL-decoded first.
        val productId = if (productIdArg != null) productIdArg.decodeUrlArgument() else ""
        val productTitleArg = savedStateHandle.get<String>("productTitle")
        val productTitle = if (productTitleArg != null) productTitleArg.decodeUrlArgument() else ""
        val displayShareButton = savedStateHandle.get<Boolean>("displayShareButton") ?: false
        // Unlike the other arguments, mode has no fallback, so construction throws when it is
        // absent from the saved state.
        val mode = savedStateHandle.get<ProductDetailsScreenModeType>("mode")
            ?: throw NullPointerException("parcel value not found")
        args = ProductDetailsScreenArgs(productId, productTitle, displayShareButton, mode)

        // Mocked similar products used as placeholders
        val mockedSimilarProducts = List(10) {
            SimilarProductModel(
                UUID.randomUUID().toString(),
                "MOCKED TITLE",
                ProductPriceModel(null, null, null, "", null, null),
                null,
                emptyList(),
                emptyList(),
                Vendors.SWOOP
            )
        }
        // Starts in Loading with the decoded arguments, the add-to-cart display and the
        // placeholder list as similar products; details arrive only once LoadData or RefreshData
        // reaches getData.
        state = MutableStateFlow(
            ProductDetailsScreenState(
                UiState.Loading,
                mode,
                productId,
                productTitle.takeIf { it.isNotEmpty() }.orEmpty(),
                emptyList(),
                null,
                null,
                0,
                false,
                false,
                true,
                ProductDisplayCart.DISPLAY_ADD,
                "",
                mockedSimilarProducts,
                true,
                displayShareButton,
                false,
                null,
                ""
            )
        )
    }

    override fun onCleared() {}

    /**
     * Sets Refreshing or Loading at once so the indicator shows during the wait, then sleeps
     * `delay` ms on the io dispatcher before fetching. RefreshData passes 1000, LoadData 0.
     * Success stores the details with OK; failure goes to handleError.
     */
    fun getData(isRefresh: Boolean, delay: Long) {
        state.update { it.copy(uiState = if (isRefresh) UiState.Refreshing else UiState.Loading) }
        viewModelScope.launch(dispatchers.io) {
            delay(delay)
            repository.getProductsDetails(args.productId)
                .onSuccess { details ->
                    state.update { it.copy(uiState = UiState.OK, productsDetails = details) }
                }
                .onFailure { handleError(it) }
        }
    }

    /**
     * Replaces the placeholder similar products with the ones the server names for this product;
     * with none (or on a failure) the placeholders stay, as the screen's row needs at least one.
     */
    suspend fun loadSimilarProducts() {
        // State changes only on a non-empty success; a failure is dropped here without touching
        // uiState.
        repository.getSimilarProducts(args.productId)
            .onSuccess { products ->
                if (products.isNotEmpty()) {
                    state.update { it.copy(similarProducts = products, showPlaceHoldersForSimilarProducts = false) }
                }
            }
    }

    /**
     * With a token, payment runs in viewModelScope. Without one, the flag is stored and sign-in
     * opens with this screen's route (current id and title) as its destination, so the
     * DestinationChangedAction handler can retry on return.
     */
    fun initPayment() {
        if (tokenHolder.getToken(false) != null) {
            viewModelScope.launch {
                initPaymentForProducts()
            }
        } else {
            // Written to the saved state before navigating, so it is still there when this screen
            // becomes the destination again.
            savedStateHandle["authInitiated"] = true
            actionDispatcher.dispatch(
                NavigateAction(
                    with(SignInScreenRoutes) { SignInScreenDefaults.buildSignInRoute(destination =
                        with(ProductDetailsModeNavHelper) { ProductDetailsNavigation.productDetailsScreenRoute(
                            state.value.productId,
                            state.value.productTitle
                        ) }
                    ) }
                )
            )
        }
    }

    /**
     * Sets Loading, calls initPayment on io and stores the returned paymentId. A non-empty
     * webViewUrl in the details leads to a queue or straight to the ticket page; otherwise the
     * repository's checkout redirect runs on main. uiState goes back to OK right after the chosen
     * branch is dispatched or launched, not when it finishes.
     */
    suspend fun initPaymentForProducts() {
        state.update { it.copy(uiState = UiState.Loading) }
        val result = withContext(dispatchers.io) {
            paymentRepository.initPayment(state.value.productId)
        }
        result.onSuccess { response ->
            state.update { it.copy(paymentId = response.paymentId) }
            if (state.value.productsDetails?.webViewUrl?.isNotEmpty() == true) {
                // A stored token replaces the state's token only when it is non-empty; otherwise
                // the state keeps whatever it held.
                val queueItToken = userPreferences.getQueueItToken()
                if (queueItToken.isNotEmpty()) {
                    state.update { it.copy(queueItToken = queueItToken) }
                }
                val hasQueueEvent = state.value.productsDetails?.queueEventId?.isNotEmpty() == true
                // A queue event id means the queue launches with the current token, and
                // QueuePassed later opens the ticket page. Without one, the ticket page opens
                // directly with a final flag of false, where the post-queue path passes true.
                val action: Action = if (hasQueueEvent) {
                    QueueEvent.LaunchQueue(
                        QueueEngineType.QUEUE_IT_ENGINE,
                        state.value.productsDetails?.queueEventId ?: "",
                        state.value.queueItToken
                    )
                } else {
                    NavigateAction(
                        purchaseTicketRoute(
                            state.value.productTitle,
                            state.value.paymentId,
                            state.value.productsDetails?.webViewUrl ?: "",
                            false
                        )
                    )
                }
                actionDispatcher.dispatch(action)
            } else {
                // Read before launching, so the coroutine uses the ids of this payment.
                val productId = state.value.productId
                val paymentId = state.value.paymentId
                viewModelScope.launch(dispatchers.main) {
                    paymentRepository.redirectToCheckout(paymentId, productId)
                }
            }
            state.update { it.copy(uiState = UiState.OK) }
        }.onFailure {
            handleError(it)
        }
    }

    /**
     * Fixed error title and cart description. The description is shown only because
     * showAlertSnackBar keeps it for ERROR.
     */
    fun showCartErrorSnackBar(type: AlertSnackBarType) {
        showAlertSnackBar(
            stringProvider.getFormattedString(R.string.error_alert),
            stringProvider.getString(R.string.cart_error_state_description),
            type
        )
    }

    /**
     * Only a PaymentException whose first listed error is on mystery_box keeps the screen usable
     * (OK) and shows an error snackbar. Every other case puts an Error state over the screen.
     * Example: a PaymentException with null errors gives a null errorField, so the result is the
     * Error state.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is PaymentException) {
            val errorField = throwable.errors?.firstOrNull()?.field
            if (errorField == ResponseError.ErrorField.mystery_box) {
                state.update { it.copy(uiState = UiState.OK) }
                showAlertSnackBar(
                    stringProvider.getFormattedString(R.string.alert_snack_bar_error_state_title),
                    stringProvider.getString(R.string.alert_snack_bar_error_state_description),
                    AlertSnackBarType.ERROR
                )
            } else {
                state.update { it.copy(uiState = UiState.Error(throwable)) }
            }
        } else {
            state.update { it.copy(uiState = UiState.Error(throwable)) }
        }
    }

    fun shareProduct() {
        val dynamicLink = state.value.dynamicLink
        // The dynamic link is created once and cached in state (createDynamicLink, which shares
        // it through here); if creation fails, nothing is opened and the error shows.
        if (dynamicLink.isNotEmpty()) {
            intentNavigation.openUrl(dynamicLink)
        } else {
            viewModelScope.launch { createDynamicLink() }
        }
    }

    /**
     * For ERROR the description and alert icon are sent; any other type sends a null message and
     * the done icon.
     */
    fun showAlertSnackBar(title: String, description: String?, type: AlertSnackBarType) {
        val message = description.takeIf { type == AlertSnackBarType.ERROR }
        val icon = (if (type == AlertSnackBarType.ERROR) R.drawable.ic_alert else R.drawable.ic_done)
        actionDispatcher.dispatch(ProductDetailsEvents.ShowAlertSnackBar(title, message, icon, type))
    }

    /**
     * Returns null for every event handled below and the event itself from the else branch, so the
     * caller keeps any event this ViewModel ignores.
     */
    override fun onAction(event: Action): Action? {
        when (event) {
            is ProductDetailsEvents.LoadData -> getData(isRefresh = false, delay = 0L)
            is ProductDetailsEvents.RefreshData -> getData(isRefresh = true, delay = 1000L)
            is DestinationChangedAction -> {
                with(ProductDetailsModeNavHelper) { ProductDetailsNavigation.verifyReceiver() }
                // Resumes payment only when this screen's route becomes current, sign-in was
                // started from here and a token now exists. The flag is cleared afterwards so a
                // later return to this route does not pay again.
                if (event.route == "ProductDetailsScreen?productId={productId},productTitle={productTitle},displayShareButton={displayShareButton},mode={mode}") {
                    val shouldInitPayment = savedStateHandle.get<Boolean>("authInitiated") ?: false
                    if (shouldInitPayment && tokenHolder.getToken(false) != null) {
                        initPayment()
                        savedStateHandle["authInitiated"] = false
                    }
                }
            }
            is ProductDetailsEvents.CartQuantityClick -> {
                updateCartQuantity(event.type)
            }
            is ProductDetailsEvents.BuyNowClick -> {
                // Tracks the click with the product id before payment, so the event is sent even
                // when payment goes to sign-in.
                val productId = args.productId
                analytics.tracker.trackEvent("checkout: click buy button", mapOf("item_id" to productId))
                initPayment()
            }
            is ProductDetailsEvents.AddToCartClick -> {
                val productId = args.productId
                analytics.tracker.trackEvent("checkout: click add to cart", mapOf("item_id" to productId))
                // Only tracks and navigates to the "Cart" route; cart contents are not changed
                // here.
                actionDispatcher.dispatch(NavigateAction("Cart"))
            }
            is QueueEvent.QueuePassed -> {
                // Built from state at the moment the queue passes, with true as the final flag,
                // unlike the direct path in initPaymentForProducts.
                val checkoutUrl = purchaseTicketRoute(
                    state.value.productTitle,
                    state.value.paymentId,
                    state.value.productsDetails?.webViewUrl ?: "",
                    true
                )
                // The token from a passed queue is saved before the ticket page, which reads it, opens.
                viewModelScope.launch {
                    userPreferences.setQueueItToken(event.queueItToken)
                    actionDispatcher.dispatch(NavigateAction(checkoutUrl))
                }
            }
            is ProductDetailsEvents.CartQuantityUpdate -> updateCartQuantity(null)
            is ProductDetailsEvents.ShowCart -> state.update { it.copy(displayCart = ProductDisplayCart.DISPLAY_CART) }
            is ProductDetailsEvents.ShareClick -> shareProduct()
            is ProductDetailsEvents.ViewCart -> {
                with(ProductDetailsModeNavHelper) { ProductDetailsNavigation.verifyReceiver() }
                // Dispatches a back-stack clear after the same verifyReceiver call used on
                // destination changes.
                actionDispatcher.dispatch(ActionClearBackStackForRoute())
            }
            is ProductDetailsEvents.OpenMapClick -> {
                // Uses only the first merchant location; with none, the click does nothing.
                // Missing coordinates become empty strings, and the name is URL-encoded as the
                // query. Example: latitude 41.7, longitude 44.8, name "Shop A" gives
                // geo:41.7,44.8?q=Shop%20A.
                val location = state.value.productsDetails?.merchant?.locations?.firstOrNull()
                if (location != null) {
                    val name = location.name
                    val longitude = location.longitude ?: ""
                    val latitude = location.latitude ?: ""
                    val uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + Uri.encode(name))
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // NEW_TASK is added because the start goes through intentNavigation's context.
                    // If no app can handle the geo URI, the exception is only logged.
                    intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        intentNavigation.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.tag("IntentNavigation").d(e, "openMapForLocation:failed")
                    }
                }
            }
            else -> return event
        }
        return null
    }

    /**
     * INCREASE and DECREASE send a quantity analytics event; null (from CartQuantityUpdate) sends
     * none and targets a quantity of 1. Decreasing from 1 deletes the item instead of writing 0.
     * Example: quantity 2 with DECREASE gives newQuantity 1, which is sent to updateCartItem; on
     * success the state shows 1 with the cart display.
     */
    fun updateCartQuantity(type: CartItemType?) {
        when(type) {
            CartItemType.INCREASE -> analytics.changeQuantity(ProductAnalytics.QuantityChange.PLUS, state.value.productId)
            CartItemType.DECREASE -> analytics.changeQuantity(ProductAnalytics.QuantityChange.MINUS, state.value.productId)
            else -> { /*send no analytic event*/ }
        }
        // From zero the add area shows a loader until the update answers; the failure branch turns
        // that loader back into the add button.
        if (state.value.productQuantity == 0) {
            state.update { it.copy(displayCart = ProductDisplayCart.DISPLAY_LOADER) }
        }
        if (type == CartItemType.DECREASE && state.value.productQuantity == 1) {
            // Disables the quantity controls while the delete runs (deleteProductFromCart enables
            // them again).
            state.update { it.copy(productQuantityIsLoading = true, productQuantityEnabled = false) }
            viewModelScope.launch { deleteProductFromCart() }
        } else {
            // Controls stay disabled and loading until the request's success or failure re-enables
            // them, so taps cannot stack overlapping updates.
            state.update { it.copy(productQuantityIsLoading = true, productQuantityEnabled = false) }
            // Computed from the quantity before the request; state keeps the old value until
            // success writes this one.
            val newQuantity = when (type) {
                CartItemType.INCREASE -> state.value.productQuantity + 1
                CartItemType.DECREASE -> state.value.productQuantity - 1
                else -> 1
            }
            viewModelScope.launch {
                cartRepository.updateCartItem(newQuantity, state.value.productId)
                    .onSuccess {
                        state.update {
                            it.copy(
                                productQuantity = newQuantity,
                                displayCart = ProductDisplayCart.DISPLAY_CART,
                                productQuantityIsLoading = false,
                                productQuantityEnabled = true
                            )
                        }
                    }
                    .onFailure {
                        // On failure the quantity is left unchanged. Only a loader display reverts
                        // to the add button, other displays stay, and a cart error snackbar is
                        // shown.
                        state.update {
                            it.copy(
                                displayCart = if (it.displayCart == ProductDisplayCart.DISPLAY_LOADER) ProductDisplayCart.DISPLAY_ADD else it.displayCart,
                                productQuantityIsLoading = false,
                                productQuantityEnabled = true
                            )
                        }
                        showCartErrorSnackBar(AlertSnackBarType.ERROR)
                    }
            }
        }
    }
}

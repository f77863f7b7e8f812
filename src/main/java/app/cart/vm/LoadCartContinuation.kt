/*
 * Loads the cart into the screen state in three steps. It first marks the state as loading or
 * refreshing and shows placeholders. It then fetches the cart on the navigator's dispatcher and,
 * on success, replaces the rows with models built from the response and dispatches a cart item
 * count fetch. On failure it stores the error in uiState. The refresh flag only changes the first
 * step.
 */
package app.cart.vm

import app.cart.actions.FetchCartItemCountAction
import app.files.formatPlain
import badge.BadgeComponentConfiguration
import cart.model.CartItemStateModel
import cart.selection.withSelectedTotals
import cart.selection.withSelectionState
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.cart.presentation.vm.CartScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadCartContinuation(private val viewModel: CartScreenViewModel, private val refresh: Boolean) {

    suspend operator fun invoke() {

        // Both branches clear the purchase button's loading flag and turn placeholders on before
        // the request starts.
        viewModel.stateFlow.update { current ->
            when (refresh) {
                // A refresh keeps the current rows and flags each with displayDeleteCartLoader, so
                // existing items stay visible while marked as loading.
                true -> current.copy(
                    uiState = UiState.Refreshing,
                    cartItems = current.cartItems.map { item ->
                        item.copy(displayDeleteCartLoader = true)
                    },
                    purchaseButtonState = current.purchaseButtonState.copy(isLoading = false),
                    showPlaceholders = true
                )

                // A first load leaves the rows untouched and only switches uiState to Loading.
                false -> current.copy(
                    uiState = UiState.Loading,
                    purchaseButtonState = current.purchaseButtonState.copy(isLoading = false),
                    showPlaceholders = true
                )
            }
        }


        // The repository call runs on the navigator's dispatcher; state updates below run after
        // withContext returns.
        val result = withContext(viewModel.navigator.dispatcher) {
            FetchCartContinuation(viewModel).invoke()
        }
        result.onSuccess { response ->
            when (response.items.size > 1) {
                true -> {
                    // Price text comes from totalPrice.formatPlain(), and the description falls
                    // back from the price description to the item description to an empty string.
                    // Increase is disabled only when maximumQuantity is set and not above the
                    // quantity (max 5, quantity 5 disables; quantity 4 enables). Decrease needs a
                    // quantity above 1.
                    viewModel.stateFlow.update { state ->
                        state.copy(
                            uiState = UiState.OK,
                            cartItems = (response.items).map { item ->
                                CartItemStateModel(
                                    productId = item.item.id,
                                    cartItemId = item.id,
                                    title = item.item.title,
                                    imageUrl = item.item.images.firstOrNull()?.url,
                                    productPrice = item.totalPrice.formatPlain(),
                                    priceDescription = item.item.price.priceDescription
                                        ?: item.item.description
                                        ?: "",
                                    promoBadges = item.item.badges.map { badge ->
                                        BadgeComponentConfiguration(
                                            title = badge.title,
                                            imageUrl = badge.image?.url,
                                            backgroundColors = badge.backgroundColor?.let {
                                                // A badge colour becomes a one-element theme list
                                                // with a null first argument; a badge without a
                                                // colour leaves backgroundColors null.
                                                listOf(
                                                    ItemThemeParameterModel(null, it)
                                                )
                                            }
                                        )
                                    },
                                    totalPrice = item.totalPrice,
                                    productQuantity = item.quantity,
                                    increaseAmountButtonEnabled = item.item.maximumQuantity == null ||
                                        item.item.maximumQuantity!! > item.quantity,
                                    decreaseAmountButtonEnabled = item.quantity > 1,
                                    productCheckBoxEnabled = true,
                                    productChecked = true,
                                    displayProductCheckBox = true,
                                    displayPlaceholder = false,
                                    displayDeleteCartLoader = false
                                )
                            },
                            showPlaceholders = false,
                            promotionBannerImage = response.promotionBanner?.image
                        ).withSelectionState().withSelectedTotals()
                    }
                    // The item count fetch is dispatched only after the rows are in state, in both
                    // branches.
                    viewModel.actionDispatcher.dispatch(
                        action = FetchCartItemCountAction.FetchCartItemCountDefault
                    )
                }

                // Same mapping as the branch above, but every row starts unchecked.
                false -> {
                    viewModel.stateFlow.update { state ->
                        state.copy(
                            uiState = UiState.OK,
                            cartItems = (response.items).map { item ->
                                CartItemStateModel(
                                    productId = item.item.id,
                                    cartItemId = item.id,
                                    title = item.item.title,
                                    imageUrl = item.item.images.firstOrNull()?.url,
                                    productPrice = item.totalPrice.formatPlain(),
                                    priceDescription = item.item.price.priceDescription
                                        ?: item.item.description
                                        ?: "",
                                    promoBadges = item.item.badges.map { badge ->
                                        BadgeComponentConfiguration(
                                            title = badge.title,
                                            imageUrl = badge.image?.url,
                                            backgroundColors = badge.backgroundColor?.let {
                                                listOf(
                                                    ItemThemeParameterModel(null, it)
                                                )
                                            }
                                        )
                                    },
                                    totalPrice = item.totalPrice,
                                    productQuantity = item.quantity,
                                    increaseAmountButtonEnabled = item.item.maximumQuantity == null ||
                                        item.item.maximumQuantity!! > item.quantity,
                                    decreaseAmountButtonEnabled = item.quantity > 1,
                                    productCheckBoxEnabled = true,
                                    productChecked = false,
                                    displayProductCheckBox = true,
                                    displayPlaceholder = false,
                                    displayDeleteCartLoader = false
                                )
                            },
                            showPlaceholders = false,
                            promotionBannerImage = response.promotionBanner?.image
                        ).withSelectionState().withSelectedTotals()
                    }
                    viewModel.actionDispatcher.dispatch(
                        action = FetchCartItemCountAction.FetchCartItemCountDefault
                    )
                }
            }
        }
        // On failure the rows, placeholders and purchase flag set at the start are left as they
        // are; only uiState changes to an Error holding the throwable.
        result.exceptionOrNull()?.let { error ->
            viewModel.stateFlow.update { it.copy(uiState = UiState.Error(error)) }
        }
    }
}

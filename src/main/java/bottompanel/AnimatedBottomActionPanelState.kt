package bottompanel

import cartbutton.ProductDisplayCart as DisplayCart
import ge.tnet.superapp.core.ui.models.UiState

/**
 *
 * @param maximumQuantity maximum product quantity, or null if there is none
 * @param productQuantity desired product count
 * @param productQuantityIsLoading loading state of the product count
 */

data class AnimatedBottomActionPanelComponentStateModel(
    @JvmField
    val uiState: UiState = UiState.OK,
    @JvmField
    val cartButtonEnabled: Boolean = true,
    @JvmField
    val productQuantity: Int = 0,
    @JvmField
    val maximumQuantity: Int? = null,
    @JvmField
    val productQuantityIsLoading: Boolean = false,
    @JvmField
    val tweenDurationMs: Int = 400,
    @JvmField
    val displayCart: DisplayCart = DisplayCart.DISPLAY_ADD
)

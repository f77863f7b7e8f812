/*
 * Each event hands its own name string to Action. Only CartQuantityClick and ShowAlertSnackBar
 * carry data; every other event is a singleton object.
 */
package events

import app.ui.action2.Action
import counter.CartItemType
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

/** What the product details screen asks of ProductDetailsScreenViewModel, and its snackbar. */
sealed class ProductDetailsEvents(name: String) : Action(name) {
    /**
     * LoadData, RefreshData and Refresh are three separate events with their own names, so a
     * receiver tells them apart by type.
     */
    object LoadData : ProductDetailsEvents("LoadData")
    object RefreshData : ProductDetailsEvents("RefreshData")
    object Refresh : ProductDetailsEvents("Refresh")
    object RetryClick : ProductDetailsEvents("RetryClick")
    object BuyClick : ProductDetailsEvents("BuyClick")
    object BuyNowClick : ProductDetailsEvents("BuyNowClick")
    object AddToCartClick : ProductDetailsEvents("AddToCartClick")
    /**
     * Carries the CartItemType the quantity click was for.
     */
    data class CartQuantityClick(val type: CartItemType) : ProductDetailsEvents("CartQuantityClick")
    object CartQuantityUpdate : ProductDetailsEvents("CartQuantityUpdate")
    object ShowCart : ProductDetailsEvents("ShowCart")
    object ViewCart : ProductDetailsEvents("ViewCart")
    object ShareClick : ProductDetailsEvents("ShareClick")
    object OpenMapClick : ProductDetailsEvents("OpenMapClick")
    /**
     * The description is nullable, so a snackbar may carry a title only.
     */
    data class ShowAlertSnackBar(
        val title: String,
        val description: String?,
        val icon: Int,
        val type: AlertSnackBarType,
    ) : ProductDetailsEvents("ShowAlertSnackBar")
}

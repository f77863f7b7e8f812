/*
 * Click handler that dispatches ProductDetailsEvents.ShareClick through the given dispatcher each
 * time it is invoked.
 */
package app.productdetails.ui

import app.ui.action2.ActionDispatcher
import events.ProductDetailsEvents

public class ShareClick(
    private val navigator: ActionDispatcher,
) : () -> Unit {
    override operator fun invoke() {
        navigator.dispatch(ProductDetailsEvents.ShareClick)
    }
}

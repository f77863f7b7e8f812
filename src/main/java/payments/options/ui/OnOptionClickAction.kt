/*
 * Zero-argument callable that binds an input item to a type-taking click callback and forwards the
 * item's type only when it is non-null.
 */
package payments.options.ui

import checkout.screen.CheckoutScreenInputType
import checkout.screen.CheckoutScreenInputItemModel as CheckoutScreenItem

internal class OnOptionClickAction(
    val item: CheckoutScreenItem,
    val onClick: (CheckoutScreenInputType) -> Unit
) : () -> Unit {
    
    override fun invoke() {
        item.type?.let { onClick(it) }
    }
}

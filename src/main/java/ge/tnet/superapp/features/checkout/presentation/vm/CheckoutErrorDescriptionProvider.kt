/*
 * Supplies the localized payments error description from the view model's app context as a string
 * provider.
 */
package ge.tnet.superapp.features.checkout.presentation.vm

import ge.tnet.superapp.R

class CheckoutErrorDescriptionProvider(
    private val model: CheckoutScreenViewModel
) : () -> String {
    override operator fun invoke(): String {
        return model.appContext.getString(R.string.payments_error_state_desc)
    }
}

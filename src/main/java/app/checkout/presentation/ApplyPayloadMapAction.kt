/*
 * Adapts an optional map keyed by payload type into a call to the view model's submitPaymentData,
 * with each key turned into its lowercase enum name.
 */
package app.checkout.presentation

import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel

internal class ApplyPayloadMapAction(
    private val viewModel: CheckoutScreenViewModel,
) : (Map<CheckoutPayLoadType, String>?) -> Unit {
    override fun invoke(p1: Map<CheckoutPayLoadType, String>?) {
        // A null map submits nothing.
        p1?.let {
            viewModel.submitPaymentData(it.mapKeys { (key, _) -> key.name.lowercase() })
        } ?: Unit
    }
}

package app.checkout.presentation

import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel

internal class ApplyPayloadMapDiscardAction(
    private val viewModel: CheckoutScreenViewModel,
) : (Map<CheckoutPayLoadType, String>) -> Unit {
    /**
     * Submits the map with its keys as the payload's lowercase names; unlike ApplyPayloadMapAction, null is not accepted.
     */
    override fun invoke(p1: Map<CheckoutPayLoadType, String>) {
        viewModel.submitPaymentData(p1.mapKeys { (key, _) -> key.name.lowercase() })
    }
}

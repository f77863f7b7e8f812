package app.checkout.presentation

import app.consent.api.ConsentEvent
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel

internal class ConsentPopupCoroutine(
    private val viewModel: CheckoutScreenViewModel,
    private val showConsent: Boolean,
) {
    /**
     * showConsent is passed as needToCheck for the UserCheckOut event.
     */
    suspend operator fun invoke() {
        viewModel.consentManager.openConsentPopupIfNecessary(
            event = ConsentEvent.UserCheckOut,
            needToCheck = showConsent,
        )
    }
}

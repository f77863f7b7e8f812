package app.checkout.presentation

import app.consent.api.ConsentEvent
import ge.tnet.superapp.features.checkout.presentation.vm.CheckoutScreenViewModel

internal class ConsentPopupCoroutine(
    private val viewModel: CheckoutScreenViewModel,
    private val showConsent: Boolean,
) {
    /**
     * showConsent is passed as forced (the is_dark_mode flag of the document) for the UserCheckOut event.
     */
    suspend operator fun invoke() {
        viewModel.consentManager.openConsentPopupIfNecessary(
            type = ConsentEvent.UserCheckOut,
            forced = showConsent,
        )
    }
}

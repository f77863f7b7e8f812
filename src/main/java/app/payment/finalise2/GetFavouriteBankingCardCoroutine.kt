/*
 * Loads the banking cards from galviZaRepository and picks a default card for the finalise-payment
 * state: the only card if there is exactly one, otherwise the first card marked main. When a card
 * is picked, its id, mask and icon are written into state and commission is recalculated. When
 * loading fails, the error is stored in state instead.
 */
package app.payment.finalise2

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.payments.presentation.finalisePayment.vm.FinalisePaymentScreenViewModel
import kotlinx.coroutines.flow.update

internal suspend fun FinalisePaymentScreenViewModel.getFavouriteBankingCardCoroutine() {
    galviZaRepository.getGalviZa().also { it ->
        it.onSuccess { it ->
            state.update { it.copy(state = UiState.OK) }
            // A single card is used whether or not it is main. With zero cards, or several and
            // none main, state stays OK with no card set and commission is not recalculated.
            if (it.size == 1 ) {
                it.first().also { card ->
                    state.update { it.copy(
                        state = UiState.OK,
                        bankingCardId = card.id,
                        bankingCardLabel = card.cardMask,
                        bankingCardIcon = card.icon
                    )
                    }
                    // Runs only after the chosen card's fields are already in state.
                    calculateCommission()
                }
            } else {
                it.firstOrNull {it.isMain}?.also { card ->
                    state.update { it.copy(
                        state = UiState.OK,
                        bankingCardId = card.id,
                        bankingCardLabel = card.cardMask,
                        bankingCardIcon = card.icon
                    )
                    }
                    calculateCommission()
                }
            }
        }
        it.onFailure {
            state.update { it1 -> it1.copy(state = UiState.Error(it)) }
        }
    }
}

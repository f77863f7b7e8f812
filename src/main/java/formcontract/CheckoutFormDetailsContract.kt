package formcontract

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.checkout.form.details.common.model.CheckoutFormDetailsItemType
import ge.tnet.superapp.features.checkout.form.details.common.model.CheckoutFormDetailsStateModel
import ge.tnet.superapp.features.checkout.form.details.common.model.PriceDetailsStateModel
import kotlinx.coroutines.flow.StateFlow
import navargs.CheckoutFormDetailsArgs
import screen.ScreenArgs
import screen.ScreenEffects

/**
 * The multi-step order form of a payment: first a resort and an age, then a ticket (subscription)
 * of that resort and age with an optional card number, then the price; reserve sends the ticket.
 */
interface CheckoutFormDetailsContract {
    val state: StateFlow<State>
    fun screenArgs(): ScreenArgs
    fun screenActions(): ScreenEffects

    enum class Step { RESORT_AND_AGE, TICKET, SUMMARY }

    /**
     * [missing] holds the choices the shown step still needs (after a Next that failed);
     * [invalidCardNumber] is set when a typed card number is not 8 to 16 digits.
     */
    data class State(
        val paymentId: String,
        val uiState: UiState = UiState.Loading,
        val step: Step = Step.RESORT_AND_AGE,
        val details: CheckoutFormDetailsStateModel? = null,
        val cardNumber: String = "",
        val price: PriceDetailsStateModel? = null,
        val missing: Set<CheckoutFormDetailsItemType> = emptySet(),
        val invalidCardNumber: Boolean = false,
        val isReserved: Boolean = false,
    )

    interface Actions : ScreenEffects {
        fun onLoad()
        fun onItemSelected(type: CheckoutFormDetailsItemType, id: String)
        fun onCardNumberChanged(value: String)
        fun onNext()
        fun onBack()
        fun onReserve()
    }
}

/** The form as a screen opens it: its payment's form still loading, on the first step. */
fun CheckoutFormDetailsInitialState(args: CheckoutFormDetailsArgs): CheckoutFormDetailsContract.State =
    CheckoutFormDetailsContract.State(paymentId = args.paymentId)

package navargs

import screen.ScreenArgs

/** The order form's argument: the payment it reserves for. */
data class CheckoutFormDetailsArgs(val paymentId: String) : ScreenArgs

package app.payment.option

/** One row of the payment option picker: a saved card or a wallet, with its type's identifier. */
data class PaymentOptionUiModel(
    val id: String,
    val title: String,
    val type: String,
    val iconUrl: String,
    val isMain: Boolean,
)

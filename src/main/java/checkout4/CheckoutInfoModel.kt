package checkout4

/** One line of the checkout's information section: the item's id as key and its text as value. */
data class CheckoutInfoModel(
    val key: String,
    val value: String,
)

package checkout.screen

/** The pickers of the checkout form as the screen knows them (bx maps each to the API's input type). */
enum class CheckoutScreenInputType {
    SHIPPING_METHOD,
    SHIPPING_ADDRESS,
    RECEIVER_INFO,
    CARD_PICKER,
}

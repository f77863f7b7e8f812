package counter

/** Which quantity button was pressed on a product in the cart or on its details page. */
enum class CartItemType {
    INCREASE,
    DECREASE,
    DELETE
}

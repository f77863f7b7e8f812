package cartbutton

/** What the product details footer shows: the add button, a loader, or the cart quantity. */
enum class ProductDisplayCart {
    DISPLAY_ADD,
    DISPLAY_LOADER,
    DISPLAY_CART
}

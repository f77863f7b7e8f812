package app.checkout

/** Which request failed on the checkout screen, so Retry repeats that one. */
enum class ErrorStateDestination {
    CHECKOUT_DATA,
    CHECKOUT_ADDITIONAL_DATA,
}

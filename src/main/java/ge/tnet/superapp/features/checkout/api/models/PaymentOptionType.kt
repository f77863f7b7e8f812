/*
 * Pairs each payment option with a string identifier. OLD_GOOGLE_PAY uses "google_pay".
 */
package ge.tnet.superapp.features.checkout.api.models

enum class PaymentOptionType(val identifier: String) {
    CARD("card"),
    NATIVE_GOOGLE_PAY("native_google_pay"),
    OLD_GOOGLE_PAY("google_pay");
}

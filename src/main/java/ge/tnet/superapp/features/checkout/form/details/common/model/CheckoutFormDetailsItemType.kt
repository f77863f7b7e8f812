/*
 * Names the three categories a checkout detail option can belong to.
 */
package ge.tnet.superapp.features.checkout.form.details.common.model

enum class CheckoutFormDetailsItemType {
    RESORT_TYPE, AGE_TYPE, SUBSCRIPTION_TYPE,
}

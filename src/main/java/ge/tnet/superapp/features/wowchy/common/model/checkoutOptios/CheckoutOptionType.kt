/*
 * Kinds of checkout option, used by CheckoutOptionStateModel.type; QUANTITY_INCREMENT is the only
 * one defined.
 */
package ge.tnet.superapp.features.wowchy.common.model.checkoutOptios

enum class CheckoutOptionType {
    QUANTITY_INCREMENT,
}

/*
 * A fixed set of seven constants for a product's vendor state type.
 */
package ge.tnet.superapp.features.product.details.api.models.product

enum class VendorStateModelType {
    TKT,
    SWOOP,
    VENDOO,
    TBC_PAY,
    CONTEST,
    WOWCHY,
    TKT_MTA
}

package ge.tnet.superapp.core.api.model

/**
 * The seller of a product or a dashboard item, read and written by constant name (the API's
 * "vendor" strings, the parcelled vendor list). Same set as VendorStateModelType.
 */
enum class Vendors {
    TKT,
    SWOOP,
    VENDOO,
    TBC_PAY,
    CONTEST,
    WOWCHY,
    TKT_MTA
}

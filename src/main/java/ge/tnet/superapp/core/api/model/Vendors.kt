package ge.tnet.superapp.core.api.model

/**
 * Vendors the API names on products, sections and orders. Read and written by constant name
 * (DashboardAdditionalInfo parcels them with name/valueOf).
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

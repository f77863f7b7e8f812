/*
 * Lists five filter field kinds, including two price bounds and a frequently chosen price.
 */
package ge.tnet.superapp.features.filter.common.model

enum class ItemFieldType {
    CATEGORIES,
    PROPERTIES,
    PRICE_FROM,
    PRICE_TO,
    FREQUENTLY_CHOSEN_PRICE,
}

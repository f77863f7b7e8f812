/*
 * Identifies the two price bound fields, each with a snake_case string id.
 */
package ge.tnet.superapp.features.filter.common.model

enum class ShortcutAffectField(val id: String) {
    PRICE_TO("price_to"),
    PRICE_FROM("price_from")
}

/*
 * Lists the kinds of items a filter section can hold; parcels store them by constant name.
 */
package ge.tnet.superapp.features.filter.common.model

enum class FiltersItemType {
    RADIO, CHECKBOX, INPUT, SHORTCUTS, PILL
}

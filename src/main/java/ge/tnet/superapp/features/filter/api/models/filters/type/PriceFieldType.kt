/*
 * Gives each price bound the same id string that FiltersFieldType uses as its JSON name.
 */
package ge.tnet.superapp.features.filter.api.models.filters.type

enum class PriceFieldType(val id: String) {
    PRICE_FROM("price_from"),
    PRICE_TO ("price_to");
}

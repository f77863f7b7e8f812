/*
 * Converts an API FiltersFieldType into the ItemFieldType constant of the same name, covering
 * categories, properties, both price bounds and frequently chosen price.
 */
package app.filter.convert

import ge.tnet.superapp.features.filter.api.models.filters.type.FiltersFieldType
import ge.tnet.superapp.features.filter.common.model.ItemFieldType

internal fun FiltersFieldType.toItemFieldType(): ItemFieldType {
    // Without an else branch, any added FiltersFieldType leaves this when incomplete, so
    // compilation fails until it is mapped.
    return when (this) {
        FiltersFieldType.CATEGORIES -> ItemFieldType.CATEGORIES
        FiltersFieldType.PROPERTIES -> ItemFieldType.PROPERTIES
        FiltersFieldType.PRICE_FROM -> ItemFieldType.PRICE_FROM
        FiltersFieldType.PRICE_TO -> ItemFieldType.PRICE_TO
        FiltersFieldType.FREQUENTLY_CHOSEN_PRICE -> ItemFieldType.FREQUENTLY_CHOSEN_PRICE
    }
}

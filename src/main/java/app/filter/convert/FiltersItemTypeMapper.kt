/*
 * Turns API filter item types into common-model ones, so code past the conversion layer deals only
 * with the common type.
 */
package app.filter.convert

import ge.tnet.superapp.features.filter.common.model.FiltersItemType
import ge.tnet.superapp.features.filter.api.models.filters.type.FiltersItemType as ApiFiltersItemType

// Maps the API filter item type onto the common model's item type.
internal fun ApiFiltersItemType.toFiltersItemType(): FiltersItemType  {
    // Each constant maps to the one with the same name, and with no else branch any new API type
    // must be mapped before compiling.
    return when (this) {
        ApiFiltersItemType.RADIO -> FiltersItemType.RADIO
        ApiFiltersItemType.CHECKBOX -> FiltersItemType.CHECKBOX
        ApiFiltersItemType.INPUT -> FiltersItemType.INPUT
        ApiFiltersItemType.SHORTCUTS -> FiltersItemType.SHORTCUTS
        ApiFiltersItemType.PILL -> FiltersItemType.PILL
    }
}

/*
 * Updates the filter chips of one dashboard section and swaps in the products for that filter. The
 * filter's id must exist in the receiver's filters, or the list comes back unchanged. The
 * receiver's filters are rebuilt so that at most the chosen one stays checked. Then the section
 * whose id matches the receiver's is replaced in the given list.
 */
package ge.tnet.superapp.features.home.api.models.dashboard.helper

import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel

fun DashboardSectionStateModel.getProductsByFilter(
    filter: DashboardFilter,
    sections: List<IDashboardSectionStateModel>,
    newProducts: List<ProductModel>,
): List<IDashboardSectionStateModel> {
    val currentFilters = this.additionalInfo.filters
    // A filter from another section, or one that is absent, leaves the sections and products as
    // they were.
    if (currentFilters.firstOrNull { it.id == filter.id } == null) return sections

    // Toggle rule: picking the already checked filter unchecks it, picking another checks it, and
    // every other filter is cleared.
    val newFilters = currentFilters.map {
        when {
            (it.checked && it == filter) -> {
                it.copy(checked = false)
            }

            (it == filter) -> {
                it.copy(checked = true)
            }

            else -> {
                it.copy(checked = false)
            }
        }
    }

    return sections.map {
        // This match casts to DashboardSectionStateModel, so any other kind of section with this
        // id would throw.
        if (it.id == id) {
            (it as DashboardSectionStateModel).copy(
                selectedFilter = filter.title,
                additionalInfo = it.additionalInfo.copy(filters = newFilters),
                products = newProducts,
            )
        } else {
            it
        }
    }
}

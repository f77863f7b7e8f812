/*
 * Orders petrol items by their price field in ascending order, so the cheapest comes first.
 */
package petrol.analytics.mapper

import petrol.state.PetrolItemStateModel

internal class ItemValueComparator : Comparator<PetrolItemStateModel> {
    override fun compare(
        a: PetrolItemStateModel,
        b: PetrolItemStateModel
    ) = a.price.compareTo(b.price)
}

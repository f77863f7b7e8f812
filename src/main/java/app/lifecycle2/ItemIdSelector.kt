/*
 * Selector that reduces a petrol item to its itemId string.
 */
package app.lifecycle2

import petrol.state.PetrolItemStateModel

object ItemIdSelector : (PetrolItemStateModel) -> Any {
    override fun invoke(item: PetrolItemStateModel): String {
        return item.itemId
    }
}

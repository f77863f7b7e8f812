/*
 * Returns true when a DetailsItem's id equals the id of the item inside the given SelectItem
 * action, usable as a (DetailsItem) -> Boolean lambda.
 */
package app.functional

import ge.tnet.superapp.features.filter.common.model.DetailsItem
import ge.tnet.superapp.features.filter.details.codegen.FilterDetailsAction

class ItemIdMatchPredicate(private val itemHolder: FilterDetailsAction.SelectItem) : Function1<DetailsItem, Boolean> {
    override fun invoke(it: DetailsItem): Boolean = it.id == itemHolder.item.id
}

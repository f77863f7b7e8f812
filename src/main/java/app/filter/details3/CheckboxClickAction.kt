/*
 * Click callback for a checkbox row; it passes its captured item to the host's onItemSelected
 * command.
 */
package app.filter.details3

import app.filter.details.FilterDetailsContract
import ge.tnet.superapp.features.filter.common.model.DetailsItem

class CheckboxClickAction(private val host: FilterDetailsContract, private val item: DetailsItem) :
    () -> Unit {
    override fun invoke() {
        host.commands.onItemSelected(item)
    }
}

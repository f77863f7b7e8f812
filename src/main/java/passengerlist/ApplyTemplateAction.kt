/*
 * A no-argument callback that passes its template to updatePassengerTemplate for the selected
 * passenger-details index.
 */
package passengerlist

import androidx.compose.runtime.State
import railway.passengers.PassengerDetailsContract

internal class ApplyTemplateAction(
    private val view2: PassengerDetailsContract,
    private val state: State<PassengerDetailsContract.State>,
    private val template: PassengerTemplateState
) : () -> Unit {
    override fun invoke() {
        // The index is read from the State when invoked, not when constructed, so a click uses the
        // current selection.
        view2.commands.updatePassengerTemplate(state.value.selectedPassengerDetailsIndex, template)
    }
}

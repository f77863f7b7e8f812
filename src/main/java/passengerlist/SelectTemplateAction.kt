/*
 * A no-argument callback that asks the screen's commands to show a snackbar for the template's id.
 */
package passengerlist

import railway.passengers.PassengerDetailsContract

internal class SelectTemplateAction(
    private val view2: PassengerDetailsContract,
    private val state: PassengerTemplateState
) : () -> Unit {
    override fun invoke() {
        view2.commands.showSnackBar(state.id)
    }
}

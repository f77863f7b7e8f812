/*
 * Passes a chosen TicketDirection unchanged to the view model's setScreenMode command.
 */
package app.departure

import app.railway.search2.SearchContract
import ticket.TicketDirection

internal class SelectItemHandler(
    private val viewModel: SearchContract,
) : (TicketDirection) -> Unit {
    override fun invoke(it: TicketDirection) = viewModel.commands.setScreenMode(it)
}

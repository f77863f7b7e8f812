/*
 * Passes a chosen date string straight to the view model's setSubtitle command.
 */
package app.departure

import app.railway.search2.SearchContract

internal class DateSelectedHandler(
    private val viewModel: SearchContract,
) : (String) -> Unit {
    override fun invoke(date: String) = viewModel.commands.setSubtitle(date)
}

/*
 * An action that calls the view model's setLoading command with true.
 */
package app.departure

import app.railway.search2.SearchContract

internal class ShowDialogAction(
    private val viewModel: SearchContract,
) : () -> Unit {
    override fun invoke() = viewModel.commands.setLoading(true)
}

/*
 * Supplies lazy-list item content that draws showSelvoDor for the current state. Clicks go through
 * SelectItemHandler to the view model's setScreenMode command.
 */
package app.departure

import app.railway.search2.SearchContract
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class LazyItemContent(
    private val state: SearchContract.State,
    private val viewModel: SearchContract,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) =
        showSelvoDor(
            state = state,
            onClick = SelectItemHandler(viewModel = viewModel),
        )
}

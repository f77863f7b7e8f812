/*
 * Composable callable object that draws the host's search button with the given count.
 */
package app.filter.details3

import androidx.compose.runtime.Composable
import app.filter.details.FilterDetailsContract

internal class ListSectionContent(
    private val host: FilterDetailsContract,
    private val count: Int
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SearchButton(host, count)
    }
}

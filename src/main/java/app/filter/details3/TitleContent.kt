/*
 * Composable callable object that shows an empty state with the given title.
 */
package app.filter.details3

import androidx.compose.runtime.Composable

internal class TitleContent(
    private val title: String
): @Composable () -> Unit{
    @Composable
    override fun invoke() {
        EmptyState(title = title)
    }
}

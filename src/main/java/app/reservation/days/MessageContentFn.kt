/*
 * Composable wrapper that shows its stored message through NoSearchResultsView.
 */
package app.reservation.days

import androidx.compose.runtime.Composable

class MessageContentFn(
    private val message: String,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        NoSearchResultsView(message = message)
    }
}

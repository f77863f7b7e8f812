/*
 * Draws a Divider whose isConfirm flag is the show value.
 */
package groups.templates.ui

import androidx.compose.runtime.Composable

class BooleanContentLambda(
    private val flags: Int,
    private val show: Boolean
) {
    @Composable
    operator fun invoke() {
        Divider(isConfirm = show)
    }
}

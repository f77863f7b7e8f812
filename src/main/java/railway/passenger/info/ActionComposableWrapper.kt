/*
 * Wraps a click callback as a composable lambda that renders TemplatesButton with that callback.
 */
package railway.passenger.info

import androidx.compose.runtime.Composable

internal class ActionComposableWrapper(private val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override operator fun invoke(): Unit = TemplatesButton(onClick)
}

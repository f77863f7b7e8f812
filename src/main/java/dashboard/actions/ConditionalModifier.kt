/*
 * Supplies a composable modifier extension that makes its receiver fill the maximum available
 * height.
 */
package dashboard.actions

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val ConditionalModifier: @Composable Modifier.() -> Modifier = {
    fillMaxHeight()
}

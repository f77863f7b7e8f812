/*
 * Holds one shared lazy-list item lambda that draws only a DottedLine, so callers can reuse it
 * without building a new lambda.
 */
package app.ui.cardetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.DottedLine

object ComposableHolder {
    val ItemComposable: @Composable LazyItemScope.() -> Unit = {
        DottedLine()
    }
}

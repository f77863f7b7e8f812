package app.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.Spinner
import e0.LazyItemScope
import app.wrap.x_2

/**
 * Every item shows the same spinner, and the LazyItemScope receiver is not used.
 */
internal val orderItemComposable: @Composable LazyItemScope.() -> Unit = {
    Spinner(
        modifier = Modifier.fillMaxWidth(),
        containerColor = x_2.g,
        borderWidth = 52,
    )
}

/*
 * Supplies content for a lazy-list item that shows a full-width transparent spinner of size 52.
 */
package app.orders.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.Spinner
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * As a LazyItemScope lambda, it can be passed straight in as an item's content.
 */
internal val orderItemComposable: @Composable LazyItemScope.() -> Unit = {
    Spinner(
        modifier = Modifier.fillMaxWidth(),
        color = Color.Transparent,
        size = 52f,
    )
}

/*
 * Holds one lazy-list item content lambda that draws HubErrorState, inset on start, end and bottom
 * by the theme spacing read from SuperTheme.LocalSuperImages.
 */
package app.payment.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.SuperTheme


object HubComposables {
    /**
     * The bottom inset also reads spacing.horizontal, so changing that one value moves the start,
     * end and bottom edges together.
     */
    val composableLambda: @Composable (LazyItemScope.() -> Unit) = {
        HubErrorState(
            // Start, end and bottom spacing; the top keeps its default (mask 2).
            modifier = Modifier.padding(
                start = SuperTheme.LocalSuperImages.current.spacing.horizontal,
                end = SuperTheme.LocalSuperImages.current.spacing.horizontal,
                bottom = SuperTheme.LocalSuperImages.current.spacing.horizontal,
            )
        )
    }
}

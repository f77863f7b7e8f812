package app.payment.ui

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.SuperTheme
import e0.b_2

object HubComposables {
    /**
     * The spacing is read from the theme on each composition, not stored in the object, so theme
     * changes apply.
     */
    val composableLambda: @Composable (b_2.() -> Unit) = {
        HubErrorState(
            // Start, end and bottom spacing; the top keeps its default (mask 2).
            modifier = f_2.j(
                Modifier,
                SuperTheme.LocalSuperImages.current.sizes.spacing,
                0f,
                SuperTheme.LocalSuperImages.current.sizes.spacing,
                SuperTheme.LocalSuperImages.current.sizes.spacing,
                2
            )
        )
    }
}

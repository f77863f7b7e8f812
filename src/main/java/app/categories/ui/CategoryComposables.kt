/*
 * Shared grid item content: an empty spacer whose height is the theme's section gap, placed after
 * the last row of the categories grid.
 */
package app.categories.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperImages

object CategoryComposables {
    val ItemLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(
                LocalSuperImages.current.spacing.sectionGap
            )
        )
    }
}

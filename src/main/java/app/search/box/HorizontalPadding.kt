/*
 * Adds horizontal padding equal to the theme's screenHorizontal spacing, read during composition,
 * to the given modifier.
 */
package app.search.box

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperImages

object HorizontalPadding {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.padding(horizontal = LocalSuperImages.current.spacing.screenHorizontal)
    }

}

/*
 * Modifier extension lambda that adds bottom padding equal to the theme images' spacing dimension.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperImages

val PaddingConditional: @Composable Modifier.() -> Modifier = {
    padding(bottom = LocalSuperImages.current.dimens.spacing)
}

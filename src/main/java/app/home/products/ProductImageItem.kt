/*
 * Lazy-list item function object that draws a BackButton, with its placeholder and size taken from
 * the values stored at construction.
 */
package app.home.products

import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.t
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.ui.models.UiState
import app.ui.extensions.defaultPlaceholder
internal class ProductImageItem(
    private val showPlaceholder: Boolean,
    private val uiState: UiState,
    private val imageType: ImageType,
    private val height: Dp,
    private val onClick: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
  override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
    // The placeholder shows when showPlaceholder is false or uiState is Loading. The t(...)
    // argument is 98.dp for LANDSCAPE images and 157.dp for any other type. i(...) gets the stored
    // height, and the stored handler runs on click.
    BackButton(
        modifier =
        Modifier.defaultPlaceholder(
            visible = !showPlaceholder || UiState.Loading == uiState
        ).t((if (ImageType.LANDSCAPE == imageType) 98 else 157).dp)
            .i(height),
        onClick = onClick,
    )
  }
}

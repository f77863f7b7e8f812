/*
 * Function object with the Compose (Composer, Int) content shape that draws a BackButton using the
 * modifier and click handler given at construction.
 */
package app.home.products

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ProductCardContentWrapper(
    private val modifier: Modifier,
    private val onClick: () -> Unit
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    BackButton(modifier = modifier, onClick = onClick)
  }
}

/*
 * Renders a tab's title from the captured ProductItemTabsModel, styled with the theme's headline3
 * typography, which is read from composition locals on each invocation.
 */
package app.productdetails.ui

import androidx.compose.runtime.Composable
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.features.product.details.api.models.product.ProductItemTabsModel
import androidx.compose.material.Text

class ProductTabTitleLambda(private val model: ProductItemTabsModel) {
    @Composable
    operator fun invoke() {
        Text(text = model.title, style = SuperTheme.LocalSuperTypography.current.headline3)
    }
}

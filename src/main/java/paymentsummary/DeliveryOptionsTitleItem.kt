/*
 * Renders the delivery-options section heading as one lazy list item, using the first model's
 * title as a primary-colored headline inset by the theme's content padding.
 */
package paymentsummary

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages

internal class DeliveryOptionsTitleItem(
    private val models: List<DetailStateModel>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        with(scope) {
            // first() throws on an empty list, and the list builder adds this item only when its
            // filtered delivery options are non-empty.
            Text(
                text = models.first().title,
                modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.contentPadding),
                color = LocalSuperColors.current.text.primary,
                style = LocalSuperTypography.current.headline3
            )
        }
    }
}

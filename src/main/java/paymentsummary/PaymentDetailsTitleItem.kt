/*
 * Renders the payment-details section heading as a lazy list item: a section gap, then the first
 * model's title as a primary-colored headline inset by the content padding.
 */
package paymentsummary

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages

internal class PaymentDetailsTitleItem(
    private val models: List<DetailStateModel>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // This leading gap separates the section from the one above it; the delivery-options
            // title has no such spacer.
            Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.sectionGap))

            // first() throws on an empty list, and the builder adds this item only for non-empty
            // payment details.
            Text(
                text = models.first().title,
                modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.contentPadding),
                color = LocalSuperColors.current.text.primary,
                style = LocalSuperTypography.current.headline3
            )
        }
    }
}

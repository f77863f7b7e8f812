/*
 * Renders the payment-details subtitle as one lazy list item: secondary-colored body text inset by
 * the content padding, then the theme's subtitle gap.
 */
package paymentsummary

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages

internal class PaymentDetailsSubtitleItem(
    private val subtitle: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.contentPadding),
                color = LocalSuperColors.current.text.secondary,
                style = LocalSuperTypography.current.bodyText3
            )
            // The gap belongs to this item, so it is absent whenever the section has no subtitle
            // and this item is not added.
            Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.subtitleGap))
        }
    }
}

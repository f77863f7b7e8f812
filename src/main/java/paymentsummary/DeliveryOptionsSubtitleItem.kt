/*
 * Renders the delivery-options subtitle as one lazy list item: secondary-colored body text inset
 * by the theme's content padding, then a fixed subtitle gap before the next item.
 */
package paymentsummary

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages

internal class DeliveryOptionsSubtitleItem(
    private val subtitle: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.run {
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.contentPadding),
                color = LocalSuperColors.current.text.secondary,
                style = LocalSuperTypography.current.bodyText3
            )

            // The spacer belongs to this item, so the gap appears only when a subtitle exists,
            // because the list builder adds this item only for a non-null subtitle.
            Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.subtitleGap))
        }
    }
}

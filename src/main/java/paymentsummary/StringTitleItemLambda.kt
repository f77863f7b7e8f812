/*
 * Draws the subtitle of the details section as one lazy list item. The text uses bodyText3 in the
 * secondary colour with the theme's horizontal content padding, and a spacer follows it.
 */
package paymentsummary

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography

/**
 * Subtitle row of the details section, with the same gap below it as the other sections' subtitles.
 */
internal class StringTitleItemLambda(
    private val subtitle: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = subtitle,
            modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.contentPadding),
            color = LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.bodyText3
        )
        // The height is the theme's subtitleGap, the same value AddressFieldFooter uses under the
        // address field, so both gaps change together when that spacing is changed.
        Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.subtitleGap))
    }
}

/*
 * Draws the heading of the user's details section as one lazy list item. It uses the headline3
 * style and the primary text colour, with the theme's content padding on both sides.
 */
package paymentsummary

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel

/**
 * Section title for the user's details, taken from the first model (as the other sections do).
 */
internal class DetailTitleItemLambda(
    private val models: List<DetailStateModel>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The list must hold at least one model, because first() throws NoSuchElementException on
        // an empty list.
        Text(
            text = models.first().title,
            modifier = Modifier.padding(horizontal = LocalSuperImages.current.spacing.contentPadding),
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.headline3
        )
    }
}

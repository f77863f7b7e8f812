/*
 * Draws a section's icon as a 34 dp circle loaded asynchronously through Coil, over a background
 * color that depends on the theme.
 */
package ge.tnet.superapp.features.home.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.ui.extensions.defaultPlaceholder
import app.ui.extensions.parseColor as parseArgbColor
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionStateModel
import ge.tnet.superapp.features.home.api.models.dashboard.getBackgroundColor
import app.theme.sizes.LocalSuperColors
class SectionIconComposable(
    private val model: DashboardSectionStateModel,
    private val uiState: UiState,
    private val darkTheme: Boolean,
) : @Composable () -> Unit {
    /**
     * Draws the section icon on its background color; nothing is drawn when the section has no icon.
     */
    @Composable
    override operator fun invoke() {
        model.icon?.let {
            // The placeholder flag follows the same enriched-or-Loading rule as the title and
            // description. clip comes before background so the fill is circular, and
            // ContentScale.None draws the image unscaled. The background comes from
            // getBackgroundColor for the current theme, parsed as ARGB, and falls back to the
            // theme's primary background when either step yields null. The drawable placeholder
            // shows while the URL loads.
            AsyncImage(
                model = it.url,
                contentDescription = null,
                modifier = Modifier
                    .defaultPlaceholder(
                        visible = !model.enriched || uiState == UiState.Loading,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .background(
                        it.getBackgroundColor(darkTheme)?.parseArgbColor()
                            ?: LocalSuperColors.current.background.primary
                    )
                    .size(34.dp),
                contentScale = ContentScale.None,
                placeholder = painterResource(id = R.drawable.ic_product_placeholder)
            )
        }
    }
}

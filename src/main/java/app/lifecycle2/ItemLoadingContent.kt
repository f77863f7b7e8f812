/*
 * Shows the last update date inside a lazy list item and covers it with a rounded placeholder
 * while the screen is loading or refreshing.
 */
package app.lifecycle2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.core.ui.models.UiState
import petrol.state.PetrolAnalyticsScreenState
import app.theme.sizes.SuperTheme

@Composable
fun LazyItemScope.ItemLoadingContent(
    state: PetrolAnalyticsScreenState,
) {
    // The placeholder takes its corner radius from the theme's small corner size. In every other
    // ui state the real date text is shown.
    LastUpdateText(
        modifier = Modifier.defaultPlaceholder(
            shape = RoundedCornerShape(SuperTheme.LocalSuperImages.current.cornerRadius.small),
            visible = state.uiState == UiState.Loading || state.uiState == UiState.Refreshing
        ),
        date = state.data.lastUpdateDate
    )
}

package app.lifecycle2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.navigation.ItemScope
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.core.ui.models.UiState
import petrol.state.PetrolAnalyticsScreenState
import shapes.ShapeDefaults
import app.theme.sizes.SuperTheme

@Composable
fun ItemScope.ItemLoadingContent(
    state: PetrolAnalyticsScreenState,
) {
    // The placeholder covers the text only while Loading or Refreshing. The last-update text is
    // passed in every state.
    LastUpdateText(
        modifier = Modifier.defaultPlaceholder(
            shape = ShapeDefaults.rounded(size = SuperTheme.LocalSuperImages.current.cornerRadius.small),
            visible = state.uiState == UiState.Loading || state.uiState == UiState.Refreshing
        ),
        text = state.data.lastUpdate
    )
}

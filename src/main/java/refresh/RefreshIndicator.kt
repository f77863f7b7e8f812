package refresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The pull-to-refresh indicator for a pullRefresh state. It spins once the indicator has reached
 * the refresh threshold: while refreshing the state holds it at the refreshing offset.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshIndicator(modifier: Modifier = Modifier, state: PullRefreshState) {
    PullRefreshIndicator(refreshing = state.progress >= 1f, state = state, modifier = modifier)
}

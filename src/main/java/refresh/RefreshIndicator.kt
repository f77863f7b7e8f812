package refresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The pull-to-refresh indicator for a pullRefresh state. It spins while [refreshing], the flag the caller
 * gives the state too, which then holds it at the refreshing offset.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshIndicator(modifier: Modifier = Modifier, state: PullRefreshState, refreshing: Boolean) {
    PullRefreshIndicator(refreshing = refreshing, state = state, modifier = modifier)
}

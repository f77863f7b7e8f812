package refresh

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.PullRefreshIndicator

/**
 * The pull-to-refresh indicator for a pullRefresh state: the app's spinner, which follows the pull and
 * stays at the refreshing offset, turning, while the refresh runs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshIndicator(modifier: Modifier = Modifier, state: PullRefreshState) {
    PullRefreshIndicator(modifier = modifier, state = state)
}

package components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefreshIndicatorTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors

/** The spinner of a pull-to-refresh list; it follows the pull tracked by [state]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppPullRefreshIndicator(modifier: Modifier = Modifier, state: PullRefreshState) {
    CircularProgressIndicator(
        modifier = modifier.pullRefreshIndicatorTransform(state).padding(8.dp).size(36.dp),
        color = LocalSuperColors.current.brand.primary,
        strokeWidth = 3.dp,
    )
}

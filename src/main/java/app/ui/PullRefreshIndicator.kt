/*
 * Draws the pull-to-refresh indicator with the app's LoadingIndicator on a transparent background.
 * The Material pullRefreshIndicatorTransform moves and scales it as the pull state changes.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefreshIndicatorTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshIndicator(modifier: Modifier = Modifier, state: PullRefreshState) {
    LoadingIndicator(modifier.pullRefreshIndicatorTransform(state), 52, Color.Transparent)
}

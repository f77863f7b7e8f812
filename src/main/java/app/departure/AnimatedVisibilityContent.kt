/*
 * Wraps EditFilterTopSheetComponent as content for AnimatedVisibility, passing the view model in
 * as its screen.
 */
package app.departure

import app.railway.search2.SearchContract
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import dashboard.actions.EditFilterTopSheetComponent

internal class AnimatedVisibilityContent(
    private val viewModel: SearchContract,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * The scope is ignored, so the content is the same while fading in or out.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) =
        EditFilterTopSheetComponent(
            screen = viewModel,
        )
}

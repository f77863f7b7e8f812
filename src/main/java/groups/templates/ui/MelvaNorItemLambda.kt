/*
 * Lazy list item content that renders a GroupItem for one group model. It passes the expanded flag
 * and toggle callback through unchanged; the item scope argument is not forwarded.
 */
package groups.templates.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model.MelsaRixStateModel

class MelvaNorItemLambda(
    private val isExpanded: Boolean,
    private val model: MelsaRixStateModel,
    private val onToggle: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        GroupItem(
            isExpanded = isExpanded,
            model = model,
            onToggle = onToggle
        )
    }
}

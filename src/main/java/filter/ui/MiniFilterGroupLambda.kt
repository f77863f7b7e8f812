/*
 * Holds one group with its click and remove callbacks, as a composable function object that
 * renders MiniFilterGroupChip with them.
 */
package filter.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup

class MiniFilterGroupLambda(
    private val group: MiniFilterGroup,
    private val onClick:(MiniFilterGroup) -> Unit,
    private val onRemove:(MiniFilterGroup) -> Unit
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MiniFilterGroupChip(group, onClick, onRemove)
    }
}

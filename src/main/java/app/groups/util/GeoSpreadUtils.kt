/*
 * Inspects semantics nodes for layout and kind: isHorizontallyStacked compares the summed center
 * gaps between neighbouring nodes on each axis, and hasSpecificTag checks for collection or
 * selectable-group semantics.
 */
package app.groups.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlin.math.abs

object GeoSpreadUtils {
    /**
     * True when the centers of neighbouring nodes are spread further horizontally than vertically
     */
    @JvmStatic
    fun isHorizontallyStacked(nodes: ArrayList<SemanticsNode>): Boolean {
        // With zero or one node there is no gap to compare, so the answer is horizontal.
        if (nodes.size < 2) {
            return true
        }
        val deltas = nodes.zipWithNext { previous, next ->
            Offset(
                abs(previous.boundsInRoot.center.x - next.boundsInRoot.center.x),
                abs(previous.boundsInRoot.center.y - next.boundsInRoot.center.y),
            )
        }
        // Sums the gaps of all neighbouring pairs; for example, centers (0,0), (10,2), (20,1) give
        // (10,2) + (10,1) = (20,3).
        val (deltaX, deltaY) = when (deltas.size) {
            1 -> deltas.first()
            else -> deltas.reduce { result, element -> result + element }
        }
        // A tie counts as not horizontal.
        return deltaY < deltaX
    }

    @JvmStatic
    fun hasSpecificTag(node: SemanticsNode): Boolean {
        return node.config.getOrNull(SemanticsProperties.CollectionInfo) != null ||
            node.config.getOrNull(SemanticsProperties.SelectableGroup) != null
    }
}

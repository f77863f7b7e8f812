/*
 * Calls u0(false) on a node only when its a0() returns true; any other node is left untouched.
 */
package app.ui.nodes

import kotlin.jvm.internal.Lambda

object ResetPendingMeasure : Lambda<Unit>(1), (androidx.compose.ui.node.d_2) -> Unit {
    override fun invoke(node: androidx.compose.ui.node.d_2) {
        if (node.a0()) {
            node.u0(false)
        }
    }
}

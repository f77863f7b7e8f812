/*
 * Declares a callback that receives a node through attachNode.
 */
package app.layout

interface NodeCallback : androidx.compose.ui.e_2.b_2 {
    fun attachNode(node: androidx.compose.ui.node.d_2)
}

/*
 * Searches the focus-target tree of Compose modifier nodes for the focused node at any depth and
 * for the first focused direct focus child. It also gives a node's bounding box in root
 * coordinates and whether its layout node is placed and attached. Both searches use the private
 * forEachFocusChild walker, which visits only the nearest focus targets under a node and stops
 * once the callback returns true. Each search keeps its hit in a local var that the callback
 * captures. The walker fails its check when called on an unattached node.
 */
package app.focus

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl.Active
import androidx.compose.ui.focus.FocusStateImpl.ActiveParent
import androidx.compose.ui.focus.FocusStateImpl.Captured
import androidx.compose.ui.focus.FocusStateImpl.Inactive
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import app.geometry.FloatRect
import app.layout.LayoutHelper

// Node kind bit of focus target nodes.
private const val FOCUS_TARGET_KIND = 1 shl 10

/**
 * Finds the currently active focus target node.
 */
fun findActiveFocusNode(node: FocusTargetNode): FocusTargetNode? = when (node.focusState) {
    // Active or Captured means this node holds focus itself, so its children are not searched.
    Active, Captured -> node
    Inactive -> null
    ActiveParent -> {
        var result: FocusTargetNode? = null
        // Each child branch is searched recursively; a null result returns false and the walk goes
        // on, while the first non-null result returns true and ends it.
        node.forEachFocusChild { child ->
            val found = findActiveFocusNode(child)
            if (found != null) {
                result = found
                true
            } else {
                false
            }
        }
        result
    }
}

/**
 * Gets the focus rectangle for a focus target node.
 */
fun getFocusRect(node: FocusTargetNode): FloatRect = node.coordinator?.let { coordinator ->
    LayoutHelper.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, false)
} ?: FloatRect.Zero

/**
 * Finds the first focused child of a focus target node.
 */
fun findFirstFocusedChild(node: FocusTargetNode): FocusTargetNode? {
    // This guard is needed because forEachFocusChild fails its check on an unattached node.
    if (!node.node.isAttached) {
        return null
    }

    var result: FocusTargetNode? = null
    node.forEachFocusChild { child ->
        if (child.node.isAttached && (child.focusState == Active || child.focusState == ActiveParent || child.focusState == Captured)) {
            result = child
            true
        } else {
            false
        }
    }
    return result
}

/**
 * Checks if the layout node of a focus target node is placed and attached.
 */
fun isLayoutAttached(node: FocusTargetNode): Boolean =
    node.coordinator?.layoutNode?.isPlaced == true && node.coordinator?.layoutNode?.isAttached == true

/**
 * Visits the focus target children of a node until [block] returns true.
 */
private fun FocusTargetNode.forEachFocusChild(block: (FocusTargetNode) -> Boolean) {
    // This stack holds the nodes still to visit; taking from its end makes the walk depth-first.
    val stack = MutableVector<Modifier.Node>(16)
    val parent = node
    check(parent.isAttached) { "visitChildren called on an unattached node" }
    val child = parent.child

    // With no child modifier node, the walk starts from this node's child layout nodes; otherwise
    // it starts from the next node in the modifier chain.
    if (child == null) {
        stack.addLayoutNodeChildren(parent)
    } else {
        stack.add(child)
    }

    while (stack.isNotEmpty()) {
        var node: Modifier.Node? = stack.removeAt(stack.size - 1)
        // aggregateChildKindSet covers this node and the rest of its chain; without the
        // focus-target bit the whole chain is skipped and its layout children are pushed instead.
        if (node.aggregateChildKindSet and FOCUS_TARGET_KIND == 0) {
            stack.addLayoutNodeChildren(node)
            continue
        }

        while (node != null) {
            if (node.kindSet and FOCUS_TARGET_KIND != 0) {
                var branchingNode: MutableVector<Modifier.Node>? = null
                while (node != null) {
                    if (node is FocusTargetNode) {
                        if (block(node)) {
                            return
                        }
                    } else if (node.kindSet and FOCUS_TARGET_KIND != 0 && node is DelegatingNode) {
                        var count = 0
                        var delegate: Modifier.Node? = node.delegate
                        while (delegate != null) {
                            if (delegate.kindSet and FOCUS_TARGET_KIND != 0) {
                                count++
                                if (count == 1) {
                                    node = delegate
                                } else {
                                    if (branchingNode == null) {
                                        branchingNode = MutableVector(16)
                                    }
                                    node?.let(branchingNode::add)
                                    node = null
                                    branchingNode.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) continue
                    }
                    // This is reached after block returns false or when a branch is exhausted; the
                    // next stashed node, if any, is handled in turn.
                    node = branchingNode.pop()
                }
                // Breaking here means that focus targets further down this chain are not visited,
                // so only the nearest ones are reported.
                break
            }
            node = node.child
        }
    }
}

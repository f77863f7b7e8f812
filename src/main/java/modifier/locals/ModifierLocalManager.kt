/*
 * Records nodes paired with keys and, when invalidate() runs its block through owner.f, turns them
 * into a deduplicated set of nodes on which G1() is called. A consumer entry starts its search at
 * the head of its layout node's chain, and a provider entry starts at the provider node itself.
 * Both go through collectConsumers, which walks downward and stops below any node that provides
 * the same key again. Both entry lists are emptied inside the block, so each recorded entry is
 * handled once.
 */
package modifier.locals

import androidx.compose.ui.e_2.c_2
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.a_2
import androidx.compose.ui.node.d_2
import collection.GrowableArray
import ui.DelegatingNode
import ui.NodeTraversal
import java.util.HashSet

/**
 * Records provider and consumer nodes with their keys and, once per batch of applied changes,
 * invalidates the consumers that read those keys.
 */
internal class ModifierLocalManager(val owner: Owner) {
    /**
     * Stays true from scheduling until the block passed to owner.f starts, so further invalidate()
     * calls in between pass no additional block.
     */
    var isInvalidated = false

    /**
     * Parallel lists: entry i of each node list pairs with entry i of its key list, and the loops
     * read both with one index, so they must grow together.
     */
    val providerNodes = GrowableArray<a_2>(arrayOfNulls(16))
    val providerKeys = GrowableArray<ModifierLocalKey<*>>(arrayOfNulls(16))

    val consumerNodes = GrowableArray<d_2>(arrayOfNulls(16))
    val consumerKeys = GrowableArray<ModifierLocalKey<*>>(arrayOfNulls(16))

    fun invalidate() {
        if (!isInvalidated) {
            isInvalidated = true
            owner.f {
                // The flag is reset first inside the block, so an invalidate() call made while
                // G1() runs passes a new block instead of being ignored.
                isInvalidated = false

                // A HashSet, so a node reached from several entries, such as one consumer and one
                // provider with the same key, gets G1() only once.
                val nodesToInvalidate = HashSet<a_2>()
                val consumerCount = consumerNodes.size
                // The count check guards the do-while, which would otherwise read index 0 of an
                // empty list.
                if (consumerCount > 0) {
                    val nodes = consumerNodes.content
                    var index = 0
                    do {
                        val node = nodes[index] as d_2
                        val key = consumerKeys.content[index] as ModifierLocalKey<*>
                        val head = node.b0.e
                        // Only heads with R true are searched; an entry whose head is not is
                        // simply dropped when the lists are cleared.
                        if (head.R) {
                            collectConsumers(head, key, nodesToInvalidate)
                        }
                    } while (++index < consumerCount)
                }
                consumerNodes.clear()
                consumerKeys.clear()
                val providerCount = providerNodes.size
                if (providerCount > 0) {
                    val nodes = providerNodes.content
                    var index = 0
                    do {
                        val node: c_2 = nodes[index] as a_2
                        val key = providerKeys.content[index] as ModifierLocalKey<*>
                        if (node.R) {
                            collectConsumers(node, key, nodesToInvalidate)
                        }
                    } while (++index < providerCount)
                }
                providerNodes.clear()
                providerKeys.clear()

                for (node in nodesToInvalidate) {
                    node.G1()
                }
            }
        }
    }

    companion object {
        /**
         * Walks the subtree below [start] and puts into [invalidate] the nodes whose element
         * observes modifier locals and has read [key]. The walk does not descend below a node
         * that provides [key] itself.
         */
        @JvmStatic
        fun collectConsumers(
            start: c_2,
            key: ModifierLocalKey<*>,
            invalidate: HashSet<a_2>,
        ) {
            // start.F must have R true, otherwise the walk throws before visiting anything.
            val root = start.F
            if (!root.R) {
                throw IllegalStateException("visitSubtreeIf called on an unattached node")
            }
            // Branches form a LIFO stack, so the subtree is visited depth-first. The walk begins
            // below root and never checks root itself.
            val branches = GrowableArray<c_2>(arrayOfNulls(16))
            val child = root.K
            if (child == null) {
                NodeTraversal.addLayoutNodeChildren(branches, root)
            } else {
                branches.add(child)
            }
            outer@ while (branches.isNotEmpty()) {
                val branch = branches.removeAt(branches.size - 1)
                if ((branch.I and 0x20) != 0) {
                    var node: c_2? = branch
                    while (node != null) {
                        if ((node.H and 0x20) != 0) {
                            var candidate: c_2? = node
                            var stack: GrowableArray<c_2>? = null
                            while (candidate != null) {
                                if (candidate is ModifierLocalConsumer) {
                                    if (candidate is a_2) {
                                        // Only nodes whose S is a ModifierLocalObserver and whose
                                        // V contains key are collected.
                                        if (candidate.S is ModifierLocalObserver && candidate.V.contains(key)) {
                                            invalidate.add(candidate)
                                        }
                                    }
                                    // A node that provides key itself shadows that key for
                                    // everything below it. The node is still collected above, but
                                    // continue@outer skips the rest of its chain and never queues
                                    // this branch's layout children.
                                    if (candidate.getProvidedValues().h(key)) {
                                        continue@outer
                                    }
                                } else if ((candidate.H and 0x20) != 0 && candidate is DelegatingNode) {
                                    var delegate: c_2? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.H and 0x20) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableArray<c_2>(arrayOfNulls(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.K
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeTraversal.pop(stack)
                            }
                        }
                        node = node.K
                    }
                }
                // Reached only when no node in this branch provided key, so its layout children
                // are searched next.
                NodeTraversal.addLayoutNodeChildren(branches, branch)
            }
        }
    }
}

/*
 * Looks up a modifier local by walking from this node through flagged nodes and returns the value
 * from the first consumer that provides the key, or key.factory() when none does. The scan follows
 * J links along a chain. It then moves to the layout node returned by M() and restarts at its
 * b0.d, stopping when M() yields null. Delegating nodes are expanded into their flagged delegates,
 * and a stack is created only when several delegates qualify.
 */
package modifier.locals

import android.support.v4.media.b_2
import androidx.compose.ui.e_2.c_2
import androidx.compose.ui.node.d_2
import collection.GrowableArray
import ui.DelegatableNode
import ui.DelegatingNode
import ui.NodeTraversal

/**
 * A node that reads [ModifierLocal] values from its ancestors and may provide values itself.
 *
 * If a ModifierLocal does not have a value on any of its ancestors, then [ModifierLocal.factory]
 * value is returned.
 */
interface ModifierLocalConsumer : ModifierLocalReader, DelegatableNode {
    /**
     * Returns the value of the [provided ModifierLocal][key], searching the ancestors of this node
     * across layout nodes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> readModifierLocal(key: ModifierLocal<T>): T {
        if (!node.R) {
            throw IllegalArgumentException("ModifierLocal accessed from an unattached node")
        }
        if (!node.R) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        // The search starts at node.J rather than at node, so this node's own provided values are
        // not consulted.
        var current: c_2? = node.J
        var layoutNode: d_2? = NodeTraversal.requireLayoutNode(this)
        while (layoutNode != null) {
            // 0x20 marks nodes taking part in modifier locals
            if ((layoutNode.b0.e.I and 0x20) != 0) {
                // A chain is scanned only when the flags of its layout node's b0.e carry the bit.
                // Otherwise the search goes straight to the next layout node.
                while (current != null) {
                    if ((current.H and 0x20) != 0) {
                        var candidate: c_2? = current
                        var stack: GrowableArray<c_2>? = null
                        while (candidate != null) {
                            // A consumer that provides the key wins at once, and its delegates are
                            // never expanded. The cast to T is unchecked, so a value of the wrong
                            // type fails only where the caller uses it.
                            if (candidate is ModifierLocalConsumer) {
                                if (candidate.getProvidedValues().h(key)) {
                                    return candidate.getProvidedValues().k(key) as T
                                }
                            } else if ((candidate.H and 0x20) != 0 && candidate is DelegatingNode) {
                                var delegate: c_2? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.H and 0x20) != 0) {
                                        // Example: with delegates A (flagged), B (not) and C
                                        // (flagged), A becomes the candidate first. On reaching C,
                                        // A and C are both pushed, and the next candidate is
                                        // popped.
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
                            // This is reached for non-matching nodes and whenever zero or several
                            // delegates qualified; the next candidate comes from the stack.
                            candidate = NodeTraversal.pop(stack)
                        }
                    }
                    current = current.J
                }
            }
            layoutNode = layoutNode.M()
            if (layoutNode != null) {
                val nodes = layoutNode.b0
                if (nodes != null) {
                    current = nodes.d
                    continue
                }
            }
            current = null
        }
        return key.factory()
    }

    /**
     * Values this node provides to its descendants; none by default.
     */
    fun getProvidedValues(): b_2 {
        return EmptyModifierLocalValue
    }
}

/*
 * Lazily walks a view and all its descendants depth-first, yielding each parent before its
 * children.
 */
package viewtree

import android.view.View
import android.view.ViewGroup

fun View.allViews(): Sequence<View> {
    return sequence {
        // The root is yielded even when it has no children.
        yield(this@allViews)
        if (this@allViews is ViewGroup) {
            val iterator = ViewChildIterator(this@allViews)
            yieldAll(RecursiveIterator(iterator, transform = ViewGroupIteratorMapper))
        }
    }
}

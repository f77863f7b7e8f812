/*
 * Maps a view to an iterator over its direct children, or null when it is not a ViewGroup.
 */
package viewtree

import android.view.View
import android.view.ViewGroup

internal object ViewGroupIteratorMapper : Function1<View, ViewChildIterator?> {
    override fun invoke(p1: View): ViewChildIterator? {
        return (p1 as? ViewGroup)?.let(::ViewChildIterator)
    }
}

/*
 * Walks a ViewGroup's children by index, rereading childCount on every hasNext so it sees children
 * that are added or removed while it runs.
 */
package viewtree

import android.view.View
import android.view.ViewGroup

internal class ViewChildIterator(
    private val group: ViewGroup,
) : MutableIterator<View> {
    private var index: Int = 0
    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    /**
     * Removes the child returned last and moves the index back, so the next child is not skipped.
     */
    override fun remove() {
        group.removeViewAt(--index)
    }
}

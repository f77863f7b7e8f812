/*
 * Turns a tree into a depth-first, pre-order iterator: transform yields each element's children,
 * and iterators that are only partly used wait on a stack.
 */
package viewtree

internal class RecursiveIterator<T>(
    iterator: Iterator<T>,
    private val transform: (T) -> Iterator<T>?,
) : Iterator<T> {
    private var iterator = iterator
    private val stack = ArrayList<Iterator<T>>()

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): T {
        val result = iterator.next()
        val nextIterator = transform(result)
        if (nextIterator != null && nextIterator.hasNext()) {
            stack.add(iterator)
            iterator = nextIterator
        } else {
            // Unwinds iterators that are used up, so hasNext checks only the current one; after
            // the last leaf two levels down, both levels are popped.
            while (!iterator.hasNext() && stack.isNotEmpty()) {
                iterator = stack.last()
                stack.removeAt(stack.lastIndex)
            }
        }
        return result
    }
}

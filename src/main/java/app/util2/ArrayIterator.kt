/*
 * Walks an array from front to back, exposing the index of the next element as a public field.
 */
package app.util2

import java.util.NoSuchElementException

class ArrayIterator<T>(@JvmField val items: Array<T>) : Iterator<T> {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean {
        return index < items.size
    }

    override fun next(): T {
        return try {
            items[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // index++ has already run when the access fails, so this undo leaves index at the
            // array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}

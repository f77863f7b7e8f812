/*
 * Yields the keys of a LongSparseArray one at a time by index, and re-reads the array's size on
 * every hasNext call.
 */
package app.collections

import android.util.LongSparseArray

class LongSparseArrayIterator(private val array: LongSparseArray<Any>) : LongIterator() {

    private var index = 0

    override fun nextLong(): Long = array.keyAt(index++)

    override fun hasNext(): Boolean = index < array.size()
}

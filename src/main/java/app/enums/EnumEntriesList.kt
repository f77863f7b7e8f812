/*
 * A read-only list over an enum's constants array. Serialization writes an EnumEntriesHolder in
 * its place, and lookups use each element's ordinal as its index.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    private fun writeReplace(): Any = EnumEntriesHolder(entries)

    override val size: Int
        get() = entries.size

    /**
     * Relies on entries[i] having ordinal i, so the check is one indexed read; an out-of-range
     * ordinal yields null and false.
     */
    override operator fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) == element

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)

    override operator fun get(index: Int): T {
        val length = entries.size
        if (index >= 0 && index < length) return entries[index]
        throw IndexOutOfBoundsException("index: $index, size: $length")
    }
}

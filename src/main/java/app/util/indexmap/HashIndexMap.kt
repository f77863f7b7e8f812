package app.util.indexmap

import zf.CommonUtils
import java.util.ConcurrentModificationException

/**
 * Keys are kept sorted by hash code in hashes; keysAndValues interleaves them, key i at slot 2i
 * and its value at 2i+1.
 */
public class HashIndexMap<K, V>(initialCapacity: Int = 0) {

    private var hashes = CommonUtils.emptyIntArray
    private var keysAndValues = CommonUtils.emptyObjectArray
    private var size = 0

    /** Returns the value for [key], or null if no such key exists. */
    public operator fun get(key: K): V? {
        val index = if (key == null) indexOfNull() else indexOf(key.hashCode(), key)
        // For index 3 the value sits at slot 7, right after its key at slot 6.
        return if (index >= 0) keysAndValues[(index shl 1) + 1] as V? else null
    }

    /**
     * Returns the index of [key] in our hash array, or its complement if not found. The key's
     * hashcode must be [hash].
     */
    private fun indexOf(hash: Int, key: Any?): Int {
        val n = size
        // -1 is the complement of 0, so an empty map inserts at index 0.
        if (n == 0) return -1

        val hashes = hashes
        var low = 0
        var high = n - 1
        while (low <= high) {
            // ushr keeps the midpoint non-negative even if low + high overflows Int.
            val guess = (low + high).ushr(1)
            val hashGuess = hashes[guess]
            if (hashGuess < hash) {
                low = guess + 1
            } else if (hashGuess > hash) {
                high = guess - 1
            } else {
                // Found a hash code match, which still might be an exact match or not.
                if (key == keysAndValues[guess shl 1]) return guess

                // This is a different key with the same hashcode. Scan adjacent elements in
                // hashes with the same hash for an exact match.

                // Scan down.
                var end = guess + 1
                while (end < n && hashes[end] == hash) {
                    if (key == keysAndValues[end shl 1]) return end
                    end += 1
                }
                // Scan up.
                var g = guess - 1
                while (g >= 0 && hashes[g] == hash) {
                    if (key == keysAndValues[g shl 1]) return g
                    g -= 1
                }

                // Not found.
                return end.inv()
            }
        }
        // The complement of the insertion point is always negative: low 2 gives -3, which set
        // turns back into 2.
        return low.inv()
    }

    /** As per [indexOf], but specifically looks for a null key. */
    private fun indexOfNull(): Int {
        val n = size
        if (n == 0) return -1

        val hashes = hashes
        var low = 0
        var high = n - 1
        while (low <= high) {
            val guess = (low + high).ushr(1)
            val hashGuess = hashes[guess]
            // A null key is stored with hash 0, so the search looks for 0.
            if (hashGuess < 0) {
                low = guess + 1
            } else if (hashGuess > 0) {
                high = guess - 1
            } else {
                // Found a hash code match, which still might be an exact match or not.
                if (keysAndValues[guess shl 1] == null) return guess

                // This is a different key with the same hashcode. Scan adjacent elements in
                // hashes with the same hash for an exact match.

                // Scan down.
                var end = guess + 1
                while (end < n && hashes[end] == 0) {
                    if (keysAndValues[end shl 1] == null) return end
                    ++end
                }
                // Scan up.
                var g = guess - 1
                while (g >= 0 && hashes[g] == 0) {
                    if (keysAndValues[g shl 1] == null) return g
                    --g
                }

                // Not found.
                return end.inv()
            }
        }
        return low.inv()
    }

    /**
     * Adds a new key/value combination to this map. Any preexisting value for [key] is replaced by
     * [value]. Returns the previous value for [key], or null if no such value exists.
     *
     * This call may allocate, both to grow the map's capacity to accommodate the new item and
     * to box either or both of [key] and [value] if they are value types.
     */
    public operator fun set(key: K, value: V): V? {
        val oldSize = size
        val hash: Int
        val index: Int
        if (key == null) {
            // Null keys use hash 0 here, matching what indexOfNull searches for.
            hash = 0
            index = indexOfNull()
        } else {
            hash = key.hashCode()
            index = indexOf(hash, key)
        }
        if (index >= 0) {
            val valueIndex = (index shl 1) + 1
            val oldValue = keysAndValues[valueIndex] as V?
            keysAndValues[valueIndex] = value
            return oldValue
        }

        // A negative index from the search is the complement of where the key belongs to keep
        // hashes sorted.
        val newIndex = index.inv()

        // Grow to 4 slots, then to 8, then by half of the current size.
        if (oldSize >= hashes.size) {
            val n = when {
                // Sizes go 4, 8, 12, 18, 27; 12 grows to 12 + 6 = 18.
                oldSize >= 8 -> oldSize + (oldSize shr 1)
                oldSize >= 4 -> 8
                else -> 4
            }

            // copyOf pads the new slots with 0 and null, and both arrays grow together so key and
            // value slots stay paired.
            hashes = hashes.copyOf(n)
            keysAndValues = keysAndValues.copyOf(n shl 1)

            // Check for potential concurrent modifications.
            if (oldSize != size) throw ConcurrentModificationException()
        }

        // Shifts the entries at and after newIndex up by one to open a gap, keeping hashes sorted.
        if (newIndex < oldSize) {
            hashes.copyInto(hashes, destinationOffset = newIndex + 1, startIndex = newIndex, oldSize)
            keysAndValues.copyInto(
                keysAndValues,
                destinationOffset = (newIndex + 1) shl 1,
                startIndex = newIndex shl 1,
                endIndex = size shl 1
            )
        }

        // Throws if size changed since this call read it, or if the gap falls outside the array.
        if (oldSize != size || newIndex >= hashes.size) throw ConcurrentModificationException()

        hashes[newIndex] = hash
        keysAndValues[newIndex shl 1] = key
        keysAndValues[(newIndex shl 1) + 1] = value
        size++
        return null
    }

    /**
     * Returns whether or not `other` is a [Map] of the same type with the same key/value pairs.
     *
     * @see [java.util.Map.equals]
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if (other is HashIndexMap<*, *>) {
                val otherIndexMap = other as HashIndexMap<Any?, Any?>
                // Equal sizes plus every entry of this map matching means no extra keys exist on
                // the other side.
                if (size != otherIndexMap.size) return false
                for (i in 0 until size) {
                    val key = keysAndValues[i shl 1]
                    val mine = keysAndValues[(i shl 1) + 1]
                    val theirs = otherIndexMap[key]
                    if (mine == null) {
                        // A null value also needs the key present, because get returns null for a
                        // missing key too.
                        if (theirs != null ||
                            (if (key == null) otherIndexMap.indexOfNull() else otherIndexMap.indexOf(key.hashCode(), key)) < 0
                        ) return false
                    } else if (mine != theirs) {
                        return false
                    }
                }
            } else {
                // Anything that is not a map fails this cast and ends up in the catch below.
                val otherMap = other as Map<Any?, Any?>
                if (size != otherMap.size) return false
                for (i in 0 until size) {
                    val mine = keysAndValues[i shl 1]
                    val oneMine = keysAndValues[(i shl 1) + 1]
                    val oneTheirs = otherMap[mine]
                    if (oneMine == null) {
                        if (oneTheirs != null || !otherMap.containsKey(mine)) return false
                    } else if (oneMine != oneTheirs) {
                        return false
                    }
                }
            }
        } catch (_: NullPointerException) {
            // A null key or value the other map rejects, or a type it cannot handle, counts as not
            // equal.
            return false
        } catch (_: ClassCastException) {
            return false
        }
        return true
    }

    /**
     * Returns a suitable hash code of the form described in [java.util.Map.hashCode].
     */
    override fun hashCode(): Int {
        val keys = hashes
        val values = keysAndValues
        var result = 0
        var index = 1
        var i = 0
        while (i < size) {
            val v = values[index]

            // keys[i] is the stored key hash, 0 for null, so each term is key hash xor value hash,
            // summed as Map.hashCode describes.
            result += keys[i] xor (v?.hashCode() ?: 0)
            i++
            index += 2
        }
        return result
    }

    /**
     * Returns a string representation of this map.
     *
     * This always takes the form `{k1=v1, k2=v2, k3=v3, ..., kN=vN}`.
     */
    override fun toString(): String {
        if (size <= 0) return "{}"

        // Estimates 28 characters per entry, so 10 entries preallocate 280.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val k = keysAndValues[(i shl 1)]
            // A map holding itself would recurse forever in toString, so it is printed as "(this
            // Map)".
            if (k !== this) {
                buffer.append(k)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val v = keysAndValues[(i shl 1) + 1]
            if (v !== this) {
                buffer.append(v)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}

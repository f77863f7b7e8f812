/*
 * Exposes a BufferedReader as a lazy sequence of lines: hasNext reads one line ahead and caches
 * it, and next returns that line and clears the cache.
 */
package files

import java.io.BufferedReader
import java.util.NoSuchElementException

/**
 * Sequence of the lines read from [reader].
 */
class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    /**
     * Each iterator shares one reader, so lines consumed by one iterator are gone for another.
     */
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            nextValue = null
            return answer!!
        }
    }
}

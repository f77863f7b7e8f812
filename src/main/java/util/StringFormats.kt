package util

/**
 * Builds the fixed text that generated Moshi adapters return from toString, in a buffer of the
 * given capacity; the label names the member the text is for.
 */
object StringFormats {
    fun build(capacity: Int, text: String, label: String): String =
        StringBuilder(capacity).append(text).toString()
}

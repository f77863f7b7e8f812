/*
 * Stand-in for the app's backend: JSON in and out for the replacement server (untyped maps and
 * lists through the Moshi the app already carries).
 */
package backend

import com.squareup.moshi.Moshi

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    @Suppress("UNCHECKED_CAST")
    fun parseObject(text: String): Map<String, Any?> =
        try {
            adapter.fromJson(text) as? Map<String, Any?>
        } catch (e: Exception) {
            null
        } ?: throw Halt(Envelope.global("Malformed JSON body"))

    fun write(value: Any?): String = adapter.toJson(value)

    /** A JSON scalar as the text a form would carry (2.0 -> "2"). */
    fun scalar(value: Any): String? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
        is String, is Boolean, is Number -> value.toString()
        else -> null
    }
}

/*
 * Reads and writes RemoveAccountUrlResponse as a JSON object with one required string key, url.
 * fromJson skips unknown keys and throws if url is null or missing, so every object it returns
 * carries a non-null url. toJson writes only that key.
 */
package ge.tnet.superapp.features.settings.api.models.removeAccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveAccountUrlResponseJsonAdapter(
    moshi: Moshi,
): JsonAdapter<RemoveAccountUrlResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
    )

    /**
     * Looked up for the non-null String property url.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "url",
    )

    override fun toString(): String = "GeneratedJsonAdapter(RemoveAccountUrlResponse)"

    override fun fromJson(reader: JsonReader): RemoveAccountUrlResponse {
        var urlValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for url raises an unexpected-null error at once; if url appears more
                // than once, the last value wins.
                0 -> urlValue = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()

        // If url never appeared, a missing-property error is thrown instead of building an object.
        return RemoveAccountUrlResponse(
            url = urlValue ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoveAccountUrlResponse?) {
        // A null value is rejected; writing null needs the nullSafe wrapper.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}

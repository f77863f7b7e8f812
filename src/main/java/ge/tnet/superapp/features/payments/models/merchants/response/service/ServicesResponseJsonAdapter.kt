/*
 * Reads and writes ServicesResponse as a JSON object with exactly two required string keys, id and
 * title. fromJson collects both values in a single pass, skips all other keys, and rejects an
 * object where either key is absent or null. toJson writes both keys in a fixed order.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Moshi JSON Adapter for [ServicesResponse].
 * Handles serialization and deserialization of the service response.
 */
@Suppress("ktlint")
class ServicesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServicesResponse>() {
    /**
     * selectName maps id to 0 and title to 1, and fromJson's branches depend on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
    )

    /**
     * This one string adapter serves both id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * Converts a JSON stream to a [ServicesResponse] Kotlin object.
     * It extracts the "id" and "title" fields from the JSON.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
    override fun fromJson(reader: JsonReader): ServicesResponse {
        var id: String? = null
        var title: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id throws here. The title branch below behaves the
                    // same way.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id", "id", reader
                    )

                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title", "title", reader
                    )

                }

                -1 -> {
                    // Any other key is consumed along with its full value, so the loop can move on
                    // to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are missing, only id is reported, because this check runs first.
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (title == null) {
            throw missingProperty("title", "title", reader)
        }

        return ServicesResponse(
            id = id, title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServicesResponse?) {
        // A null response is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is the exact result length: 20 characters for GeneratedJsonAdapter, 16
        // for ServicesResponse and 2 for the parentheses.
        return buildString(38) {
            append("GeneratedJsonAdapter")
            append('(')
            append("ServicesResponse")
            append(')')
        }
    }
}

/*
 * Reads and writes RailwayResponseError with Moshi. fromJson walks the object and matches each key
 * against a fixed name table, then hands the value to a delegate adapter for that property. It
 * checks for nulls as each value is read and for absent keys only after the object closes. toJson
 * writes the same three keys in the same order. Unknown keys are skipped, and if a key repeats,
 * the last value wins because each read overwrites the local variable.
 */
package ge.tnet.superapp.features.railway.api

import ge.tnet.superapp.core.data.models.ResponseError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RailwayResponseErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RailwayResponseError>() {
    /**
     * The indexes 0, 1 and 2 of this table are the branches of the when in fromJson, so the two
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "field", "messages")

    private val typeAdapter: JsonAdapter<ge.tnet.superapp.core.data.models.ResponseError.FieldErrorType> =
        moshi.adapter(ResponseError.FieldErrorType::class.java, emptySet(), "type")

    private val fieldAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "field")

    private val messagesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "messages"
        )

    override fun fromJson(reader: JsonReader): RailwayResponseError {
        var type: ge.tnet.superapp.core.data.models.ResponseError.FieldErrorType? = null
        var field_: String? = null
        var messages: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in the table, which sends it to the skip branch.
            when (reader.selectName(options)) {
                // An explicit JSON null fails right here with unexpectedNull. A key that is absent
                // altogether is reported later, by missingProperty.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> field_ = fieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_",
                    "field", reader)
                2 -> messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messages", "messages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including nested objects or arrays, are
                    // skipped, so the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":…,"field":"x"} with no messages key fails here with missingProperty
        // for messages.
        return RailwayResponseError(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            field = field_ ?: throw Util.missingProperty("field_", "field", reader),
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RailwayResponseError?) {
        // This adapter never writes a JSON null itself. Callers wanting nullable values must wrap
        // it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("field")
        fieldAdapter.toJson(writer, value.field)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    /**
     * The capacity 42 equals the length of the result: 20 + 1 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RailwayResponseError")
        append(')')
    }
}

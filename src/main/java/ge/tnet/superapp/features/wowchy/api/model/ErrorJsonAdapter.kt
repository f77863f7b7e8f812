/*
 * Reads and writes Error objects as JSON objects with the keys type, field and messages, passing
 * each value to an adapter taken from the given Moshi instance. fromJson accepts the keys in any
 * order and keeps the last value seen for each key. It checks that the required type and messages
 * are present only after endObject. toJson writes the three keys in a fixed order.
 */
package ge.tnet.superapp.features.wowchy.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import ge.tnet.superapp.core.data.models.ResponseError

class ErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Error>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "field", "messages")

    private val fieldErrorTypeAdapter: JsonAdapter<ResponseError.FieldErrorType> =
        moshi.adapter(
            ResponseError.FieldErrorType::class.java,
            emptySet(),
            "type",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "field")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "messages",
        )

    override fun fromJson(reader: JsonReader): Error {
        var type: ResponseError.FieldErrorType? = null
        var field: String? = null
        var messages: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for type fails at once, inside the loop, while a missing type
                // key is only caught after the loop.
                0 -> {
                    type =
                        fieldErrorTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("type", "type", reader)
                }
                1 -> {
                    // field may be null or absent, and either way it stays null.
                    field = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    messages =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("messages", "messages", reader)
                }
                -1 -> {
                    // An unknown key is skipped along with its whole value, so extra keys are
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The presence checks run only here, once the whole object has been read. For example,
        // {"type": ..., "field": "x"} gets through the loop but fails here on messages.
        return Error(
            type = type ?: throw missingProperty("type", "type", reader),
            field = field,
            messages = messages ?: throw missingProperty("messages", "messages", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Error?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        fieldErrorTypeAdapter.toJson(writer, value_.type)

        writer.name("field")
        nullableStringAdapter.toJson(writer, value_.field)

        writer.name("messages")
        listOfStringAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Error)"
}

/*
 * Converts ResponseError to and from a JSON object with the keys type, field and messages. It uses
 * adapters from Moshi for FieldErrorType, for ErrorField and for a List of String. fromJson
 * accepts the three keys in any order and skips unknown keys. It builds the model only after the
 * closing brace. type and messages are required, while field may be absent or null.
 */
package ge.tnet.superapp.core.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResponseErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "field", "messages")

    private val fieldErrorTypeAdapter: JsonAdapter<ResponseError.FieldErrorType> =
        moshi.adapter(ResponseError.FieldErrorType::class.java, emptySet(), "type")

    private val nullableErrorFieldAdapter: JsonAdapter<ResponseError.ErrorField?> =
        moshi.adapter(ResponseError.ErrorField::class.java, emptySet(), "field")

    /**
     * Types.newParameterizedType builds the full List<String> type, so Moshi looks up an adapter
     * that knows the element type and not just a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "messages")

    override fun fromJson(reader: JsonReader): ResponseError {
        var type: ResponseError.FieldErrorType? = null
        var field: ResponseError.ErrorField? = null
        var messages: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for type throws unexpectedNull at once, without waiting for the end
                // of the object.
                0 ->
                    type =
                        fieldErrorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                // field becomes null both for an explicit null and for an absent key, so the two
                // cases cannot be told apart afterwards.
                1 -> field = nullableErrorFieldAdapter.fromJson(reader)
                2 ->
                    messages =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "messages",
                            "messages",
                            reader
                        )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object that has only type and field ends with messages still null, so
        // missingProperty is thrown for messages.
        return ResponseError(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            field = field,
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ResponseError?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        fieldErrorTypeAdapter.toJson(writer, value_.type)
        writer.name("field")
        nullableErrorFieldAdapter.toJson(writer, value_.field)
        writer.name("messages")
        listOfStringAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResponseError)"
}

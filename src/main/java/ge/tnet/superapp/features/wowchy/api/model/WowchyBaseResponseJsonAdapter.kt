/*
 * Reads and writes WowchyBaseResponse objects for one concrete Data type. That type is given as
 * the single entry of types and turned into an adapter through Moshi. fromJson accepts data and
 * errors in any order and skips other keys, and it requires neither key.
 */
package ge.tnet.superapp.features.wowchy.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

class WowchyBaseResponseJsonAdapter<Data>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<WowchyBaseResponse<Data>>() {

    init {
        // Exactly one type argument is needed because types[0] below becomes the adapter for Data,
        // so any other count fails at construction.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [Data], but received ${types.size}" }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

    private val nullableDataAnyAdapter: JsonAdapter<Data> = moshi.adapter(types[0], emptySet(), "data")

    private val nullableListOfErrorAdapter: JsonAdapter<List<Error>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Error::class.java),
            emptySet(),
            "errors",
        )

    override fun fromJson(reader: JsonReader): WowchyBaseResponse<Data> {
        var data: Data? = null
        var errors: List<Error>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Neither an explicit null nor a missing data key is rejected, so data can
                    // stay null.
                    data = nullableDataAnyAdapter.fromJson(reader)
                }
                1 -> {
                    errors = nullableListOfErrorAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The cast does not check for null, so a response without data, such as an error-only
        // body, is built with a null data value.
        @Suppress("UNCHECKED_CAST")
        return WowchyBaseResponse(
            data = data as Data,
            errors = errors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WowchyBaseResponse<Data>?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        // The Data adapter from types[0] writes data, and the list adapter writes errors, whether
        // or not errors is null.
        nullableDataAnyAdapter.toJson(writer, value_.data)

        writer.name("errors")
        nullableListOfErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WowchyBaseResponse)"
}

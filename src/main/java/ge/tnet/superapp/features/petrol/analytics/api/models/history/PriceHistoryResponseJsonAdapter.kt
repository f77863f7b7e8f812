/*
 * Reads and writes PriceHistoryResponse as a JSON object with the keys "id", "name" and "value".
 * fromJson accepts the keys in any order and picks a string or double adapter by each key's
 * position in options. It builds the object only after endObject, and only once all three fields
 * are present. toJson does the reverse and writes the three fields in declaration order.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PriceHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceHistoryResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "value")

    /**
     * One adapter serves both id and name; the third argument gives a property name for lookup
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "value")

    override fun toString(): String =
        "GeneratedJsonAdapter(PriceHistoryResponse)"

    override fun fromJson(reader: JsonReader): PriceHistoryResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var value_: Double? = null
        // Unknown keys return -1 and are skipped together with their values, so extra fields in
        // the input are tolerated. A JSON null for a known key fails at once rather than at the
        // missing-property check.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "id", "id", reader
                    )
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "name", "name", reader
                    )
                2 -> value_ = doubleAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "value__", "value", reader
                    )
            }
        }
        reader.endObject()
        // For example, {"id":"a","value":1.5} reaches this point with name still null and fails on
        // the name check, even though id and value were read.
        return PriceHistoryResponse(
            id = id ?:
            throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            name = name ?:
            throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
            value = value_ ?:
            throw com.squareup.moshi.internal.Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

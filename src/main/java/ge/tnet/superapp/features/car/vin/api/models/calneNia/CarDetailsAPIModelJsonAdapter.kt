/*
 * Reads and writes CarDetailsAPIModel as a JSON object with the keys type and value, and one
 * shared String adapter handles both fields. fromJson walks the object key by key and keeps the
 * last value seen for each known key. It throws if either key is absent or null, so the
 * constructor only ever gets two non-null strings. toJson writes both keys in a fixed order, so
 * its output reads back to an equal object.
 */
package ge.tnet.superapp.features.car.vin.api.models.calneNia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CarDetailsAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarDetailsAPIModel>() {
    /**
     * Indices here are what selectName returns in fromJson: 0 for type, 1 for value, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(CarDetailsAPIModel)") }

    override fun fromJson(reader: JsonReader): CarDetailsAPIModel {
        reader.beginObject()
        var type: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)

                1 -> value = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        return CarDetailsAPIModel(
            type = type ?: throw missingProperty("type", "type", reader),
            value = value ?: throw missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarDetailsAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

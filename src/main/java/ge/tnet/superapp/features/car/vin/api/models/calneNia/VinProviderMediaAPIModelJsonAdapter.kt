/*
 * Reads and writes VinProviderMediaAPIModel JSON objects by hand, passing the "type" field to
 * Moshi's adapter for VinProviderThemeTypeAPIModel and the "value" field to Moshi's String
 * adapter. Reading checks each field twice: once for an explicit JSON null while scanning, and
 * once after the object ends for a key that never appeared. Both checks throw Moshi's data
 * exception. Writing always emits both keys, "type" then "value".
 */
package ge.tnet.superapp.features.car.vin.api.models.calneNia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VinProviderMediaAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VinProviderMediaAPIModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val vinProviderThemeTypeAPIModelAdapter: JsonAdapter<VinProviderThemeTypeAPIModel> =
        moshi.adapter(
            VinProviderThemeTypeAPIModel::class.java,
            emptySet(),
            "type",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value",
    )

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(VinProviderMediaAPIModel)") }

    override fun fromJson(reader: JsonReader): VinProviderMediaAPIModel {
        var type: VinProviderThemeTypeAPIModel? = null
        var value: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // The name is matched against the options table: 0 is "type", 1 is "value", and -1 is
            // any other key, which is skipped together with its value, so extra fields are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A duplicate key overwrites the earlier value, so the last occurrence wins.
                0 -> type = vinProviderThemeTypeAPIModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()
        // Missing-key checks run only after endObject, so a key that never appeared fails here,
        // not while scanning.
        return VinProviderMediaAPIModel(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VinProviderMediaAPIModel?,
    ) {
        // A null model is rejected rather than written as JSON null; callers that need nulls must
        // use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        vinProviderThemeTypeAPIModelAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

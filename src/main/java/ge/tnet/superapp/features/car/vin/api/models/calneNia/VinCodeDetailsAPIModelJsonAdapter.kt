/*
 * Maps VinCodeDetailsAPIModel to and from JSON with an integer records key and a nested provider
 * object. Parsing of the provider object is handed to the VinProviderAPIModel adapter that Moshi
 * supplies, so errors inside the provider come from that adapter. As in the sibling adapters,
 * unknown keys are skipped and a repeated key keeps its last value. A null field raises an
 * exception during the scan, and a missing field raises one after it.
 */
package ge.tnet.superapp.features.car.vin.api.models.calneNia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VinCodeDetailsAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VinCodeDetailsAPIModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("records", "provider")
    /**
     * Built for the primitive Int class, so records is read as a JSON number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "records")
    private val vinProviderAPIModelAdapter: JsonAdapter<VinProviderAPIModel> =
        moshi.adapter(VinProviderAPIModel::class.java, emptySet(), "provider")

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(VinCodeDetailsAPIModel)") }

    override fun fromJson(reader: JsonReader): VinCodeDetailsAPIModel {
        reader.beginObject()
        var records: Int? = null
        var provider: VinProviderAPIModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // For example, {"records":3,"provider":{...}} sets records to 3 before the
                // provider object is read.
                0 -> records = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("records", "records", reader)

                1 -> provider = vinProviderAPIModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("provider", "provider", reader)
            }
        }
        reader.endObject()
        return VinCodeDetailsAPIModel(
            records = records ?: throw missingProperty("records", "records", reader),
            provider = provider ?: throw missingProperty("provider", "provider", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VinCodeDetailsAPIModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Writes records before provider, regardless of the order in which they were read.
        writer.beginObject()
        writer.name("records")
        intAdapter.toJson(writer, value_.records)
        writer.name("provider")
        vinProviderAPIModelAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }
}

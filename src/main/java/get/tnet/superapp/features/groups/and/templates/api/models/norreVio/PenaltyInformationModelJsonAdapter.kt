/*
 * Reads and writes PenaltyInformationModel as a JSON object with Moshi's streaming API. fromJson
 * matches keys by index against the name table and collects the values into locals. It builds the
 * model after endObject, with title and value required and additional_data optional. toJson passes
 * all three keys to the writer, including additional_data when it is null.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PenaltyInformationModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PenaltyInformationModel>() {

    /**
     * The positions 0, 1 and 2 in this list are the indices the when branches in fromJson test.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "value", "additional_data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * A separate nullable adapter, so that additional_data, the only field allowed to be null, can
     * be read and written as JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "additionalData")

    override fun fromJson(reader: JsonReader): PenaltyInformationModel {
        var title: String? = null
        var value: String? = null
        var additionalData: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__", "value", reader
                )
                // No null check here, so an explicit null and a missing key both leave
                // additionalData null and cannot be told apart afterwards.
                2 -> additionalData = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Only title and value are checked. For example, {"title":"A","value":"B"} yields
        // additionalData null, while leaving out value throws missingProperty.
        return PenaltyInformationModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            additionalData = additionalData
        )
    }

    override fun toJson(writer: JsonWriter, value: PenaltyInformationModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("additional_data")
        // The key is named even when the value is null; the writer's serializeNulls setting
        // decides whether null is emitted or the pair is dropped.
        nullableStringAdapter.toJson(writer, value.additionalData)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PenaltyInformationModel)"
}

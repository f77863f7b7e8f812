/*
 * Reads and writes FinishReservationDataModel as a JSON object whose single key "Id" holds the
 * model's id string. fromJson walks the object's names, keeps the last "Id" value it meets and
 * skips every other name, then builds the model. toJson writes the same key back, so the two
 * directions round-trip.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FinishReservationDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinishReservationDataModel>() {
    /**
     * Position in this list is what selectName returns, so branch 0 in fromJson means "Id". The
     * JSON key is capitalised though the Kotlin property is not.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(FinishReservationDataModel)") }

    /**
     * Throws when "Id" is JSON null or absent, so a model is never built without an id.
     */
    override fun fromJson(reader: JsonReader): FinishReservationDataModel {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "Id",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FinishReservationDataModel(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "Id",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FinishReservationDataModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}

/*
 * Reads and writes TicketTypeResponse as a JSON object with a single required key, "filter". The
 * nested object is handed to the TransitFilterAPIModel adapter that Moshi supplies at
 * construction. Unknown keys are skipped. A filter that is null or absent raises an error.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JSON adapter for [TicketTypeResponse].
 *
 * @param moshi The Moshi instance.
 */
class TicketTypeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketTypeResponse>() {
    private val options = JsonReader.Options.of("filter")

    private val transitFilterAPIModelAdapter = moshi.adapter<TransitFilterAPIModel>(
        TransitFilterAPIModel::class.java,
        emptySet(),
        "filter",
    )

    override fun fromJson(reader: JsonReader): TicketTypeResponse = reader.run {
        beginObject()
        var filter: TransitFilterAPIModel? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // An explicit null fails here with unexpectedNull. A missing key is detected
                    // only after endObject, by missingProperty.
                    filter = transitFilterAPIModelAdapter.fromJson(this) ?: throw unexpectedNull(
                        "filter",
                        "filter",
                        this,
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Any key other than filter is discarded together with its value.
                    skipValue()
                }
            }
        }
        endObject()
        // For an empty object {}, filter is still null here, so missingProperty is thrown.
        TicketTypeResponse(
            filter = filter ?: throw missingProperty("filter", "filter", this),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TicketTypeResponse?) {
        // A null response is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("filter")
        transitFilterAPIModelAdapter.toJson(writer, value_.filter)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketTypeResponse)"
}

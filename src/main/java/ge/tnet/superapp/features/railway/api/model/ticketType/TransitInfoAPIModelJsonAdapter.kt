/*
 * Converts TransitInfoAPIModel to and from a JSON object whose four keys (time, datetime,
 * destination and station) all hold strings. fromJson reads the object in one pass, keeps each
 * recognized key in a nullable local and skips any other key, then builds the model after the
 * closing brace, so the keys may arrive in any order. toJson writes the same four keys in a fixed
 * order, and both directions share one String adapter taken from Moshi at construction.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TransitInfoAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransitInfoAPIModel>() {
    /**
     * Names are pre-encoded in this order, and selectName returns the matching position (0 for
     * time, 3 for station), so the when branches in fromJson must stay aligned with this list.
     */
    private val options: Options =
        Options.of(
            "time",
            "datetime",
            "destination",
            "station",
        )
    /**
     * A single String adapter is reused for every property here, since all four have the same
     * type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "time",
        )

    /**
     * Capacity 41 is the exact output length: 21 characters for the prefix, 19 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("TransitInfoAPIModel").append(')')
        }

    override fun fromJson(reader: JsonReader): TransitInfoAPIModel {
        // Each local starts null to mean the key has not been seen yet; if a key appears twice,
        // the later value overwrites the earlier one.
        var time: String? = null
        var datetime: String? = null
        var destination: String? = null
        var station: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    time =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "time",
                                "time",
                                reader,
                            )
                1 ->
                    datetime =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "datetime",
                                "datetime",
                                reader,
                            )
                2 ->
                    destination =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "destination",
                                "destination",
                                reader,
                            )
                3 ->
                    station =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "station",
                                "station",
                                reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped whole, so an unknown key that holds a nested object or
                    // array is passed over as well.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws via missingProperty, naming both the Kotlin property
        // and its JSON key; a key that was present but read as null has already been rejected in
        // the loop by unexpectedNull.
        return TransitInfoAPIModel(
            time = time ?: throw missingProperty("time", "time", reader),
            datetime = datetime ?: throw missingProperty("datetime", "datetime", reader),
            destination = destination ?: throw missingProperty("destination", "destination", reader),
            station = station ?: throw missingProperty("station", "station", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TransitInfoAPIModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        stringAdapter.toJson(
            writer,
            value_.time,
        )
        writer.name("datetime")
        stringAdapter.toJson(
            writer,
            value_.datetime,
        )
        writer.name("destination")
        stringAdapter.toJson(
            writer,
            value_.destination,
        )
        writer.name("station")
        stringAdapter.toJson(
            writer,
            value_.station,
        )
        writer.endObject()
    }
}

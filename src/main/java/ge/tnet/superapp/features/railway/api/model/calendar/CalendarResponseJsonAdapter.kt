/*
 * Reads and writes CalendarResponse as a JSON object with two required lists. fromJson matches
 * each key against the options table, hands both lists to one shared list adapter and checks that
 * both are present only after the object closes. toJson writes the keys in a fixed order through
 * that same adapter. An explicit JSON null, an absent key or a null value to write each throws.
 */
package ge.tnet.superapp.features.railway.api.model.calendar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ge.tnet.superapp.features.railway.api.model.ticketType.TransitDateAPIModel

internal class CalendarResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarResponse>() {

    /**
     * selectName returns 0 for departure and 1 for arrival, and the when branches below rely on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "departure",
            "arrival",
        )

    /**
     * One adapter serves both fields because they share the same element type.
     */
    private val listOfTransitDateAPIModelAdapter: JsonAdapter<List<TransitDateAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TransitDateAPIModel::class.java),
            emptySet(),
            "departure",
        )

    /**
     * The capacity 38 is the exact result length: 21 for the prefix, 16 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CalendarResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CalendarResponse {
        var departure: List<TransitDateAPIModel>? = null
        var arrival: List<TransitDateAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys give -1; skipping the name and then its value keeps the
                    // reader positioned on the next key, so unknown fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, and an explicit null fails right
                // here rather than after the loop.
                0 -> departure =
                    listOfTransitDateAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "departure",
                        "departure",
                        reader
                    )

                1 -> arrival =
                    listOfTransitDateAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "arrival",
                        "arrival",
                        reader
                    )

                else -> {}
            }
        }
        reader.endObject()

        // Presence is checked only after the whole object has been consumed, so key order in the
        // JSON does not matter.
        val departureNotNull = departure ?: throw missingProperty("departure", "departure", reader)
        val arrivalNotNull = arrival ?: throw missingProperty("arrival", "arrival", reader)
        return CalendarResponse(
            departureNotNull,
            arrivalNotNull,
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("departure")
        listOfTransitDateAPIModelAdapter.toJson(writer, value.departure)
        writer.name("arrival")
        listOfTransitDateAPIModelAdapter.toJson(writer, value.arrival)
        writer.endObject()
    }
}

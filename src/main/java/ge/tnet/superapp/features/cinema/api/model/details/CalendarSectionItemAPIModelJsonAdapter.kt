/*
 * Reads and writes CalendarSectionItemAPIModel as a JSON object with the keys id, date,
 * day_number, day_title and state. The four string fields share one string adapter, and state is
 * passed to the adapter Moshi supplies for CalendarSectionItemAPIType. Parsing collects each value
 * into a nullable local in whatever order the keys arrive. The model is built only after
 * endObject, so every key must be present and non-null.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CalendarSectionItemAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarSectionItemAPIModel>() {
    /**
     * The order of names here fixes the indexes matched in fromJson: 0 id, 1 date, 2 day_number, 3
     * day_title, 4 state. Reordering one side without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "day_number", "day_title", "state")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Enum values are read as strings, and a state string that matches no constant is rejected
     * rather than mapped to a default.
     */
    private val calendarSectionItemAPITypeAdapter: JsonAdapter<CalendarSectionItemAPIType> = moshi.adapter(CalendarSectionItemAPIType::class.java, emptySet(), "state")

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(CalendarSectionItemAPIModel)") }

    override fun fromJson(reader: JsonReader): CalendarSectionItemAPIModel {
        var id: String? = null
        var date: String? = null
        var dayNumber: String? = null
        var dayTitle: String? = null
        var state: CalendarSectionItemAPIType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options come back as -1 and are skipped together with their values, so
            // extra fields are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    date =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("date", "date", reader)
                2 ->
                    dayNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dayNumber", "day_number", reader)
                3 ->
                    dayTitle =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dayTitle", "day_title", reader)
                // An explicit JSON null for state throws here, at the point it is read, instead of
                // reaching the missing-property check.
                4 ->
                    state =
                        calendarSectionItemAPITypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("state", "state", reader)
            }
        }
        reader.endObject()
        // Example: an object with id, date, day_number and day_title but no state gets through the
        // loop and then fails at the state check below.
        return CalendarSectionItemAPIModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            dayNumber = dayNumber ?: throw Util.missingProperty("dayNumber", "day_number", reader),
            dayTitle = dayTitle ?: throw Util.missingProperty("dayTitle", "day_title", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
        )
    }

    /**
     * Keys are written in the same fixed order as options. A null model is rejected, so nullable
     * values need a null-safe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CalendarSectionItemAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("day_number")
        stringAdapter.toJson(writer, value_.dayNumber)
        writer.name("day_title")
        stringAdapter.toJson(writer, value_.dayTitle)
        writer.name("state")
        calendarSectionItemAPITypeAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}

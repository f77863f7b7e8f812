/*
 * Converts CalendarAPIModel to and from JSON with Moshi. Reading walks the object once and matches
 * each key by index against a fixed options table. Values go to a shared string adapter or the
 * state enum adapter, and an explicit null is rejected at once. After the object closes, any key
 * that never appeared is reported as missing. Writing emits all five keys in a fixed order.
 */
package ge.tnet.superapp.features.home.api.models.cinema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CalendarAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalendarAPIModel>() {

    /**
     * The index order here drives the when branches below: 0 is id through 4 is state, and unknown
     * keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "date",
        "day_number",
        "day_title",
        "state"
    )

    /**
     * One string adapter serves all four string fields. The "id" argument only labels it for
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val cinemaCalendarStateAPITypeAdapter: JsonAdapter<CinemaCalendarStateAPIType> = moshi.adapter(
        CinemaCalendarStateAPIType::class.java,
        emptySet(),
        "state"
    )

    override fun toString(): String {
        // 38 is exactly the length of "GeneratedJsonAdapter(CalendarAPIModel)", so the builder
        // never grows.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("CalendarAPIModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CalendarAPIModel? {
        reader.beginObject()
        // Locals start null, so after the loop a null means the key never appeared.
        var id: String? = null
        var date: String? = null
        var dayNumber: String? = null
        var dayTitle: String? = null
        var state: CinemaCalendarStateAPIType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value without error.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }

                1 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull(
                            "date",
                            "date",
                            reader
                        )
                    }
                }

                2 -> {
                    dayNumber = stringAdapter.fromJson(reader)
                    // An explicit null fails right away and reports both names, e.g. "day_number":
                    // null reports dayNumber and day_number.
                    if (dayNumber == null) {
                        throw Util.unexpectedNull(
                            "dayNumber",
                            "day_number",
                            reader
                        )
                    }
                }

                3 -> {
                    dayTitle = stringAdapter.fromJson(reader)
                    if (dayTitle == null) {
                        throw Util.unexpectedNull(
                            "dayTitle",
                            "day_title",
                            reader
                        )
                    }
                }

                4 -> {
                    state = cinemaCalendarStateAPITypeAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull(
                            "state",
                            "state",
                            reader
                        )
                    }
                }
            }
        }
        // endObject comes before the missing checks, so a malformed tail fails before any
        // missing-field report.
        reader.endObject()
        // Checks run in field order, so when several keys are absent, only the first one (id
        // before date, and so on) is reported.
        if (id == null) {
            throw Util.missingProperty(
                "id",
                "id",
                reader
            )
        }
        if (date == null) {
            throw Util.missingProperty(
                "date",
                "date",
                reader
            )
        }
        if (dayNumber == null) {
            throw Util.missingProperty(
                "dayNumber",
                "day_number",
                reader
            )
        }
        if (dayTitle == null) {
            throw Util.missingProperty(
                "dayTitle",
                "day_title",
                reader
            )
        }
        if (state == null) {
            throw Util.missingProperty(
                "state",
                "state",
                reader
            )
        }
        // Every local has been smart-cast to non-null by the checks above, so construction cannot
        // fail here.
        return CalendarAPIModel(
            id = id,
            date = date,
            dayNumber = dayNumber,
            dayTitle = dayTitle,
            state = state,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CalendarAPIModel?) {
        // A null model is rejected instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fields are non-null in the model, so each key is always written. The state is
        // written as its @Json name, e.g. SELECTED becomes "selected".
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
        cinemaCalendarStateAPITypeAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}

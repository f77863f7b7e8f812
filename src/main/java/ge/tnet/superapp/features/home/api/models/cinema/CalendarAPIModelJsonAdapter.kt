package ge.tnet.superapp.features.home.api.models.cinema

import Wb.k_2
import Wb.p_2
import Wb.u_2
import Wb.y_2

import Yb.c_2

/**
 * Reads and writes CalendarAPIModel under the JSON keys listed in options. Every field is required
 * in both directions.
 */
class CalendarAPIModelJsonAdapter(
    moshi: y_2
) : k_2<CalendarAPIModel>() {

    /**
     * Order matters: each name's position is its branch number in fromJson, from 0 = id to 4 =
     * state.
     */
    private val options: p_2.a_2 = p_2.a_2.a(
        "id",
        "date",
        "day_number",
        "day_title",
        "state"
    )

    /**
     * One String adapter serves all four string fields.
     */
    private val stringAdapter: k_2<String> = moshi.b(
        String::class.java,
        emptySet(),
        "id"
    )

    private val cinemaCalendarStateAPITypeAdapter: k_2<CinemaCalendarStateAPIType> = moshi.b(
        CinemaCalendarStateAPIType::class.java,
        emptySet(),
        "state"
    )

    override fun toString(): String {
        // Capacity 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the model name
        // and 1 for ')'.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("CalendarAPIModel")
            append(')')
        }
    }

    override fun fromJson(reader: p_2): CalendarAPIModel? {
        reader.b()
        var id: String? = null
        var date: String? = null
        var dayNumber: String? = null
        var dayTitle: String? = null
        var state: CinemaCalendarStateAPIType? = null
        while (reader.h()) {
            // Any index outside 0..4 (here -1) matches no field, so that entry sets no property.
            when (reader.x(options)) {
                -1 -> {
                    reader.D()
                    reader.G()
                }

                // A key that is present with an explicit null throws at once, naming both the
                // Kotlin property and the JSON key. A repeated key overwrites the earlier value.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw c_2.l(
                            "id",
                            "id",
                            reader
                        )
                    }
                }

                1 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw c_2.l(
                            "date",
                            "date",
                            reader
                        )
                    }
                }

                2 -> {
                    dayNumber = stringAdapter.fromJson(reader)
                    if (dayNumber == null) {
                        throw c_2.l(
                            "dayNumber",
                            "day_number",
                            reader
                        )
                    }
                }

                3 -> {
                    dayTitle = stringAdapter.fromJson(reader)
                    if (dayTitle == null) {
                        throw c_2.l(
                            "dayTitle",
                            "day_title",
                            reader
                        )
                    }
                }

                4 -> {
                    state = cinemaCalendarStateAPITypeAdapter.fromJson(reader)
                    if (state == null) {
                        throw c_2.l(
                            "state",
                            "state",
                            reader
                        )
                    }
                }
            }
        }
        reader.d()
        // A key absent from the object leaves its variable null and throws here, after the whole
        // object is read. Fields are checked in declaration order, so the first missing one is
        // reported.
        if (id == null) {
            throw c_2.g(
                "id",
                "id",
                reader
            )
        }
        if (date == null) {
            throw c_2.g(
                "date",
                "date",
                reader
            )
        }
        if (dayNumber == null) {
            throw c_2.g(
                "dayNumber",
                "day_number",
                reader
            )
        }
        if (dayTitle == null) {
            throw c_2.g(
                "dayTitle",
                "day_title",
                reader
            )
        }
        if (state == null) {
            throw c_2.g(
                "state",
                "state",
                reader
            )
        }
        return CalendarAPIModel(
            id = id,
            date = date,
            dayNumber = dayNumber,
            dayTitle = dayTitle,
            state = state,
        )
    }

    /**
     * Null input throws; nullable values need the null-safe wrapper named in the message. Fields
     * are written in declaration order under their JSON names.
     */
    override fun toJson(writer: u_2, value_: CalendarAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("id")
        stringAdapter.toJson(writer, value_.id)
        writer.i("date")
        stringAdapter.toJson(writer, value_.date)
        writer.i("day_number")
        stringAdapter.toJson(writer, value_.dayNumber)
        writer.i("day_title")
        stringAdapter.toJson(writer, value_.dayTitle)
        writer.i("state")
        cinemaCalendarStateAPITypeAdapter.toJson(writer, value_.state)
        writer.e()
    }
}

package ge.tnet.superapp.features.cinema.api.model.details

import Wb.JsonAdapter
import Wb.JsonReader
import Wb.JsonWriter
import Wb.Moshi
import Yb.Util

internal class CalendarSectionItemAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalendarSectionItemAPIModel>() {
    /**
     * Positions here are the indexes matched in fromJson's when, 0 for id through 4 for state;
     * reordering means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "day_number", "day_title", "state")
    /**
     * This one String adapter is shared by id, date, dayNumber and dayTitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val calendarSectionItemAPITypeAdapter: JsonAdapter<CalendarSectionItemAPIType> = moshi.adapter(CalendarSectionItemAPIType::class.java, emptySet(), "state")

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(CalendarSectionItemAPIModel)") }

    override fun fromJson(reader: JsonReader): CalendarSectionItemAPIModel {
        var id: String? = null
        var date: String? = null
        var dayNumber: String? = null
        var dayTitle: String? = null
        var state: CalendarSectionItemAPIType? = null
        reader.b()
        while (reader.h()) {
            // Names outside options give -1 and leave every field untouched.
            when (reader.x(options)) {
                -1 -> {
                    reader.D()
                    reader.G()
                }
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.l("id", "id", reader)
                1 ->
                    date =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.l("date", "date", reader)
                2 ->
                    dayNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.l("dayNumber", "day_number", reader)
                3 ->
                    dayTitle =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.l("dayTitle", "day_title", reader)
                4 ->
                    state =
                        calendarSectionItemAPITypeAdapter.fromJson(reader)
                            ?: throw Util.l("state", "state", reader)
            }
        }
        reader.d()
        // Fields are checked only after the whole object is read, so keys may arrive in any order;
        // a repeated key keeps its last value.
        return CalendarSectionItemAPIModel(
            id = id ?: throw Util.g("id", "id", reader),
            date = date ?: throw Util.g("date", "date", reader),
            dayNumber = dayNumber ?: throw Util.g("dayNumber", "day_number", reader),
            dayTitle = dayTitle ?: throw Util.g("dayTitle", "day_title", reader),
            state = state ?: throw Util.g("state", "state", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CalendarSectionItemAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order; every field is non-null in the model, so no null
        // check is needed per field.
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
        calendarSectionItemAPITypeAdapter.toJson(writer, value_.state)
        writer.e()
    }
}

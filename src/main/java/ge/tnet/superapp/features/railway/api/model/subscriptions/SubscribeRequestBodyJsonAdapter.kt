/*
 * Converts SubscribeRequestBody to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson reads keys in any order into nullable locals through shared delegate adapters,
 * and checks the required ones only after endObject. toJson writes all five keys in a fixed order.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeRequestBody>() {
    /**
     * Key order fixes the indices selectName returns, so reordering or inserting a name shifts
     * every when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "from_station", "to_station", "phone_number", "from_calendar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    /**
     * Shared by fromStation, toStation and fromCalendar.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "fromStation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun fromJson(reader: JsonReader): SubscribeRequestBody {
        reader.beginObject()

        // Each local stays null until its key is read, so null after the loop means the key was
        // absent; a repeated key overwrites the earlier value.
        var date: String? = null
        var fromStation: Int? = null
        var toStation: Int? = null
        var phoneNumber: String? = null
        var fromCalendar: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for date fails here at once, unlike a missing key,
                    // which is reported after endObject.
                    date = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader))
                }
                1 -> {
                    fromStation = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromStation", "from_station", reader))
                }
                2 -> {
                    toStation = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toStation", "to_station", reader))
                }
                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    fromCalendar = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromCalendar", "from_calendar", reader))
                }
                -1 -> {
                    // selectName leaves an unknown key unread, so both its name and its value are
                    // skipped; {"extra":[1,2]} is passed over without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A body lacking to_station, for example, throws a missing-property error here.
        return SubscribeRequestBody(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            fromStation = fromStation ?: throw Util.missingProperty("fromStation", "from_station", reader),
            toStation = toStation ?: throw Util.missingProperty("toStation", "to_station", reader),
            phoneNumber = phoneNumber,
            fromCalendar = fromCalendar ?: throw Util.missingProperty("fromCalendar", "from_calendar", reader),
        )
    }

    override fun toJson(writer: JsonWriter, body: SubscribeRequestBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, body.date)
        writer.name("from_station")
        intAdapter.toJson(writer, body.fromStation)
        writer.name("to_station")
        intAdapter.toJson(writer, body.toStation)
        writer.name("phone_number")
        // With serializeNulls off, a null phoneNumber leaves the phone_number key out rather than
        // writing null.
        nullableStringAdapter.toJson(writer, body.phoneNumber)
        writer.name("from_calendar")
        intAdapter.toJson(writer, body.fromCalendar)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscribeRequestBody)"
}

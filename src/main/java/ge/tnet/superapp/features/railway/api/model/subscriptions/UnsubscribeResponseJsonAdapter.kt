/*
 * Converts UnsubscribeResponse to and from JSON, with message required and calendar_date optional.
 * fromJson treats the two fields differently: a null or missing message throws, but calendarDate
 * simply stays null when it is absent or sent as null. toJson writes message and then
 * calendar_date, passing a null date through to the writer.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnsubscribeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnsubscribeResponse>() {
    private val options = JsonReader.Options.of("message", "calendar_date")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Same String adapter type as stringAdapter but declared nullable. Its fromJson may return
     * null, and that null is kept instead of being turned into an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "calendarDate")

    override fun toString(): String = "GeneratedJsonAdapter(UnsubscribeResponse)"

    override fun fromJson(reader: JsonReader): UnsubscribeResponse {
        reader.beginObject()

        var message: String? = null
        var calendarDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)

                // There is no null check, so {"message":"ok","calendar_date":null} gives
                // calendarDate = null.
                1 -> calendarDate = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Only message is required. Leaving out calendar_date entirely still builds the response
        // with calendarDate = null.
        return UnsubscribeResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            calendarDate = calendarDate,
        )
    }

    override fun toJson(writer: JsonWriter, response: UnsubscribeResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("message")
        stringAdapter.toJson(writer, response.message)

        writer.name("calendar_date")
        // A null calendarDate is passed to the writer as a null value; whether the key appears
        // then depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, response.calendarDate)

        writer.endObject()
    }
}

/*
 * Reads and writes EventTimeStampModel as a JSON object with the keys Start, Duration and
 * SecondsLeft. fromJson stores each value in a local nullable variable as it walks the keys. It
 * builds the model only after the object ends, so the order of keys in the input does not matter.
 * All three properties are required. A key that is present but null fails, and so does a key that
 * is absent, but each case gives a different error.
 */
package ge.tnet.superapp.core.data.model.seatSelection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventTimeStampModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventTimeStampModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Start", "Duration", "SecondsLeft")

    /**
     * This one adapter serves both Start and Duration, because both are Long.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "start")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "secondsLeft")

    override fun fromJson(reader: JsonReader): EventTimeStampModel {
        var start: Long? = null
        var duration: Long? = null
        var secondsLeft: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit {"Start": null} throws through Util.unexpectedNull here, and the
                    // error names both the Kotlin property and the JSON key.
                    start =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "start",
                            "Start",
                            reader
                        )
                }
                1 -> {
                    duration =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "duration",
                            "Duration",
                            reader
                        )
                }
                2 -> {
                    secondsLeft =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondsLeft",
                            "SecondsLeft",
                            reader
                        )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears leaves its local variable null. For example, {"Start": 5,
        // "Duration": 10} fails with missingProperty for secondsLeft. If a key appears more than
        // once, the last value read wins.
        return EventTimeStampModel(
            start = start ?: throw Util.missingProperty("start", "Start", reader),
            duration = duration ?: throw Util.missingProperty("duration", "Duration", reader),
            secondsLeft =
                secondsLeft ?: throw Util.missingProperty("secondsLeft", "SecondsLeft", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EventTimeStampModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // toJson always writes all three keys in the fixed order Start, Duration, SecondsLeft.
        writer.beginObject()
        writer.name("Start")
        longAdapter.toJson(writer, value_.start)
        writer.name("Duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("SecondsLeft")
        doubleAdapter.toJson(writer, value_.secondsLeft)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventTimeStampModel)"
}

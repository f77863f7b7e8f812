/*
 * Reads and writes EventTimeStampStateModel as a JSON object for Moshi. Reading matches each name
 * against a fixed option table and keeps each recognised value in a nullable local. The model is
 * built only after the object closes, so key order in the input does not matter. Writing emits the
 * three keys in a fixed order with the same primitive adapters.
 */
package ge.tnet.superapp.features.railway.common.model.initializeOrder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventTimeStampStateModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventTimeStampStateModel>() {
    /**
     * The index order here drives the branches in fromJson: 0 is Start, 1 is Duration and 2 is
     * SecondsLeft. Reordering these names means reordering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Start", "Duration", "SecondsLeft")

    /**
     * One primitive long adapter serves both Start and Duration.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "start")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "secondsLeft")


    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("EventTimeStampStateModel").append(')')
    }


    override fun fromJson(reader: JsonReader): EventTimeStampStateModel {
        var start: Long? = null
        var duration: Long? = null
        var secondsLeft: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    start = longAdapter.fromJson(reader)
                    // An explicit JSON null for a present key fails here, separately from the
                    // missing-key check below.
                    if (start == null) {
                        throw Util.unexpectedNull("start", "Start", reader)
                    }
                }

                1 -> {
                    duration = longAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "Duration", reader)
                    }
                }

                2 -> {
                    secondsLeft = doubleAdapter.fromJson(reader)
                    if (secondsLeft == null) {
                        throw Util.unexpectedNull("secondsLeft", "SecondsLeft", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader is left at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object throws missingProperty. If a key repeats, the last value
        // read wins.
        return EventTimeStampStateModel(
            start = start ?: throw Util.missingProperty("start", "Start", reader),
            duration = duration
                ?: throw Util.missingProperty("duration", "Duration", reader),
            secondsLeft = secondsLeft
                ?: throw Util.missingProperty("secondsLeft", "SecondsLeft", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EventTimeStampStateModel?) {
        // Null is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Start")
        longAdapter.toJson(writer, value.start)
        writer.name("Duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("SecondsLeft")
        doubleAdapter.toJson(writer, value.secondsLeft)
        writer.endObject()
    }
}

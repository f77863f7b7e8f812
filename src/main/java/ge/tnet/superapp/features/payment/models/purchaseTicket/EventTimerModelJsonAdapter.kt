/*
 * Converts the Start, Duration and SecondsLeft JSON keys to and from EventTimerModel. fromJson
 * keeps each value in a nullable local and ignores unknown keys. Only after endObject does it
 * check that all three were present. toJson writes the keys back in that same order.
 */
package ge.tnet.superapp.features.payment.models.purchaseTicket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EventTimerModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventTimerModel>() {
  private val options: Options = Options.of("Start", "Duration", "SecondsLeft")

  /**
   * One Long adapter serves both Start and Duration, and its "start" label appears only in lookup
   * error messages. Values go through JsonReader's long parsing, so a fractional number such as
   * 1.5 throws instead of being truncated.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "start")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "secondsLeft")

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("EventTimerModel").append(')')
  }

  override fun fromJson(reader: JsonReader): EventTimerModel {
    var start: Long? = null
    var duration: Long? = null
    var secondsLeft: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> start = longAdapter.fromJson(reader) ?: throw unexpectedNull("start", "Start", reader)
        1 -> duration = longAdapter.fromJson(reader) ?: throw unexpectedNull("duration", "Duration",
            reader)
        // SecondsLeft is a Double, so a value such as 12.5 keeps its fraction. A JSON null throws
        // here even when the key is present.
        2 -> secondsLeft = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("secondsLeft",
            "SecondsLeft", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventTimerModel(
        start = start ?: throw missingProperty("start", "Start", reader),
        duration = duration ?: throw missingProperty("duration", "Duration", reader),
        secondsLeft = secondsLeft ?: throw missingProperty("secondsLeft", "SecondsLeft", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventTimerModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Start")
    longAdapter.toJson(writer, value_.start)
    writer.name("Duration")
    longAdapter.toJson(writer, value_.duration)
    writer.name("SecondsLeft")
    doubleAdapter.toJson(writer, value_.secondsLeft)
    writer.endObject()
  }
}

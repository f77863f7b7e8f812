/*
 * Converts EventResponse to and from a JSON object with one required boolean key, result. fromJson
 * walks the object's names against a one-entry options table and skips any other name with its
 * value. toJson rejects null and writes back only that key.
 */
package ge.tnet.superapp.features.payment.models.payment.pay.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventResponse>() {
  /**
   * selectName returns 0 for the name result and -1 for any name not in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "result")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EventResponse").append(')') }

  /**
   * If result appears more than once, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): EventResponse {
    var result: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for result throws here instead of leaving the local unset.
        0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appears, as in {}, result is still null and missingProperty is thrown.
    return EventResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EventResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}

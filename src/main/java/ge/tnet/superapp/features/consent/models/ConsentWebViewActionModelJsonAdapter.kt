/*
 * Converts ConsentWebViewActionModel to and from JSON objects with the keys eventData and url,
 * using Moshi. Reading matches each name against a prebuilt option list, decodes both fields with
 * one shared string adapter and skips unknown keys. It fails on a null or missing field. Writing
 * always emits both keys in that order.
 */
package ge.tnet.superapp.features.consent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ConsentWebViewActionModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentWebViewActionModel>() {
  /**
   * The indices 0 and 1 returned by selectName follow this order, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventData", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventData")

  public override fun toString(): String = "GeneratedJsonAdapter(ConsentWebViewActionModel)"

  public override fun fromJson(reader: JsonReader): ConsentWebViewActionModel {
    var eventData: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"url":"a","eventData":"b","x":1} gives index 1, then 0, then -1 for x, so
      // key order does not matter.
      when (reader.selectName(options)) {
        0 -> {
          eventData = stringAdapter.fromJson(reader) ?: throw unexpectedNull("eventData",
              "eventData", reader)
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields absent from the object stay null here and raise missingProperty.
    return ConsentWebViewActionModel(
        eventData = eventData ?: throw missingProperty("eventData", "eventData", reader),
        url = url ?: throw missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConsentWebViewActionModel?) {
    // Null models are rejected, so writing them needs nullSafe wrapping.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventData")
    stringAdapter.toJson(writer, value_.eventData)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}

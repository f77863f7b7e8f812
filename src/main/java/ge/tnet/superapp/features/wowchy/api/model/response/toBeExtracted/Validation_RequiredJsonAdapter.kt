/*
 * Converts a Validation.Required to and from a JSON object whose only known member is a required
 * string "message". Unknown members are skipped, and a null or absent message throws through Util.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class Validation_RequiredJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Validation.Required>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Validation.Required").append(')') }

  public override fun fromJson(reader: JsonReader): Validation.Required {
    var _reader: JsonReader = reader
    var message_: String? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null here fails immediately instead of leaving message_ unset, so the two error
        // cases stay distinct.
        0 -> message_ = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("message",
            "message", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Both the name and its value must be skipped to keep the reader positioned at the next
          // member.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    val _result = Validation.Required(
        message = message_ ?: throw Util.missingProperty("message", "message", _reader)
    )
    return _result
  }

  /**
   * value_ must not be null, and the output always has the shape {"message": ...}.
   */
  public override fun toJson(writer: JsonWriter, value_: Validation.Required?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}

/*
 * Reads and writes Validation.RequiredWithout as a JSON object with a required string "message"
 * and a required nested "config", passing config to a RequiredWithoutConfig adapter that Moshi
 * resolves. Values are gathered in any order into nullable locals, and unknown members are
 * skipped. The object is built only after endObject, where each missing member raises its own
 * error.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class Validation_RequiredWithoutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Validation.RequiredWithout>() {
  /**
   * Option indexes are 0 for "message" and 1 for "config", and -1 means the name is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "config")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * This adapter is resolved once at construction, so Moshi must already be able to build an
   * adapter for RequiredWithoutConfig.
   */
  private val requiredWithoutConfigAdapter:
      JsonAdapter<Validation.RequiredWithout.RequiredWithoutConfig> =
      moshi.adapter(Validation.RequiredWithout.RequiredWithoutConfig::class.java, emptySet(),
      "config")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("Validation.RequiredWithout").append(')') }

  public override fun fromJson(reader: JsonReader): Validation.RequiredWithout {
    var _reader: JsonReader = reader
    var message_: String? = null
    var config_: Validation.RequiredWithout.RequiredWithoutConfig? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> message_ = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("message",
            "message", _reader)
        1 -> config_ = requiredWithoutConfigAdapter.fromJson(_reader) ?: throw
            Util.unexpectedNull("config", "config", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // message is checked first, so an object missing both members reports message.
    val _result = Validation.RequiredWithout(
        message = message_ ?: throw Util.missingProperty("message", "message", _reader),
        config = config_ ?: throw Util.missingProperty("config", "config", _reader)
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, value_: Validation.RequiredWithout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Members are written in a fixed order, message then config, whatever the input order was.
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("config")
    requiredWithoutConfigAdapter.toJson(writer, value_.config)
    writer.endObject()
  }
}

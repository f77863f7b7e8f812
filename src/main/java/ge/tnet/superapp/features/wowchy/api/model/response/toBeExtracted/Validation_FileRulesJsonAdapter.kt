/*
 * Turns a JSON object with one required "config" member into a Validation.FileRules and back,
 * passing the nested value to a FileRuleConfig adapter that Moshi supplies. Reading skips unknown
 * members and fails when config is absent or null.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class Validation_FileRulesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Validation.FileRules>() {
  /**
   * selectName returns 0 for "config" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("config")

  private val fileRuleConfigAdapter: JsonAdapter<Validation.FileRules.FileRuleConfig> =
      moshi.adapter(Validation.FileRules.FileRuleConfig::class.java, emptySet(), "config")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Validation.FileRules").append(')') }

  public override fun fromJson(reader: JsonReader): Validation.FileRules {
    var _reader: JsonReader = reader
    var config_: Validation.FileRules.FileRuleConfig? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      // If config appears twice, the later value overwrites the earlier one.
      when (_reader.selectName(options)) {
        0 -> config_ = fileRuleConfigAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("config",
            "config", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // This check runs only after endObject, so a missing config is reported once the whole object
    // has been consumed.
    val _result = Validation.FileRules(
        config = config_ ?: throw Util.missingProperty("config", "config", _reader)
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, value_: Validation.FileRules?) {
    // Null is rejected here rather than written as JSON null, so callers with nullable values need
    // the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("config")
    fileRuleConfigAdapter.toJson(writer, value_.config)
    writer.endObject()
  }
}

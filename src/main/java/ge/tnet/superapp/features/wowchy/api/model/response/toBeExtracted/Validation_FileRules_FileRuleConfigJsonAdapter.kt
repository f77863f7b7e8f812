/*
 * Maps a JSON object with required "min" and "max" members to a FileRuleConfig and back, reading
 * and writing both through one IntConfiguration adapter from Moshi. fromJson collects each member
 * into a nullable local and skips unknown names. It builds the object only after the closing
 * brace, so input order does not matter, while output is always min then max.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class Validation_FileRules_FileRuleConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Validation.FileRules.FileRuleConfig>() {
  /**
   * selectName returns 0 for "min", 1 for "max" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  /**
   * One adapter instance serves both fields, and the "min" label is passed even though max uses it
   * too.
   */
  private val intConfigurationAdapter: JsonAdapter<IntConfiguration> =
      moshi.adapter(IntConfiguration::class.java, emptySet(), "min")

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("Validation.FileRules.FileRuleConfig").append(')') }

  public override fun fromJson(reader: JsonReader): Validation.FileRules.FileRuleConfig {
    var _reader: JsonReader = reader
    var min_: IntConfiguration? = null
    var max_: IntConfiguration? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null fails here at once, which keeps it distinct from an absent member that is
        // reported later by missingProperty.
        0 -> min_ = intConfigurationAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("min",
            "min", _reader)
        1 -> max_ = intConfigurationAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("max",
            "max", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // For input {"min":{...}} with no max, min parses, and construction then throws
    // missingProperty for max.
    val _result = Validation.FileRules.FileRuleConfig(
        min = min_ ?: throw Util.missingProperty("min", "min", _reader),
        max = max_ ?: throw Util.missingProperty("max", "max", _reader)
    )
    return _result
  }

  public override fun toJson(writer: JsonWriter, value_: Validation.FileRules.FileRuleConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    intConfigurationAdapter.toJson(writer, value_.min)
    writer.name("max")
    intConfigurationAdapter.toJson(writer, value_.max)
    writer.endObject()
  }
}

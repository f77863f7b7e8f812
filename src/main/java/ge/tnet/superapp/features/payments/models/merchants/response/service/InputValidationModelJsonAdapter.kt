/*
 * Converts InputValidationModel to and from a JSON object with format, min_length and max_length.
 * fromJson keeps the two lengths in nullable locals while scanning keys in any order, so once the
 * object closes it can tell which required length never appeared; unknown keys are skipped. A JSON
 * null for either length fails as it is read, while format may be absent or null. toJson writes
 * all three keys and rejects a null model.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InputValidationModelJsonAdapter(moshi: Moshi) : JsonAdapter<InputValidationModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("format", "min_length",
      "max_length")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "format")

  /**
   * Both length keys share this adapter; it is requested for the primitive Int type, unlike the
   * boxed type used for nullable values.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "min_length")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("InputValidationModel").append(')') }

  public override fun fromJson(reader: JsonReader): InputValidationModel {
    var format: String? = null
    var min_length: Int? = null
    var max_length: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> format = nullableStringAdapter.fromJson(reader)
        1 -> min_length = intAdapter.fromJson(reader) ?: throw unexpectedNull("min_length",
            "min_length", reader)
        2 -> max_length = intAdapter.fromJson(reader) ?: throw unexpectedNull("max_length",
            "max_length", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InputValidationModel(
        format = format,
        min_length = min_length ?: throw missingProperty("min_length", "min_length", reader),
        max_length = max_length ?: throw missingProperty("max_length", "max_length", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InputValidationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("min_length")
    intAdapter.toJson(writer, value_.min_length)
    writer.name("max_length")
    intAdapter.toJson(writer, value_.max_length)
    writer.endObject()
  }
}

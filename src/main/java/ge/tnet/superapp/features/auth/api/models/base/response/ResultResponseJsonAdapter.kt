/*
 * Reads and writes ResultResponse as a JSON object with one required boolean key, result. fromJson
 * keeps the last value seen for that key, skips every other key together with its value, and fails
 * if result is null or never appears. toJson rejects a null response instead of writing JSON null.
 */
package ge.tnet.superapp.features.auth.api.models.base.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ResultResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResultResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val booleanAdapter: JsonAdapter<Boolean>

  override fun toString(): String = "GeneratedJsonAdapter(ResultResponse)"

  init {
    // The primitive boolean type is requested because the property is a non-null Boolean.
    this.booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "result")
  }

  override fun fromJson(reader: JsonReader): ResultResponse {
    var result: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("result", "result",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"ok":1} has no result key, so missingProperty throws here.
    return ResultResponse(
        result = result ?: throw missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResultResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}

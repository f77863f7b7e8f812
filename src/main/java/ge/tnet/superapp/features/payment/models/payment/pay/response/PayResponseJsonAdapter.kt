/*
 * Converts PayResponse to and from a JSON object with one required string key, status. Names other
 * than status are skipped along with their values. A null or missing status throws, and toJson
 * rejects a null model.
 */
package ge.tnet.superapp.features.payment.models.payment.pay.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayResponse>() {
  /**
   * selectName gives 0 for status and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PayResponse").append(')') }

  override fun fromJson(reader: JsonReader): PayResponse {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for status throws here; a repeated status key keeps the last value.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"code":1}, status stays null, so missingProperty is thrown.
    return PayResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only status is written, so a round trip drops any names that fromJson skipped.
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}

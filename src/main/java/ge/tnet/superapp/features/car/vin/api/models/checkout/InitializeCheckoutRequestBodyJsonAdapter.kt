/*
 * Converts InitializeCheckoutRequestBody to and from JSON with Moshi. fromJson matches keys
 * against a fixed option table, reads each value with one shared String adapter and skips unknown
 * keys. All three fields are required: a JSON null or a missing key throws. toJson writes the
 * three keys in fixed order and rejects a null body.
 */
package ge.tnet.superapp.features.car.vin.api.models.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class InitializeCheckoutRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitializeCheckoutRequestBody>() {
  /**
   * The indexes 0, 1 and 2 that selectName returns follow this key order, and the when branches in
   * fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vin_code", "request_id",
      "provider_id")

  /**
   * A single String adapter serves all three fields because each one is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vinCode")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("InitializeCheckoutRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): InitializeCheckoutRequestBody {
    var vinCode: String? = null
    var requestId: String? = null
    var providerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws at once, and the error names both the Kotlin property and the
            // JSON key.
            vinCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vinCode", "vin_code", reader)
        }
        1 -> {
            requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "request_id", reader)
        }
        2 -> {
            providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId", "provider_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty. If a key
    // repeats, the last value read wins.
    return InitializeCheckoutRequestBody(
        vinCode = vinCode ?: throw Util.missingProperty("vinCode", "vin_code", reader),
        requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
        providerId = providerId ?: throw Util.missingProperty("providerId", "provider_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InitializeCheckoutRequestBody?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("vin_code")
    stringAdapter.toJson(writer, value.vinCode)
    writer.name("request_id")
    stringAdapter.toJson(writer, value.requestId)
    writer.name("provider_id")
    stringAdapter.toJson(writer, value.providerId)
    writer.endObject()
  }
}

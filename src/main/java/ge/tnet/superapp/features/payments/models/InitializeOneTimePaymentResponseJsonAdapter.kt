/*
 * Converts InitializeOneTimePaymentResponse to and from a JSON object with the keys payment_id and
 * is_templateable. It uses a String adapter and a primitive Boolean adapter, both fetched from
 * Moshi once at construction. fromJson reads keys in any order into nullable locals and skips keys
 * it does not know. The object is built only after endObject, so a missing or null field raises an
 * error that names both the property and its JSON key.
 */
package ge.tnet.superapp.features.payments.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Generated JSON adapter for InitializeOneTimePaymentResponse.
class InitializeOneTimePaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InitializeOneTimePaymentResponse>() {
  /**
   * The indexes here drive the when in fromJson, where 0 is payment_id and 1 is is_templateable,
   * so reordering these keys means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_id",
      "is_templateable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isTemplatable")

  override fun toString(): String = "GeneratedJsonAdapter(InitializeOneTimePaymentResponse)"

  override fun fromJson(reader: JsonReader): InitializeOneTimePaymentResponse {
    var paymentId: String? = null
    var isTemplatable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
            "payment_id", reader)
        1 -> isTemplatable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTemplatable",
            "is_templateable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InitializeOneTimePaymentResponse(
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader),
        isTemplatable = isTemplatable ?:
            throw Util.missingProperty("isTemplatable", "is_templateable", reader)
    )
  }

  /**
   * Both keys are written in a fixed order, and a null response throws instead of being written as
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, response: InitializeOneTimePaymentResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_id")
    stringAdapter.toJson(writer, response.paymentId)
    writer.name("is_templateable")
    booleanAdapter.toJson(writer, response.isTemplatable)
    writer.endObject()
  }
}

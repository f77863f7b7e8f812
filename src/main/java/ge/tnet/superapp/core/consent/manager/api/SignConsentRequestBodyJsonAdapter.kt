/*
 * Parses and writes SignConsentRequestBody with Moshi. fromJson maps keys to slots through the
 * options table. It reads the two required fields with an Int adapter and a String adapter and
 * consent_data with a nullable String adapter, then builds the body once the object ends. Required
 * values sit in nullable locals so that absence can be told apart after the loop. toJson emits the
 * three keys in declaration order.
 */
package ge.tnet.superapp.core.consent.manager.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignConsentRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignConsentRequestBody>() {
  /**
   * selectName returns 0, 1 or 2 by this order and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("document_version",
      "consent_status", "consent_data")

  /**
   * Uses the primitive Int type, since document_version maps to a non-null Int property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "documentVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "consentStatus")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "consentData")

  override fun fromJson(reader: JsonReader): SignConsentRequestBody {
    // A null local means the key has not been seen yet; documentVersion is boxed only to allow
    // that marker.
    var documentVersion: Int? = null
    var consentStatus: String? = null
    var consentData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for either required field throws unexpectedNull immediately, naming the
        // property and the JSON key.
        0 -> documentVersion = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("documentVersion", "document_version", reader)
        1 -> consentStatus = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("consentStatus", "consent_status", reader)
        // A null value or a missing key both leave consentData null.
        2 -> consentData = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Missing required keys are reported only here, after the whole object is consumed; for
    // example, {"consent_status":"x"} fails on document_version.
    return SignConsentRequestBody(
      documentVersion = documentVersion ?: throw
          Util.missingProperty("documentVersion", "document_version", reader),
      consentStatus = consentStatus ?: throw
          Util.missingProperty("consentStatus", "consent_status", reader),
      consentData = consentData
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignConsentRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are written; a null consentData is kept or dropped according to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("document_version")
    intAdapter.toJson(writer, value_.documentVersion)
    writer.name("consent_status")
    stringAdapter.toJson(writer, value_.consentStatus)
    writer.name("consent_data")
    nullableStringAdapter.toJson(writer, value_.consentData)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SignConsentRequestBody").append(')') }
}

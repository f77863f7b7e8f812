/*
 * Converts CreatePushRegistrationBody to and from a JSON object with Moshi. fromJson reads each
 * known key into a nullable local, matched by its index in options, and builds the object only
 * after the whole JSON object has been consumed. toJson writes all six keys in a fixed order. One
 * String adapter and one Int adapter, both taken from the supplied Moshi, each serve the three
 * fields of their type.
 */
package ge.tnet.superapp.core.push.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CreatePushRegistrationBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreatePushRegistrationBody>() {
  /**
   * selectName returns an index into this list, so the order here must match the 0 to 5 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firebase_token",
      "application_version", "application_build_number", "device_type_id", "device_os_version",
      "device_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firebase_token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "application_build_number")

  public override fun toString(): String = "GeneratedJsonAdapter(CreatePushRegistrationBody)"

  public override fun fromJson(reader: JsonReader): CreatePushRegistrationBody {
    var firebase_token: String? = null
    var application_version: String? = null
    var application_build_number: Int? = null
    var device_type_id: Int? = null
    var device_os_version: Int? = null
    var device_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key is repeated in the input, the later value overwrites the earlier one, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here with unexpectedNull. A key that is
        // absent is caught only after endObject, by missingProperty.
        0 -> firebase_token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firebase_token",
            "firebase_token", reader)
        1 -> application_version = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("application_version", "application_version", reader)
        2 -> application_build_number = intAdapter.fromJson(reader) ?: throw unexpectedNull("application_build_number",
            "application_build_number", reader)
        3 -> device_type_id = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("device_type_id", "device_type_id", reader)
        4 -> device_os_version = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("device_os_version", "device_os_version", reader)
        5 -> device_id = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("device_id", "device_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the unknown key's value whatever its type, so input such as {"extra":
          // [1, 2]} is consumed and ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field that is still null here never appeared in the input. For example, a body lacking
    // device_id throws missingProperty for device_id.
    return CreatePushRegistrationBody(
        firebase_token = firebase_token ?: throw missingProperty("firebase_token", "firebase_token",
            reader),
        application_version = application_version ?:
            throw missingProperty("application_version", "application_version", reader),
        application_build_number = application_build_number ?:
            throw missingProperty("application_build_number", "application_build_number", reader),
        device_type_id = device_type_id ?:
            throw missingProperty("device_type_id", "device_type_id", reader),
        device_os_version = device_os_version ?:
            throw missingProperty("device_os_version", "device_os_version", reader),
        device_id = device_id ?: throw missingProperty("device_id", "device_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreatePushRegistrationBody?) {
    // Rejecting null here keeps value_ non-null for the property reads below.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firebase_token")
    stringAdapter.toJson(writer, value_.firebase_token)
    writer.name("application_version")
    stringAdapter.toJson(writer, value_.application_version)
    writer.name("application_build_number")
    intAdapter.toJson(writer, value_.application_build_number)
    writer.name("device_type_id")
    intAdapter.toJson(writer, value_.device_type_id)
    writer.name("device_os_version")
    intAdapter.toJson(writer, value_.device_os_version)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.device_id)
    writer.endObject()
  }
}

/*
 * Converts CreatePushRegistrationResponse to and from a JSON object with a single uuid key.
 * fromJson scans every key, keeps uuid and skips the rest, then requires that uuid was seen.
 * toJson writes only that one key.
 */
package ge.tnet.superapp.core.push.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CreatePushRegistrationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreatePushRegistrationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  public override fun toString(): String = "GeneratedJsonAdapter(CreatePushRegistrationResponse)"

  public override fun fromJson(reader: JsonReader): CreatePushRegistrationResponse {
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A uuid given as JSON null throws unexpectedNull. If uuid is repeated, the last value
        // wins.
        0 -> uuid = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("uuid", "uuid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input such as {"id":"x"}, uuid stays null and missingProperty is thrown.
    return CreatePushRegistrationResponse(
        uuid = uuid ?: throw missingProperty("uuid", "uuid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreatePushRegistrationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}

/*
 * Reads and writes ValidatePhoneRequestBody as a JSON object whose only key is "phone_number",
 * using Moshi's streaming API. Reading keeps the value in a nullable local until endObject and
 * then throws if the key never arrived. Writing emits the key and passes the string to the String
 * adapter obtained from Moshi.
 */
package ge.tnet.superapp.features.auth.api.models.validate.phone.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidatePhoneRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidatePhoneRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone_number")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ValidatePhoneRequestBody")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ValidatePhoneRequestBody {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here. An absent key is a separate case, caught after the
          // loop.
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone_number", "phone_number",
              reader)
        }
        -1 -> {
          // Other names are skipped together with their values, nested ones included, so extra
          // fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (phoneNumber == null) {
      throw Util.missingProperty("phone_number", "phone_number", reader)
    }
    return ValidatePhoneRequestBody(phone_number = phoneNumber)
  }

  override fun toJson(writer: JsonWriter, value_: ValidatePhoneRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phone_number)
    writer.endObject()
  }
}

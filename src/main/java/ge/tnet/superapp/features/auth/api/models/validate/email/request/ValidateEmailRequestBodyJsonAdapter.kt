/*
 * Reads and writes ValidateEmailRequestBody as a JSON object whose single key is "email", using
 * Moshi's streaming reader and writer. fromJson holds the value in a nullable local while it walks
 * the object and builds the body only after the object is closed. toJson writes that one key
 * through the same String adapter.
 */
package ge.tnet.superapp.features.auth.api.models.validate.email.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateEmailRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateEmailRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ValidateEmailRequestBody")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ValidateEmailRequestBody {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "email" and -1 is any other name. A repeated "email" overwrites the earlier
      // value, so {"email":"a","email":"b"} yields b.
      when (reader.selectName(options)) {
        0 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (email == null) {
      throw Util.missingProperty("email", "email", reader)
    }
    return ValidateEmailRequestBody(email = email)
  }

  override fun toJson(writer: JsonWriter, value_: ValidateEmailRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}

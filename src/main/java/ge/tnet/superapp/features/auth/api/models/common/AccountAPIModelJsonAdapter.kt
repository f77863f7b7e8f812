/*
 * Converts AccountAPIModel to and from a JSON object with four required keys. One String adapter
 * is reused for platform_name, email and hash, and an Int adapter handles user_id. fromJson
 * collects values into nullable locals and skips unknown keys, then builds the model, throwing on
 * any explicit null or missing key. toJson always writes all four keys in the same order.
 */
package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AccountAPIModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountAPIModel>() {
  /**
   * Indexes 0 to 3 map to the when branches in fromJson; reordering this list without changing the
   * branches would store values under the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform_name", "email", "hash",
      "user_id")

  private val stringAdapter: JsonAdapter<String>

  private val intAdapter: JsonAdapter<Int>

  override fun toString(): String = "GeneratedJsonAdapter(AccountAPIModel)"

  init {
    // This adapter is requested once under platform_name but is reused below for email and hash,
    // since all three are plain strings.
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "platform_name")
    this.intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "user_id")
  }

  override fun fromJson(reader: JsonReader): AccountAPIModel {
    var platform_name: String? = null
    var email: String? = null
    var hash: String? = null
    var user_id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          platform_name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platform_name",
              "platform_name", reader)
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
        }
        2 -> {
          hash = stringAdapter.fromJson(reader) ?: throw unexpectedNull("hash", "hash", reader)
        }
        3 -> {
          user_id = intAdapter.fromJson(reader) ?: throw unexpectedNull("user_id", "user_id",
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
    // Example: {"platform_name":"a","email":"b","hash":"c"} ends without user_id, so construction
    // stops with missingProperty for user_id.
    return AccountAPIModel(
        platform_name = platform_name ?: throw missingProperty("platform_name", "platform_name",
            reader),
        email = email ?: throw missingProperty("email", "email", reader),
        hash = hash ?: throw missingProperty("hash", "hash", reader),
        user_id = user_id ?: throw missingProperty("user_id", "user_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platform_name")
    stringAdapter.toJson(writer, value_.platform_name)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.endObject()
  }
}

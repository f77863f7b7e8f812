/*
 * Converts SelectAccountRequestBody to and from a JSON object with the keys user_id, password and
 * hash. Reading walks the object once and matches each key against the precomputed options to
 * decide which nullable local to fill. It builds the data class only after every key has been
 * seen. One string adapter serves both password and hash, and an int adapter serves user_id, both
 * taken from the Moshi instance at construction. Writing emits the three keys in a fixed order and
 * rejects a null value.
 */
package ge.tnet.superapp.features.auth.api.models.auth.selectaccount.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * SelectAccountRequestBodyJsonAdapter(moshi)
 * ```
 */
public class SelectAccountRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectAccountRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "password", "hash")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

  /**
   * Capacity 46 is the exact length of the result: 21 for the prefix, 24 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("SelectAccountRequestBody").append(')')
  }

  public override fun fromJson(reader: JsonReader):
      SelectAccountRequestBody {
    var user_id: Int? = null
    var password: String? = null
    var hash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An index of -1 means no option matched, and skipping both the name and the value
          // ignores extra fields in the payload.
          reader.skipName()
          reader.skipValue()
        }
        0 -> user_id = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("user_id", "user_id", reader)
        1 -> password = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("password", "password", reader)
        2 -> hash = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("hash", "hash", reader)
        else -> continue
      }
    }
    reader.endObject()
    // These checks come after endObject, so a key absent from the object fails with a
    // missing-property error, while an explicit JSON null has already failed inside the loop.
    if (user_id == null) throw Util.missingProperty("user_id", "user_id", reader)
    if (password == null) throw Util.missingProperty("password", "password", reader)
    if (hash == null) throw Util.missingProperty("hash", "hash", reader)
    return SelectAccountRequestBody(
      user_id = user_id,
      password = password,
      hash = hash,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelectAccountRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.endObject()
  }
}

package ge.tnet.superapp.features.auth.api.models.auth.selectaccount.request

import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi

import qj.Util

/**
 * ```kotlin
 * SelectAccountRequestBodyJsonAdapter(moshi)
 * ```
 */
public class SelectAccountRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectAccountRequestBody>() {
  /**
   * Key order sets the branch numbers 0, 1 and 2 in fromJson, so keep the two in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "password", "hash")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

  /**
   * Capacity 46 is 21 for the prefix, 24 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("SelectAccountRequestBody").append(')')
  }

  public override fun fromJson(reader: JsonReader):
      SelectAccountRequestBody {
    // Each stays null until its key is read, and a null left after the loop ends in an exception.
    var user_id: Int? = null
    var password: String? = null
    var hash: String? = null
    reader.b()
    while (reader.f()) {
      when (reader.t(options)) {
        -1 -> {
          reader.v()
          reader.x()
        }
        // A null read for any key throws at once, so a field is never set to null.
        0 -> user_id = intAdapter.fromJson(reader)
            ?: throw Util.l("user_id", "user_id", reader)
        1 -> password = stringAdapter.fromJson(reader)
            ?: throw Util.l("password", "password", reader)
        2 -> hash = stringAdapter.fromJson(reader)
            ?: throw Util.l("hash", "hash", reader)
        else -> continue
      }
    }
    reader.d()
    if (user_id == null) throw Util.g("user_id", "user_id", reader)
    if (password == null) throw Util.g("password", "password", reader)
    if (hash == null) throw Util.g("hash", "hash", reader)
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
    writer.b()
    // Keys are written in the same order as in options.
    writer.g("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.g("password")
    stringAdapter.toJson(writer, value_.password)
    writer.g("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.e()
  }
}

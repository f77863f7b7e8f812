/*
 * Maps FieldLabelModel to and from a JSON object with keys text, hint, placeholder and info. One
 * String adapter serves both required keys and a nullable String adapter serves the optional pair,
 * each obtained from Moshi once. fromJson reads keys in any order, skips unknown ones, and checks
 * each required value twice: a JSON null fails as it is read, and an absent key fails after the
 * object closes. toJson writes all four keys in declaration order.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FieldLabelModelJsonAdapter(moshi: Moshi) : JsonAdapter<FieldLabelModel>() {
  /**
   * Positions 0 to 3 match the when branches in fromJson, so reordering these names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "hint", "placeholder",
      "info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "text")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "placeholder")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("FieldLabelModel").append(')') }

  public override fun fromJson(reader: JsonReader): FieldLabelModel {
    var text: String? = null
    var hint: String? = null
    var placeholder: String? = null
    var info: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps its last value, since each branch overwrites its local.
        0 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        1 -> hint = stringAdapter.fromJson(reader) ?: throw unexpectedNull("hint", "hint", reader)
        2 -> placeholder = nullableStringAdapter.fromJson(reader)
        3 -> info = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FieldLabelModel(
        text = text ?: throw missingProperty("text", "text", reader),
        hint = hint ?: throw missingProperty("hint", "hint", reader),
        placeholder = placeholder,
        info = info
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FieldLabelModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("hint")
    stringAdapter.toJson(writer, value_.hint)
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)
    writer.name("info")
    nullableStringAdapter.toJson(writer, value_.info)
    writer.endObject()
  }
}

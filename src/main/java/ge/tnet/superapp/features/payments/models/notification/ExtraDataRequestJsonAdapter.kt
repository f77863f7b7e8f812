/*
 * Converts ExtraDataRequest to and from a JSON object with a single string key, "id". Reading
 * matches each name against a prepared options table, skips unknown names with their values, and
 * builds the result only after the object closes. Writing always emits exactly the id field.
 */
package ge.tnet.superapp.features.payments.models.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ExtraDataRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExtraDataRequest>() {
  /**
   * The selectName result 0 in fromJson refers to "id", the only entry here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ExtraDataRequest").append(')') }

  override fun fromJson(reader: JsonReader): ExtraDataRequest {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If id appears twice, the later value wins, and an explicit JSON null fails at once.
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no id, such as {}, fails here after it has been read to its end.
    return ExtraDataRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExtraDataRequest?) {
    if (value_ == null) {
      // Writing a null value is refused, so nullable callers must use the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}

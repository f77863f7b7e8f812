/*
 * Reads and writes ReservationDetailPopupAPIModel as a JSON object with the keys title and
 * content. fromJson collects each key into a nullable local, skipping unknown keys, and builds the
 * model only once the object is closed. toJson writes both keys in a fixed order. A single String
 * adapter, resolved once from the supplied Moshi, serves both fields.
 */
package ge.tnet.superapp.features.state.services.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_PROJECTION",
)
public class ReservationDetailPopupAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReservationDetailPopupAPIModel>() {
  /**
   * Positions in this list are the indexes selectName returns, so title is 0 and content is 1,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): ReservationDetailPopupAPIModel {
    reader.beginObject()
    var title: String? = null
    var content: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here with unexpectedNull, while an absent key fails later
        // with missingProperty; a repeated key keeps its last value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
      }
    }
    reader.endObject()
    return ReservationDetailPopupAPIModel(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReservationDetailPopupAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  /**
   * The capacity 52 is the exact length of the result: 21 characters for the prefix, 30 for the
   * class name and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ReservationDetailPopupAPIModel").append(')') }
}

/*
 * Moshi adapter that converts CheckPhoneResponseItem to and from a JSON object with one required
 * "title" string. fromJson scans the keys and skips any key it does not know. It fails if title is
 * null or missing. toJson writes the single field back out.
 */
package ge.tnet.superapp.features.payments.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class CheckPhoneResponseItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckPhoneResponseItem>() {
  /**
   * Index 0 from selectName means "title"; -1 means a name outside this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Capacity 44 is the exact length: 21 for the prefix, 22 for the class name, 1 for the bracket.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckPhoneResponseItem").append(')')
   }

  public override fun fromJson(reader: JsonReader): CheckPhoneResponseItem {
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once; if the key appears twice, the last value wins.
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without a title key raises missingProperty, which carries the reader path.
    return CheckPhoneResponseItem(
        title = title ?: throw missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CheckPhoneResponseItem?) {
    // This adapter is not null-safe itself; the caller must wrap it to write nulls.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}

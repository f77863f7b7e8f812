/*
 * Maps Change to and from a JSON object holding enables and disables string arrays. A single list
 * adapter serves both keys because they share a type. fromJson accepts the keys in any order and
 * skips any others. Each list must be present and non-null, though an empty array is accepted.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
public class ChangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Change>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enables", "disables")

  /**
   * The field name passed here only labels Moshi's error messages; this same adapter also decodes
   * the disables list.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "enables")

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Change").append(')') }

  public override fun fromJson(reader: JsonReader): Change {
    reader.beginObject()
    var enables: List<String>? = null
    var disables: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null array fails here instead of becoming an empty list.
        0 -> enables = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("enables",
            "enables", reader)
        1 -> disables = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("disables",
            "disables", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"enables":[]} throws missingProperty for disables, while
    // {"enables":[],"disables":["a"]} yields Change([], ["a"]).
    return Change(
        enables = enables ?: throw missingProperty("enables", "enables", reader),
        disables = disables ?: throw missingProperty("disables", "disables", reader)
    )
  }

  /**
   * This method always writes enables first and disables second.
   */
  public override fun toJson(writer: JsonWriter, `value`: Change?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enables")
    listOfStringAdapter.toJson(writer, value.enables)
    writer.name("disables")
    listOfStringAdapter.toJson(writer, value.disables)
    writer.endObject()
  }
}

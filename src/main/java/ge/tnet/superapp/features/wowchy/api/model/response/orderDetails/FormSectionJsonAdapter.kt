/*
 * Reads and writes FormSection as a JSON object with the keys id, title, description and values.
 * id must be non-null, while title and description may be null or absent. values is a list whose
 * elements are read one by one through the FormSectionValue adapter. fromJson gathers the fields
 * in any order, skips unknown keys and fails when id or values is missing or null.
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
public class FormSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "values")

  /**
   * This adapter is obtained the same way as nullableStringAdapter. The non-null guarantee for id
   * comes from the unexpectedNull check in fromJson, not from the adapter itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val listOfFormSectionValueAdapter: JsonAdapter<List<FormSectionValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormSectionValue::class.java),
      emptySet(), "values")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FormSection").append(')') }

  public override fun fromJson(reader: JsonReader): FormSection {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var values: List<FormSectionValue>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        // An explicit null values array is rejected here, but an empty array is accepted and
        // becomes an empty list.
        3 -> values = listOfFormSectionValueAdapter.fromJson(reader) ?: throw unexpectedNull("values"
            , "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing title or description simply stays null. For example, {"id":"a","values":[]} gives
    // FormSection("a", null, null, []).
    return FormSection(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title,
        description = description,
        values = values ?: throw missingProperty("values", "values", reader)
    )
  }

  /**
   * This method writes id, title, description and values in that order. The two nullable strings
   * go straight to their adapter, so the writer's null setting decides how an absent one appears.
   */
  public override fun toJson(writer: JsonWriter, `value`: FormSection?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("values")
    listOfFormSectionValueAdapter.toJson(writer, value.values)
    writer.endObject()
  }
}

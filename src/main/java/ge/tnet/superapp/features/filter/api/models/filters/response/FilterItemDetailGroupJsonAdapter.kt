/*
 * Reads and writes FilterItemDetailGroup as a JSON object with the keys title, id and items. A
 * shared String adapter handles both title and id, and a List adapter handles items. Decoding
 * accepts the keys in any order, skips unknown keys, and builds the object only after the closing
 * brace. An explicit null or an absent key therefore throws instead of yielding a partial group.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class FilterItemDetailGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FilterItemDetailGroup>() {
  private val options: Options = Options.of("title", "id", "items")

  /**
   * One adapter serves both title and id; the name passed here is used only when Moshi looks the
   * adapter up.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * The parameterized List<FiltersItemModel> type tells Moshi the element type, so each list
   * element is decoded by the FiltersItemModel adapter rather than as an untyped map.
   */
  private val listOfFiltersItemModelAdapter: JsonAdapter<List<FiltersItemModel>> =
      moshi.adapter<List<FiltersItemModel>>(Types.newParameterizedType(List::class.java,
      FiltersItemModel::class.java), emptySet(), "items")

  /**
   * The buffer capacity of 43 equals the length of the text appended.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(FilterItemDetailGroup)") }

  public override fun fromJson(reader: JsonReader): FilterItemDetailGroup {
    var title: String? = null
    var id: String? = null
    var items: List<FiltersItemModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        // An empty JSON array is accepted and yields an empty list; only null fails.
        2 -> items = listOfFiltersItemModelAdapter.fromJson(reader) ?: throw unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"A","id":"1"} lacks items, so the third check throws even though title
    // and id were read.
    return FilterItemDetailGroup(
      title = title ?: throw missingProperty("title", "title", reader),
      id = id ?: throw missingProperty("id", "id", reader),
      items = items ?: throw missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FilterItemDetailGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("items")
    listOfFiltersItemModelAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}

/*
 * Reads and writes FiltersSectionModel as a JSON object with the keys id, should_refresh and
 * items. Each value goes through an adapter taken from the given Moshi instance at construction.
 * fromJson collects the fields into locals in any order, skips unknown keys, and then builds the
 * model. It fails if id or items is null or missing. toJson writes id, should_refresh and items in
 * that order and rejects a null model.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FiltersSectionModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FiltersSectionModel>() {
  /**
   * The position of each name is the selectName result handled in fromJson: 0 for id, 1 for
   * should_refresh and 2 for items. Any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "should_refresh", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Uses the boxed Boolean type, so a JSON null is read as null rather than failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "should_refresh")

  /**
   * Builds the List<FiltersGroupModel> type at runtime because List::class.java alone carries no
   * element type.
   */
  private val listOfFiltersGroupModelAdapter: JsonAdapter<List<FiltersGroupModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FiltersGroupModel::class.java),
      emptySet(), "items")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FiltersSectionModel").append(')')
     }

  /**
   * Fields may arrive in any order, and a repeated key keeps its last value. For example,
   * {"items":[],"id":"a"} yields id "a", an empty items list and a null should_refresh.
   */
  override fun fromJson(reader: JsonReader): FiltersSectionModel {
    var id: String? = null
    var shouldRefresh: Boolean? = null
    var items: List<FiltersGroupModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id or items throws at once, before the rest of the object is
        // read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // should_refresh accepts null and stays null when the key is absent.
        1 -> shouldRefresh = nullableBooleanAdapter.fromJson(reader)
        2 -> items = listOfFiltersGroupModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so a missing id or items throws here, after
    // endObject.
    return FiltersSectionModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        should_refresh = shouldRefresh,
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FiltersSectionModel?) {
    // A null model is rejected; callers that need null support wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("should_refresh")
    nullableBooleanAdapter.toJson(writer, value.should_refresh)
    writer.name("items")
    listOfFiltersGroupModelAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}

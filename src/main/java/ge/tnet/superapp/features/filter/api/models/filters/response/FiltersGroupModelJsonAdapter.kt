/*
 * Converts a JSON object into a FiltersGroupModel and back with Moshi. fromJson collects each
 * known key into a local, hands nested values to adapters taken from the Moshi instance in the
 * constructor, and builds the model once the object closes. id, title, items_type and items are
 * required and may not be null, while details may be absent or null. toJson writes the five keys
 * in a fixed order through the same delegate adapters.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import ge.tnet.superapp.features.filter.api.models.filters.type.FiltersItemType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FiltersGroupModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FiltersGroupModel>() {
  /**
   * Position in this list is the index selectName returns in fromJson, so reordering these names
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "items_type",
      "items", "details")

  /**
   * One String adapter serves both id and title; the trailing name only labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val filtersItemTypeAdapter: JsonAdapter<FiltersItemType> =
      moshi.adapter(FiltersItemType::class.java, emptySet(), "items_type")

  private val listOfFiltersItemModelAdapter: JsonAdapter<List<FiltersItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FiltersItemModel::class.java),
      emptySet(), "items")

  private val nullableFiltersDetailsModelAdapter: JsonAdapter<FiltersDetailsModel?> =
      moshi.adapter(FiltersDetailsModel::class.java, emptySet(), "details")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FiltersGroupModel").append(')')
  }

  override fun fromJson(reader: JsonReader): FiltersGroupModel {
    // Locals start as null, so after the loop a null means the key never appeared; a repeated key
    // overwrites the earlier value.
    var id: String? = null
    var title: String? = null
    var items_type: FiltersItemType? = null
    var items: List<FiltersItemModel>? = null
    var details: FiltersDetailsModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        2 -> items_type = filtersItemTypeAdapter.fromJson(reader) ?: throw unexpectedNull("items_type",
            "items_type", reader)
        3 -> items = listOfFiltersItemModelAdapter.fromJson(reader) ?: throw unexpectedNull("items",
            "items", reader)
        // details is the only optional key: a JSON null and an absent key both leave it null
        // without throwing.
        4 -> details = nullableFiltersDetailsModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys missing from the object throw missingProperty here, after the whole object has
    // been read; for example, {"id":"a","title":"t","items":[]} fails on items_type.
    return FiltersGroupModel(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        items_type = items_type ?: throw missingProperty("items_type", "items_type", reader),
        items = items ?: throw missingProperty("items", "items", reader),
        details = details,
    )
  }

  override fun toJson(writer: JsonWriter, value_: FiltersGroupModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items_type")
    filtersItemTypeAdapter.toJson(writer, value_.items_type)
    writer.name("items")
    listOfFiltersItemModelAdapter.toJson(writer, value_.items)
    writer.name("details")
    nullableFiltersDetailsModelAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}

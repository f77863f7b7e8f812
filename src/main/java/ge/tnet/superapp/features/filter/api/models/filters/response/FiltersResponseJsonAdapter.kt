/*
 * Parses and writes FiltersResponse, the top-level filters payload, with Moshi. fromJson reads
 * has_filters and items into locals, skipping unknown keys, and builds the model after the object
 * closes. items is passed to a FiltersSectionModel list adapter obtained from the Moshi instance.
 * toJson writes both keys in that same order.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FiltersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FiltersResponse>() {
  /**
   * Index 0 is has_filters and index 1 is items, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("has_filters", "items")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "has_filters")

  private val listOfFiltersSectionModelAdapter: JsonAdapter<List<FiltersSectionModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FiltersSectionModel::class.java),
      emptySet(), "items")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FiltersResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FiltersResponse {
    var has_filters: Boolean? = null
    var items: List<FiltersSectionModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both keys are required: a JSON null is rejected here, while an absent key throws
        // missingProperty after endObject.
        0 -> has_filters = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("has_filters",
            "has_filters", reader)
        1 -> items = listOfFiltersSectionModelAdapter.fromJson(reader) ?: throw unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"has_filters":true,"items":[],"extra":1} gives has_filters true and an empty
    // list, with extra skipped.
    return FiltersResponse(
        has_filters = has_filters ?: throw missingProperty("has_filters", "has_filters", reader),
        items = items ?: throw missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: FiltersResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_filters")
    booleanAdapter.toJson(writer, response.has_filters)
    writer.name("items")
    listOfFiltersSectionModelAdapter.toJson(writer, response.items)
    writer.endObject()
  }
}

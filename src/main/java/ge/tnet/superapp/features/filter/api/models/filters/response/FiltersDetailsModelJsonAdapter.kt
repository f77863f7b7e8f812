/*
 * Maps FiltersDetailsModel to a JSON object with the keys items_type and items. The adapter for
 * items_type comes from Moshi, so the JSON values it accepts are set by the FiltersItemType
 * adapter. The items list nests FilterItemDetailGroup, whose own adapter in turn decodes
 * FiltersItemModel lists. Decoding is order-independent, skips unknown keys, and requires both
 * keys to be present and non-null.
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
import ge.tnet.superapp.features.filter.api.models.filters.type.FiltersItemType

public class FiltersDetailsModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FiltersDetailsModel>() {
  private val options: Options = Options.of("items_type", "items")

  private val filtersItemTypeAdapter: JsonAdapter<FiltersItemType> = moshi.adapter<FiltersItemType>(FiltersItemType::class.java,
      emptySet(), "items_type")

  /**
   * The element type given here makes each array entry decode through FilterItemDetailGroup's
   * adapter, which enforces that group's required keys.
   */
  private val listOfFilterItemDetailGroupAdapter: JsonAdapter<List<FilterItemDetailGroup>> =
      moshi.adapter<List<FilterItemDetailGroup>>(Types.newParameterizedType(List::class.java,
      FilterItemDetailGroup::class.java), emptySet(), "items")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(FiltersDetailsModel)") }

  public override fun fromJson(reader: JsonReader): FiltersDetailsModel {
    var items_type: FiltersItemType? = null
    var items: List<FilterItemDetailGroup>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A failure inside the type adapter propagates out of this loop; a successful read of JSON
        // null is rejected here instead.
        0 -> items_type = filtersItemTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("items_type", "items_type", reader)
        1 -> items = listOfFilterItemDetailGroupAdapter.fromJson(reader) ?: throw
            unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so a missing items_type is reported even when the
    // object is otherwise well formed.
    return FiltersDetailsModel(
      items_type = items_type ?: throw missingProperty("items_type", "items_type", reader),
      items = items ?: throw missingProperty("items", "items", reader)
    )
  }

  /**
   * Writes items_type first, then items; passing null throws a NullPointerException unless the
   * caller wraps the adapter in nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: FiltersDetailsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items_type")
    filtersItemTypeAdapter.toJson(writer, value_.items_type)
    writer.name("items")
    listOfFilterItemDetailGroupAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}

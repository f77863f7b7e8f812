/*
 * Reads and writes FilterDetailsAPIModel as a JSON object with two required keys, "items_type" and
 * "items". Their values are handed to a Moshi enum adapter and a list adapter for
 * FilterDetailsItemAPIModel. While reading, names are matched by index against the options table,
 * unknown keys are skipped, and an explicit null throws at once. A key that never appears throws
 * only when the object ends. Writing always emits both keys in a fixed order.
 */
package ge.tnet.superapp.features.filter.api.models.filterDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterDetailsAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<FilterDetailsAPIModel>() {
  /**
   * The index order here must match the when branches below: 0 is "items_type" and 1 is "items".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items_type", "items")

  private val filterDetailsAPIEnumAdapter: JsonAdapter<FilterDetailsAPIEnum> =
      moshi.adapter<FilterDetailsAPIEnum>(FilterDetailsAPIEnum::class.java, emptySet(), "itemsType")

  private val listOfFilterDetailsItemAPIModelAdapter:
      JsonAdapter<List<FilterDetailsItemAPIModel>> =
      moshi.adapter<List<FilterDetailsItemAPIModel>>(Types.newParameterizedType(List::class.java, FilterDetailsItemAPIModel::class.java), emptySet(), "items")

  /**
   * The capacity of 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for
   * "FilterDetailsAPIModel" and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(")
      append("FilterDetailsAPIModel")
      append(')')
    }

  override fun fromJson(reader: JsonReader): FilterDetailsAPIModel {
    var itemsType: FilterDetailsAPIEnum? = null
    var items: List<FilterDetailsItemAPIModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A string outside radio, checkbox and pill fails inside the enum adapter before this
          // assignment.
          itemsType = filterDetailsAPIEnumAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("itemsType", "items_type", reader)
        }
        1 -> {
          items = listOfFilterDetailsItemAPIModelAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("items", "items", reader)
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty then names both the
    // Kotlin and JSON property.
    return FilterDetailsAPIModel(
        itemsType = itemsType ?: throw Util.missingProperty("itemsType", "items_type", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterDetailsAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output order is fixed, with items_type before items, whatever order the input used.
    writer.name("items_type")
    filterDetailsAPIEnumAdapter.toJson(writer, value_.itemsType)
    writer.name("items")
    listOfFilterDetailsItemAPIModelAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}

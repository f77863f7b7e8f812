/*
 * Reads and writes FilterAPIModel as a JSON object with one required key, "items". The nested
 * object is handed to a FilterDetailsAPIModel adapter obtained from Moshi when this adapter is
 * built. Reading skips unknown keys and throws if "items" is null or absent. Writing emits that
 * single key and rejects a null model.
 */
package ge.tnet.superapp.features.filter.api.models.filterDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<FilterAPIModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val filterDetailsAPIModelAdapter: JsonAdapter<FilterDetailsAPIModel> =
      moshi.adapter<FilterDetailsAPIModel>(FilterDetailsAPIModel::class.java,
      emptySet(), "items")

  /**
   * The capacity of 36 is the exact length: 21 characters for "GeneratedJsonAdapter(", 14 for
   * "FilterAPIModel" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(")
      append("FilterAPIModel")
      append(')')
    }

  override fun fromJson(reader: JsonReader): FilterAPIModel {
    var items: FilterDetailsAPIModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If "items" appears twice, the later value overwrites the earlier one.
          items = filterDetailsAPIModelAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("items",
              "items", reader)
        }
      }
    }
    reader.endObject()
    // The check happens after the whole object is consumed, so a missing key is reported only once
    // the closing brace has been read.
    return FilterAPIModel(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterAPIModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    filterDetailsAPIModelAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}

/*
 * Converts ItemThemeParameterAPIModel to and from a JSON object with the keys "type" and "value",
 * giving each field to an adapter that the Moshi instance supplies at construction. Reading
 * collects the fields into nullable locals in whatever order they arrive and skips unknown keys.
 * The model is built only after the object closes. Writing emits both keys in a fixed order.
 */
package ge.tnet.superapp.features.product.listing.api.models.productCategories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemThemeParameterAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ItemThemeParameterAPIModel>() {
  /**
   * selectName returns an index into this list, so the when branches 0 and 1 in fromJson must
   * follow the order of these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val itemThemeAPITypeAdapter: JsonAdapter<ItemThemeAPIType> =
      moshi.adapter(ItemThemeAPIType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(ItemThemeParameterAPIModel)"

  override fun fromJson(reader: JsonReader): ItemThemeParameterAPIModel {
    reader.beginObject()
    var type: ItemThemeAPIType? = null
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for "type" fails at once rather than counting as missing; if a
          // key repeats, the later value overwrites the earlier one.
          type = itemThemeAPITypeAdapter.fromJson(
              reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          value = stringAdapter.fromJson(
              reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which throws here; for example
    // {"type":"dark"} fails on the missing "value".
    @Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
    return ItemThemeParameterAPIModel(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ItemThemeParameterAPIModel?) {
    // A null model is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    itemThemeAPITypeAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

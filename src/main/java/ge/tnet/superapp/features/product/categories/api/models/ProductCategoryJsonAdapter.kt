/*
 * Converts a ProductCategory to and from a JSON object with four required keys. It uses one string
 * adapter for id and title, plus adapters that Moshi supplies for ImageType and ImageModel.
 * fromJson accepts the names in any order, fills one nullable local per key and skips unknown
 * keys. It builds the category only once the object ends. toJson writes the four keys in
 * declaration order. Moshi can reach this adapter for each element when the response's items list
 * is parsed.
 */
package ge.tnet.superapp.features.product.categories.api.models

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProductCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductCategory>() {
  /**
   * selectName returns indexes 0 to 3 in this order, so reordering the names means reordering the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "item_ratio", "title", "image")

  /**
   * This one string adapter serves both id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val imageTypeAdapter: JsonAdapter<ImageType> = moshi.adapter(ImageType::class.java,
      emptySet(), "item_ratio")

  private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java,
      emptySet(), "image")

  public override fun toString(): String = "GeneratedJsonAdapter(ProductCategory)"

  public override fun fromJson(reader: JsonReader): ProductCategory {
    var id: String? = null
    var item_ratio: ImageType? = null
    var title: String? = null
    var image: ImageModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value replaces the earlier one. A JSON null for any known key
      // throws at once rather than waiting for the final check.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> item_ratio = imageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item_ratio",
            "item_ratio", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> image = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws a missing-property error that names it, so a partial object never
    // yields a category.
    return ProductCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        item_ratio = item_ratio ?: throw Util.missingProperty("item_ratio", "item_ratio", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: ProductCategory?): Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("item_ratio")
    imageTypeAdapter.toJson(writer, value_.item_ratio)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    imageModelAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}

/*
 * Converts ProductCategoriesItemAPIModel to and from a JSON object with six snake_case keys. Each
 * field goes to an adapter that the Moshi instance supplies once at construction. fromJson gathers
 * the fields into nullable locals in any key order and skips unknown keys. It then builds the
 * model after the object ends, requiring every field except image. toJson writes all six keys in a
 * fixed order.
 */
package ge.tnet.superapp.features.product.listing.api.models.productCategories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageType

class ProductCategoriesItemAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductCategoriesItemAPIModel>() {
  /**
   * The position of each name is the index that selectName returns, which picks the branches 0 to
   * 5 in fromJson, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "item_ratio", "title",
      "text_colors", "background_colors", "image")

  /**
   * One String adapter serves both id and title; the "id" argument only labels the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val imageTypeAdapter: JsonAdapter<ImageType> = moshi.adapter(ImageType::class.java,
      emptySet(), "itemRatio")

  /**
   * The same list adapter decodes both text_colors and background_colors, each element going
   * through the ItemThemeParameterAPIModel adapter.
   */
  private val listOfItemThemeParameterAPIModelAdapter:
      JsonAdapter<List<ItemThemeParameterAPIModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemThemeParameterAPIModel::class.java),
      emptySet(), "textColors")

  private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
      moshi.adapter(ImageModel::class.java, emptySet(), "image")

  override fun toString(): String = "GeneratedJsonAdapter(ProductCategoriesItemAPIModel)"

  override fun fromJson(reader: JsonReader): ProductCategoriesItemAPIModel {
    reader.beginObject()
    var id: String? = null
    var itemRatio: ImageType? = null
    var title: String? = null
    var textColors: List<ItemThemeParameterAPIModel>? = null
    var backgroundColors: List<ItemThemeParameterAPIModel>? = null
    var image: ImageModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for a required key throws unexpectedNull with both the Kotlin name
          // and the JSON name.
          id = stringAdapter.fromJson(
              reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          itemRatio = imageTypeAdapter.fromJson(
              reader) ?: throw Util.unexpectedNull("itemRatio", "item_ratio", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(
              reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        3 -> {
          textColors = listOfItemThemeParameterAPIModelAdapter.fromJson(
              reader) ?: throw Util.unexpectedNull("textColors", "text_colors", reader)
        }
        4 -> {
          backgroundColors = listOfItemThemeParameterAPIModelAdapter.fromJson(
              reader) ?: throw Util.unexpectedNull("backgroundColors", "background_colors", reader)
        }
        5 -> {
          // image has no null check: an explicit null and an absent key both leave it null.
          image = nullableImageModelAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Any required field that is still null because its key never appeared throws missingProperty;
    // an object carrying only id and title fails on item_ratio first.
    @Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
    return ProductCategoriesItemAPIModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          itemRatio = itemRatio ?: throw Util.missingProperty("itemRatio", "item_ratio", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          textColors = textColors ?: throw Util.missingProperty("textColors", "text_colors", reader),
          backgroundColors = backgroundColors ?: throw Util.missingProperty("backgroundColors", "background_colors", reader),
          image = image
        )
  }

  override fun toJson(writer: JsonWriter, value_: ProductCategoriesItemAPIModel?) {
    // A null model throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("item_ratio")
    imageTypeAdapter.toJson(writer, value_.itemRatio)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text_colors")
    listOfItemThemeParameterAPIModelAdapter.toJson(writer, value_.textColors)
    writer.name("background_colors")
    listOfItemThemeParameterAPIModelAdapter.toJson(writer, value_.backgroundColors)
    // The image key is always written, and the value is handed to its adapter unchanged, even when
    // it is null.
    writer.name("image")
    nullableImageModelAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}

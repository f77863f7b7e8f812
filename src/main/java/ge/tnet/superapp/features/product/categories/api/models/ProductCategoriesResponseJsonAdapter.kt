/*
 * Converts ProductCategoriesResponse to and from a JSON object with the keys "title" and "items",
 * handing each value to an adapter taken from the Moshi instance given at construction. Reading
 * walks the object's names once and keeps each recognised value in a nullable local. It skips any
 * other key and builds the response only after the object closes. Writing emits both keys in a
 * fixed order.
 */
package ge.tnet.superapp.features.product.categories.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductCategoriesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductCategoriesResponse>() {
  /**
   * The order of these names fixes the indexes that selectName returns: 0 is title and 1 is items.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfProductCategoryAdapter: JsonAdapter<List<ProductCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductCategory::class.java),
      emptySet(), "items")

  public override fun toString(): String = "GeneratedJsonAdapter(ProductCategoriesResponse)"

  public override fun fromJson(reader: JsonReader): ProductCategoriesResponse {
    var title: String? = null
    var items: List<ProductCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> items = listOfProductCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws a missing-property error here. That differs from the
    // unexpected-null error thrown above when a key is present but holds JSON null.
    return ProductCategoriesResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: ProductCategoriesResponse?): Unit {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    listOfProductCategoryAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}

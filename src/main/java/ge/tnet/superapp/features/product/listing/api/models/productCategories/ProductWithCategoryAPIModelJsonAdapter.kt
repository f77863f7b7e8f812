/*
 * Reads and writes ProductWithCategoryAPIModel by handing both directions to one polymorphic
 * adapter that is built at construction. That adapter maps the labels "banners", "categories" and
 * "products" to the three section subclasses. It then decodes or encodes the rest through each
 * subclass's own adapter.
 */
package ge.tnet.superapp.features.product.listing.api.models.productCategories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ProductWithCategoryAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductWithCategoryAPIModel>() {
  // Picks the section subtype from the "type" label
  private val runtimeAdapter: JsonAdapter<ProductWithCategoryAPIModel> = PolymorphicJsonAdapterFactory.of(ProductWithCategoryAPIModel::class.java,
      "type").withSubtype(ProductWithCategoryAPIModel.BannerSectionAPIModel::class.java,
      "banners").withSubtype(ProductWithCategoryAPIModel.CategoriesSectionAPIModel::class.java,
      "categories").withSubtype(ProductWithCategoryAPIModel.ProductsSectionAPIModel::class.java,
      "products").create(ProductWithCategoryAPIModel::class.java, emptySet(), moshi) as JsonAdapter<ProductWithCategoryAPIModel>

  /**
   * No default subtype is registered, so a section with an unknown or absent "type" label makes
   * decoding throw.
   */
  override fun fromJson(reader: JsonReader): ProductWithCategoryAPIModel? = runtimeAdapter.fromJson(
      reader)

  /**
   * The label that is written comes from the value's runtime subclass, which must be one of the
   * three registered.
   */
  override fun toJson(writer: JsonWriter, value: ProductWithCategoryAPIModel?): Unit =
      runtimeAdapter.toJson(writer, value)
}

/*
 * Reads and writes ProductItemTabsModel by delegating to an adapter built by
 * PolymorphicJsonAdapterFactory, which picks the variant from the "type" label:
 * "primitive_listing" gives TypeList and "text" gives TypeText. The label is read ahead of the
 * rest of the object, and on write the factory adds the label that matches the value's class.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ProductItemTabsModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductItemTabsModel>() {

    // Picks the subtype from the "type" label of each JSON object.
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<ProductItemTabsModel> = PolymorphicJsonAdapterFactory
        .of(
            ProductItemTabsModel::class.java,
            "type",
        ).withSubtype(
            ProductItemTabsModel.TypeList::class.java,
            "primitive_listing",
        ).withSubtype(
            ProductItemTabsModel.TypeText::class.java,
            "text",
        ).create(
            ProductItemTabsModel::class.java,
            emptySet(),
            moshi,
        ) as JsonAdapter<ProductItemTabsModel>

    /**
     * No default value is registered, so an unknown or absent label makes the factory's adapter
     * throw JsonDataException.
     */
    override fun fromJson(reader: JsonReader): ProductItemTabsModel? =
        runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, model: ProductItemTabsModel?) =
        runtimeAdapter.toJson(writer, model)

}

/*
 * Reads and writes a products section, made of a string "id" and a "data" list of ProductModel,
 * for the product-with-category response. fromJson dispatches each key by its index in options
 * into nullable locals. It then checks that both were found and constructs
 * ProductsSectionAPIModel. toJson mirrors this with "id" first and "data" second. Decoding of each
 * product is delegated to the ProductModel adapter obtained from the constructor's Moshi.
 */
package ge.tnet.superapp.features.product.listing.api.models.productCategories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import ge.tnet.superapp.features.home.common.models.product.ProductModel

public class ProductWithCategoryAPIModel_ProductsSectionAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductWithCategoryAPIModel.ProductsSectionAPIModel>() {
    /**
     * The when branches in fromJson rely on "id" being index 0 and "data" index 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * The element type ProductModel is passed through newParameterizedType so each array entry is
     * parsed as a ProductModel.
     */
    private val listOfProductModelAdapter: JsonAdapter<List<ProductModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductModel::class.java
        ), emptySet(), "data"
    )

    public override fun toString(): String =
        "GeneratedJsonAdapter(ProductWithCategoryAPIModel.ProductsSectionAPIModel)"

    public override fun fromJson(reader: JsonReader): ProductWithCategoryAPIModel.ProductsSectionAPIModel {
        var localid: String? = null
        var locallistOfProductModelAdapter: List<ProductModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key not in options; skipName and skipValue drop it so that unknown fields
            // don't stop parsing.
            val index = reader.selectName(this.options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null id throws immediately; a missing id is checked only after the loop.
                0 -> localid = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)

                1 -> locallistOfProductModelAdapter =
                    this.listOfProductModelAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // Example: {"id":"p","data":[{...}]} builds a section with one product, while {"id":"p"}
        // throws missingProperty for data once the object is closed.
        return ProductWithCategoryAPIModel.ProductsSectionAPIModel(
            id = localid ?: throw Util.missingProperty("id", "id", reader),
            data = locallistOfProductModelAdapter ?: throw
            Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProductWithCategoryAPIModel.ProductsSectionAPIModel?) {
        // Null input throws; wrapping with nullSafe() is required to serialize null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("data")
        this.listOfProductModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}

/*
 * Maps a categories section to and from JSON, with a string "id" and a "data" list of
 * ProductCategoriesItemAPIModel. fromJson gathers both values in locals while scanning keys in any
 * order, then requires both when building the model. toJson always emits "id" before "data". The
 * String adapter and the list adapter are fixed at construction from the passed Moshi, so category
 * items are decoded by whatever adapter that Moshi supplies for their type.
 */
package ge.tnet.superapp.features.product.listing.api.models.productCategories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ProductWithCategoryAPIModel_CategoriesSectionAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductWithCategoryAPIModel.CategoriesSectionAPIModel>() {
    /**
     * Index 0 is "id" and index 1 is "data"; the when in fromJson depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, 
        emptySet(), "id")

    /**
     * The parameterized List type makes Moshi decode every element with the
     * ProductCategoriesItemAPIModel adapter; an empty JSON array yields an empty list, not an
     * error.
     */
    private val listOfProductCategoriesItemAPIModelAdapter:
          JsonAdapter<List<ProductCategoriesItemAPIModel>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, 
        ProductCategoriesItemAPIModel::class.java), emptySet(), "data")

    public override fun toString(): String =
        "GeneratedJsonAdapter(ProductWithCategoryAPIModel.CategoriesSectionAPIModel)"

    public override fun fromJson(reader: JsonReader): ProductWithCategoryAPIModel.CategoriesSectionAPIModel {
        var localid: String? = null
        var locallistOfProductCategoriesItemAPIModelAdapter:
                List<ProductCategoriesItemAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped along with their values, so the order of
            // keys in the JSON does not matter.
            val index = reader.selectName(this.options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A literal null for either key throws unexpectedNull right away, before the
                // remaining keys are read.
                0 -> localid = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> locallistOfProductCategoriesItemAPIModelAdapter =
                        this.listOfProductCategoriesItemAPIModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // The locals stay null only when their key never appeared, which is reported as a missing
        // property rather than defaulted.
        return ProductWithCategoryAPIModel.CategoriesSectionAPIModel(
                id = localid ?: throw Util.missingProperty("id", "id", reader),
                data = locallistOfProductCategoriesItemAPIModelAdapter ?: throw
                        Util.missingProperty("data_", "data", reader)
            )
    }

    public override fun toJson(writer: JsonWriter, value_: ProductWithCategoryAPIModel.CategoriesSectionAPIModel?) {
        // A null value throws here instead of writing JSON null; nullSafe() is the way to allow
        // null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("data")
        this.listOfProductCategoriesItemAPIModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}

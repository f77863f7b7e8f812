/*
 * Converts a banner section between JSON and ProductWithCategoryAPIModel.BannerSectionAPIModel
 * using Moshi. fromJson reads each key of the object once and matches it against the options
 * table. It hands the "id" value to a String adapter and the "data" value to a List<BannerModel>
 * adapter, then builds the model only after endObject. toJson writes the same two keys in a fixed
 * order. Both inner adapters are resolved from the Moshi instance once, at construction, and
 * reused on every call.
 */
package ge.tnet.superapp.features.product.listing.api.models.productCategories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import ge.tnet.superapp.features.home.common.models.banner.BannerModel

public class ProductWithCategoryAPIModel_BannerSectionAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductWithCategoryAPIModel.BannerSectionAPIModel>() {

            /**
             * Position in this table sets the branch numbers in fromJson: "id" is 0 and "data" is
             * 1, so reordering the names without the branches would swap the fields.
             */
            private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

            private val stringAdapter: JsonAdapter<String> = moshi.adapter(
                    String::class.java, 
        emptySet(), "id")

            /**
             * Types.newParameterizedType keeps BannerModel as the element type, so each list entry
             * is decoded by the BannerModel adapter from the same Moshi instance rather than as an
             * untyped map.
             */
            private val listOfBannerModelAdapter: JsonAdapter<List<BannerModel>> = moshi.adapter(Types.newParameterizedType(
                    List::class.java, 
        BannerModel::class.java), emptySet(), "data")

            public override fun toString(): String =
                "GeneratedJsonAdapter(ProductWithCategoryAPIModel.BannerSectionAPIModel)"

            public override fun fromJson(reader: JsonReader): ProductWithCategoryAPIModel.BannerSectionAPIModel {
                var localid: String? = null
                var locallistOfBannerModelAdapter: List<BannerModel>? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    // selectName returns -1 for any key outside options; such keys are skipped
                    // together with their values, so extra server fields are ignored.
                    val index = reader.selectName(this.options)
                    when (index) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        // An explicit JSON null fails here at once, while an absent key is only
                        // detected after the loop; if a key repeats, the last value wins.
                        0 -> localid = this.stringAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("id", "id", reader)
                        1 -> locallistOfBannerModelAdapter = this.listOfBannerModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                reader.endObject()
                // For example, {"id":"b1","data":[]} gives id "b1" and an empty list, while
                // {"data":[]} reads the whole object and then throws missingProperty for id.
                return ProductWithCategoryAPIModel.BannerSectionAPIModel(
                        id = localid ?: throw Util.missingProperty("id", "id", reader),
                        data = locallistOfBannerModelAdapter ?: throw Util.missingProperty("data_", "data", reader)
                    )
            }

            public override fun toJson(writer: JsonWriter, value_: ProductWithCategoryAPIModel.BannerSectionAPIModel?) {
                // A null model is rejected; to write null, callers must wrap this adapter with
                // nullSafe().
                value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                writer.beginObject()
                writer.name("id")
                this.stringAdapter.toJson(writer, value_.id)
                writer.name("data")
                this.listOfBannerModelAdapter.toJson(writer, value_.data)
                writer.endObject()
            }
}

/*
 * Converts ProductItemMerchantAPIModel to and from a JSON object with the keys id, title and
 * locations. Reading sends id and title to one shared String adapter and locations to a list
 * adapter that uses Moshi's adapter for LocationAPIModel on each element. It collects the values
 * in nullable locals and builds the model after the closing brace. All three keys are required and
 * none may be null, while unknown keys are skipped.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ProductItemMerchantAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductItemMerchantAPIModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "locations")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * The adapter is requested for the parameterized type List<LocationAPIModel>, so Moshi parses
     * each array element with the adapter it holds for LocationAPIModel, and each location's own
     * rules apply to every element.
     */
    private val listOfLocationAPIModelAdapter:
            JsonAdapter<List<LocationAPIModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                LocationAPIModel::class.java), emptySet(), "locations")

    override fun toString(): String = "GeneratedJsonAdapter(${"ProductItemMerchantAPIModel"})"

    override fun fromJson(reader: JsonReader): ProductItemMerchantAPIModel {
        var id: String? = null
        var title: String? = null
        var locations: List<LocationAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                    "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                    "title", reader)
                // A null list fails here. An empty array [] is accepted and yields an empty list.
                2 -> locations = listOfLocationAPIModelAdapter.fromJson(reader) ?: throw
                            unexpectedNull("locations", "locations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked for absence in declaration order, so when both id and title are
        // missing, the error names id.
        return ProductItemMerchantAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            locations = locations ?: throw missingProperty("locations", "locations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductItemMerchantAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("locations")
        listOfLocationAPIModelAdapter.toJson(writer, value_.locations)
        writer.endObject()
    }
}

/*
 * Converts SimilarProductAPIModel to and from a JSON object with seven keys. fromJson walks the
 * object once and sends each key, by its index in options, to a per-type adapter that Moshi
 * supplies at construction. It then checks that the five required fields arrived. toJson writes
 * all seven keys back in a fixed order. description and images go through nullable adapters, so a
 * JSON null or an absent key is accepted for them.
 */
package ge.tnet.superapp.features.product.details.api.models.similarProducts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ge.tnet.superapp.core.api.model.Vendors
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import ge.tnet.superapp.features.home.common.models.product.ProductPriceModel

class SimilarProductAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SimilarProductAPIModel>() {
    /**
     * The positions here are the when indexes in fromJson, from id at 0 to vendor at 6, so the two
     * must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "price", "description", "badges", "images", "vendor")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val productPriceModelAdapter: JsonAdapter<ProductPriceModel> =
        moshi.adapter(ProductPriceModel::class.java, emptySet(), "price")
    /**
     * The same String type gets a second adapter, because description may be null while id and
     * title may not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Types.newParameterizedType builds List<PromoBadgeAPIModel> so that Moshi can resolve the
     * element type.
     */
    private val listOfPromoBadgeAPIModelAdapter: JsonAdapter<List<PromoBadgeAPIModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromoBadgeAPIModel::class.java), emptySet(), "badges")
    private val nullableListOfImageModelAdapter: JsonAdapter<List<ImageModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageModel::class.java), emptySet(), "images")
    private val vendorsAdapter: JsonAdapter<Vendors> = moshi.adapter(Vendors::class.java, emptySet(), "vendor")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("SimilarProductAPIModel")
        append(')')
    }

    /**
     * Every field starts null; after the single pass, a required field that is still null means
     * its key never appeared.
     */
    override fun fromJson(reader: JsonReader): SimilarProductAPIModel {
        var id: String? = null
        var title: String? = null
        var price: ProductPriceModel? = null
        var description: String? = null
        var badges: List<PromoBadgeAPIModel>? = null
        var images: List<ImageModel>? = null
        var vendor: Vendors? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> price = productPriceModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                // There is no null check, so a JSON null and an absent key both leave description
                // null.
                3 -> description = nullableStringAdapter.fromJson(reader)
                // Badges rejects null, but an empty array is allowed: [] gives an empty list.
                4 -> badges = listOfPromoBadgeAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badges", "badges", reader)
                5 -> images = nullableListOfImageModelAdapter.fromJson(reader)
                6 -> vendor = vendorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendor", "vendor", reader)
                else -> {}
            }
        }
        reader.endObject()

        // Given the five required keys with badges as [] and no description or images, this builds
        // a model with both optional fields null; leaving badges out instead throws here.
        return SimilarProductAPIModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            description = description,
            badges = badges ?: throw Util.missingProperty("badges", "badges", reader),
            images = images,
            vendor = vendor ?: throw Util.missingProperty("vendor", "vendor", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        model: SimilarProductAPIModel?,
    ) {
        // Null models are rejected rather than written; callers needing that wrap the adapter with
        // nullSafe().
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, model.id)
        writer.name("title"); stringAdapter.toJson(writer, model.title)
        writer.name("price"); productPriceModelAdapter.toJson(writer, model.price)
        // Whether a null description or images value appears as JSON null or its key is dropped
        // depends on the writer's serializeNulls setting.
        writer.name("description"); nullableStringAdapter.toJson(writer, model.description)
        writer.name("badges"); listOfPromoBadgeAPIModelAdapter.toJson(writer, model.badges)
        writer.name("images"); nullableListOfImageModelAdapter.toJson(writer, model.images)
        writer.name("vendor"); vendorsAdapter.toJson(writer, model.vendor)
        writer.endObject()
    }
}

/*
 * Maps SearchedProductItemModel to and from a JSON object with the keys id, title, description and
 * images. One string adapter serves the three text fields, and a list adapter handles the
 * ImageModel array. fromJson accepts the keys in any order and stores each value in a nullable
 * local. It checks all four after endObject, so the first missing field in declaration order is
 * the one reported. toJson writes the four keys in the same fixed order.
 */
package ge.tnet.superapp.features.search.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel

class SearchedProductItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchedProductItemModel>() {

    /**
     * Positions 0 to 3 here must stay aligned with the when branches in fromJson; reordering one
     * without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description", "images")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfImageModelAdapter: JsonAdapter<List<ImageModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageModel::class.java),
            emptySet(),
            "images"
        )

    override fun fromJson(reader: JsonReader): SearchedProductItemModel {
        reader.beginObject()

        var id: String? = null
        var title: String? = null
        var description: String? = null
        var images: List<ImageModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any of these fields throws at once, even if a later duplicate
                // key would have supplied a value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description",
                    reader
                )

                3 -> images = listOfImageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
            }
        }
        reader.endObject()

        return SearchedProductItemModel(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            images = images
                ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchedProductItemModel?) {
        // The signature allows a null value, but it is rejected here; callers that need to write
        // null must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("images")
        listOfImageModelAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchedProductItemModel)"
}

/*
 * Converts CurrenciesResponse to and from a JSON object. The Kotlin property isFavorite travels
 * under the key is_favorite in both directions. fromJson gathers the four values in any order into
 * nullable locals and rejects a null or missing value for any of them. toJson writes id,
 * is_favorite, title and image in that order.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import ge.tnet.superapp.core.api.model.image.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrenciesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrenciesResponse>() {
    /**
     * The JSON spelling is_favorite, not the property name, must appear here; index 1 in the when
     * block depends on this position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "is_favorite",
            "title",
            "image",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Error messages for this field report both isFavorite and is_favorite, so a failure points to
     * the key that was actually sent.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFavorite")
    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): CurrenciesResponse {
        var id: String? = null
        var isFavorite: Boolean? = null
        var title: String? = null
        var image: ImageModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    // A JSON null here throws instead of defaulting to false, so the server must
                    // always send true or false.
                    isFavorite = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFavorite", "is_favorite", reader)
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                3 -> {
                    image = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, including any nested objects under them, are consumed whole so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four checks run only after endObject; for example, an object lacking is_favorite
        // fails here after every other field has been read.
        return CurrenciesResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isFavorite = isFavorite ?: throw Util.missingProperty("isFavorite", "is_favorite", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CurrenciesResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        // The key written here must match the one in options so that toJson output can be read
        // back by fromJson.
        writer.name("is_favorite")
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image")
        imageModelAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    /**
     * A capacity of 40 is 21 for the prefix, 18 for "CurrenciesResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CurrenciesResponse").append(')')
    }
}

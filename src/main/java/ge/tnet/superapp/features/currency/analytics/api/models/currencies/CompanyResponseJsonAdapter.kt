/*
 * Converts CompanyResponse to and from a JSON object keyed id, title and image. fromJson reads the
 * keys in any order into nullable locals and builds the data class only after the closing brace.
 * toJson writes the same three keys back in a fixed order through the same nested adapters.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import ge.tnet.superapp.core.api.model.image.ImageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order if names are added or moved.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "image",
        )

    /**
     * A single String adapter serves both id and title, although it is requested under the name
     * id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): CompanyResponse {
        var id: String? = null
        var title: String? = null
        var image: ImageModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under a known key throws at once; a key that appears twice keeps
                    // its last value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    image = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader in step, so keys not
                    // listed in options are ignored instead of failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws here; for example
        // {"id":"1","title":"A"} fails on image.
        return CompanyResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CompanyResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image")
        imageModelAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    /**
     * A capacity of 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for the
     * class name and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CompanyResponse").append(')')
    }
}

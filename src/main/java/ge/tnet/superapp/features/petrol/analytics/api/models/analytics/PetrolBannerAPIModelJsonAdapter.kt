/*
 * Converts PetrolBannerAPIModel to and from JSON, where every field is required and non-null.
 * fromJson reads keys in any order into nullable locals, rejects an explicit null as soon as it is
 * read and skips unknown keys. After the object closes, it throws for the first missing property
 * in argument order, then builds the model. toJson writes the five keys in fixed order, using
 * three child adapters taken from the Moshi instance once, at construction.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.link.LinkAPIModel

class PetrolBannerAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PetrolBannerAPIModel>() {
    /**
     * The indices 0 to 4 returned by selectName follow this list, so the when branches must match
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "link",
        "background_color",
        "image"
    )

    /**
     * Shared by id, title and background_color, all of which are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    private val linkAPIModelAdapter: JsonAdapter<LinkAPIModel> =
        moshi.adapter<LinkAPIModel>(
            LinkAPIModel::class.java,
            emptySet(),
            "link"
        )

    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter<ImageModel>(
        ImageModel::class.java,
        emptySet(),
        "image"
    )

    override fun fromJson(reader: JsonReader): PetrolBannerAPIModel {
        reader.beginObject()

        var id: String? = null
        var title: String? = null
        var link: LinkAPIModel? = null
        var backgroundColor: String? = null
        var image: ImageModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null id fails here; the error names both the property and the
                    // JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    link = linkAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                }

                3 -> {
                    // The error names the property backgroundColor and the key background_color,
                    // so either spelling can be traced.
                    backgroundColor =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "background_color", reader)
                }

                4 -> {
                    image = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }

                -1 -> {
                    // Unknown keys are skipped with their values, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Missing keys are reported in argument order: if both title and image are absent, only
        // title is named, because its check throws first.
        return PetrolBannerAPIModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "background_color", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PetrolBannerAPIModel?) {
        // A null model is rejected; wrap the adapter with nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // No field can be null here, so all five keys always appear in the output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("link")
        linkAPIModelAdapter.toJson(writer, value_.link)
        writer.name("background_color")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("image")
        imageModelAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    /**
     * Capacity 42: the 21-character prefix, the 20-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PetrolBannerAPIModel").append(')')
    }
}

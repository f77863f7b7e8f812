/*
 * Converts BannerModel to and from a JSON object, using one options table to match keys and an
 * adapter from Moshi for each property type. fromJson reads each known key into a nullable local
 * and builds the model only after endObject. Because of this, all five keys must be present with
 * non-null values. toJson writes the same five keys in a fixed order.
 */
package ge.tnet.superapp.features.home.common.models.banner

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.link.LinkAPIModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerModel>() {

    /**
     * The position of each key here is the index selectName returns, so this order must match the
     * 0–4 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "title",
            "link",
            "background_color",
            "image"
    )
    /**
     * This single String adapter serves id, title and background_color.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val linkAPIModelAdapter: JsonAdapter<LinkAPIModel> =
            moshi.adapter(LinkAPIModel::class.java, emptySet(), "link")
    private val imageModelAdapter: JsonAdapter<ImageModel> =
            moshi.adapter(ImageModel::class.java, emptySet(), "image")

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(BannerModel)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BannerModel").append(')')
    }

    override fun fromJson(reader: JsonReader): BannerModel {
        var id: String? = null
        var title: String? = null
        var link: LinkAPIModel? = null
        var backgroundColor: String? = null
        var image: ImageModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; a repeated key
            // is read again, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a known key fails here at once, with both the Kotlin
                // and JSON names, instead of being treated as missing.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> link = linkAPIModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)

                3 -> backgroundColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundColor", "background_color", reader)

                4 -> image = imageModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)

            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which raises a missing-property error
        // naming that field.
        return BannerModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader),
                backgroundColor = backgroundColor
                        ?: throw Util.missingProperty("backgroundColor", "background_color", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("link")
        linkAPIModelAdapter.toJson(writer, value.link)
        writer.name("background_color")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("image")
        imageModelAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}

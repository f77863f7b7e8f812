/*
 * Converts WithProductsAndBannersModel to and from a JSON object with Moshi, in the same way as
 * the menu adapter. Three delegate adapters are fetched at construction, and selectName indexes a
 * name table during the read loop. Values go into locals, and the model is built after endObject
 * so that a missing id can be reported.
 */
package ge.tnet.superapp.features.home.api.models.withProductsAndBanners

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.link.LinkAPIModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class WithProductsAndBannersModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<WithProductsAndBannersModel>() {
    /**
     * Positions 0, 1 and 2 map to "id", "link" and "image" and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "link", "image")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableLinkAPIModelAdapter: JsonAdapter<LinkAPIModel?> =
        moshi.adapter(LinkAPIModel::class.java, emptySet(), "link")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "image")

    override fun toString(): String {
        // Capacity 49 is 21 for "GeneratedJsonAdapter(", 27 for the type name and 1 for ")".
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("WithProductsAndBannersModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): WithProductsAndBannersModel {
        var id: String? = null
        var link: LinkAPIModel? = null
        var image: ImageModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for id throws immediately; an absent id is caught only after the
                    // loop by missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                    }
                }

                // An absent key and an explicit null both leave link or image as null.
                1 -> link = nullableLinkAPIModelAdapter.fromJson(reader)

                2 -> image = nullableImageModelAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"link":null,"extra":1} skips "extra", then fails here because id was never
        // set.
        return WithProductsAndBannersModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            link = link,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value_: WithProductsAndBannersModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes id, link and image in that order, each through the adapter fetched for its type.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("link")
        nullableLinkAPIModelAdapter.toJson(writer, value_.link)
        writer.name("image")
        nullableImageModelAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}

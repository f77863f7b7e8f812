/*
 * Converts MelveViaBannerAPIModel to and from JSON with a streaming reader and writer. fromJson
 * walks the object once, matches each key against options by index and fills one nullable local
 * per property, then builds the model only after the object is closed. toJson writes the same five
 * keys in a fixed order. Nested link and image values go through adapters obtained from the Moshi
 * instance given to the constructor.
 */
package ge.tnet.superapp.features.technical.inspection.api.models.melveVia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.link.LinkAPIModel

public class MelveViaBannerAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MelveViaBannerAPIModel>() {
    /**
     * The order of these names fixes the indexes selectName returns, so it must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "link",
        "background_color",
        "image"
    )

    /**
     * One string adapter serves id, title and backgroundColor.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val linkAPIModelAdapter: JsonAdapter<LinkAPIModel> =
        moshi.adapter(LinkAPIModel::class.java, emptySet(), "link")

    private val imageModelAdapter: JsonAdapter<ImageModel> =
        moshi.adapter(ImageModel::class.java, emptySet(), "image")

    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter(MelveViaBannerAPIModel)") }

    override fun fromJson(
        reader: JsonReader
    ): MelveViaBannerAPIModel {
        var id: String? = null
        var title: String? = null
        var link: LinkAPIModel? = null
        var backgroundColor: String? = null
        var image: ImageModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and its name and value are skipped, so
            // {"id":"7","extra":1,...} still parses; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once, naming the Kotlin property first and
                    // the JSON key second.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    link = linkAPIModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("link", "link", reader)
                }
                3 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "backgroundColor",
                            "background_color",
                            reader
                        )
                }
                4 -> {
                    image = imageModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty here, checked
        // in parameter order, so with both id and title absent the error names id.
        return MelveViaBannerAPIModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            backgroundColor =
                backgroundColor ?: throw Util.missingProperty(
                    "backgroundColor",
                    "background_color",
                    reader
                ),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    /**
     * Keys are written in the same order as options, using background_color rather than the
     * property name.
     */
    override fun toJson(
        writer: JsonWriter,
        value: MelveViaBannerAPIModel?
    ) {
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

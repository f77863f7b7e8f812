/*
 * Converts VehiclesFileModel to and from JSON with Moshi. It uses four delegate adapters fetched
 * once from the Moshi instance: FileSourceType, nullable String, Boolean and ImageModel. fromJson
 * collects each matched key into a nullable local and skips unknown keys. After endObject it
 * requires type, is_selected and image, leaving background_color optional. toJson writes the four
 * keys in table order.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import filesource.FileSourceType
import ge.tnet.superapp.core.api.model.image.ImageModel

class VehiclesFileModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehiclesFileModel>() {

    /**
     * The when branches in fromJson test these positions, 0 to 3, so this order and those branches
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "background_color",
        "is_selected",
        "image"
    )

    /**
     * The adapter Moshi supplies for FileSourceType decides how a type value is spelled in JSON;
     * this class does not.
     */
    private val typeAdapter: JsonAdapter<FileSourceType> =
        moshi.adapter(FileSourceType::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")
    /**
     * is_selected has no default, so a missing key fails in fromJson rather than becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")
    private val imageModelAdapter: JsonAdapter<ImageModel> =
        moshi.adapter(ImageModel::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): VehiclesFileModel {
        var type: FileSourceType? = null
        var backgroundColor: String? = null
        var isSelected: Boolean? = null
        var image: ImageModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )

                // background_color may be null or absent; either way the local stays null.
                1 -> backgroundColor = stringAdapter.fromJson(reader)
                // An explicit null throws here, and a missing key throws missingProperty when the
                // model is built.
                2 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isSelected",
                    "is_selected",
                    reader
                )

                3 -> image = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )
            }
        }
        reader.endObject()

        // For example, an object with type, is_selected true and image but no background_color
        // yields a model whose backgroundColor is null.
        return VehiclesFileModel(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            backgroundColor = backgroundColor,
            isSelected = isSelected ?: throw Util.missingProperty(
                "isSelected",
                "is_selected",
                reader
            ),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VehiclesFileModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("background_color")
        // A null colour goes to the writer, whose serializeNulls setting decides whether the key
        // appears in the output.
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("image")
        imageModelAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VehiclesFileModel)"
}

/*
 * Reads and writes WowchyCategoryAPIModel objects, mapping the JSON key item_ratio to itemRatio
 * and passing each value to an adapter from Moshi. fromJson collects the five values in any order
 * and uses a bit mask to record whether the defaulted description key appeared. It then builds the
 * object with the plain constructor, or, when description was absent, with the constructor form
 * that takes a mask and applies the default. toJson writes the five keys in a fixed order.
 */
package ge.tnet.superapp.features.wowchy.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageType

import java.lang.reflect.Constructor

class WowchyCategoryAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WowchyCategoryAPIModel>() {

    /**
     * The order here sets the indexes selectName returns for the when branches below, so
     * item_ratio is index 1 and description is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "item_ratio",
        "title",
        "description",
        "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val imageTypeAdapter: JsonAdapter<ImageType> = moshi.adapter(ImageType::class.java,
        emptySet(), "itemRatio")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java,
        emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<WowchyCategoryAPIModel>? = null

    override fun fromJson(reader: JsonReader): WowchyCategoryAPIModel {
        var id: String? = null
        var itemRatio: ImageType? = null
        var title: String? = null
        var description: String? = null
        var image: ImageModel? = null
        // Each set bit marks a defaulted parameter that is still missing. description is parameter
        // 3, so its bit is 0x8, and clearing it from -1 gives 0xfffffff7.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                        reader)
                }

                1 -> {
                    // A JSON null fails here and reports both the property name itemRatio and the
                    // JSON name item_ratio.
                    itemRatio = imageTypeAdapter.fromJson(reader) ?: throw unexpectedNull("itemRatio",
                        "item_ratio", reader)
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)

                    // Marks the defaulted "description" parameter as present.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    image = imageModelAdapter.fromJson(reader) ?: throw unexpectedNull("image",
                        "image", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 3 is the only bit ever cleared, so this check holds exactly when a description key
        // appeared, even one with a null value.
        if (mask == 0xfffffff7.toInt()) {
            // All parameters with default values are present, so the primary constructor is used.
            return WowchyCategoryAPIModel(
                id = id ?: throw missingProperty("id", "id", reader),
                itemRatio = itemRatio ?: throw missingProperty("itemRatio", "item_ratio", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                description = description,
                image = image ?: throw missingProperty("image", "image", reader)
            )
        } else {
            // When description was absent, this constructor takes the five values, the mask and a
            // marker, and it fills description with its default. Its parameter types must match
            // the model's properties in order.
            val localConstructor: Constructor<WowchyCategoryAPIModel> = this.constructorRef ?: WowchyCategoryAPIModel::class.java.getDeclaredConstructor(String::class.java, ImageType::class.java, String::class.java, String::class.java, ImageModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // description arrives here as null and is replaced, because its set mask bit selects
            // the default. The last null fills the marker parameter.
            return localConstructor.newInstance(id ?: throw missingProperty("id", "id", reader),
                itemRatio ?: throw missingProperty("itemRatio", "item_ratio", reader), title ?: throw missingProperty("title", "title", reader),
                description,
                image ?: throw missingProperty("image", "image", reader),
                mask,
                null
                )
        }

    }

    override fun toJson(
        writer: JsonWriter,
        value_: WowchyCategoryAPIModel?
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)

        writer.name("item_ratio")
        this.imageTypeAdapter.toJson(writer, value_.itemRatio)

        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)

        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)

        writer.name("image")
        this.imageModelAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WowchyCategoryAPIModel)"
}

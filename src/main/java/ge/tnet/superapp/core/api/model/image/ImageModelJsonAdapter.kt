/*
 * Reads and writes ImageModel as a JSON object, handing each field to a Moshi adapter looked up
 * once at construction. fromJson matches keys by their index in options and skips unknown keys
 * along with their values. A repeated key overwrites the earlier value. url and size are required:
 * a JSON null fails as soon as that key is read, and an absent key fails after the object closes.
 * id and gallery_type may be absent or null.
 */
package ge.tnet.superapp.core.api.model.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ImageModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageModel>() {
    /**
     * fromJson's when branches use these positions, so the list and the branches must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "size", "gallery_type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val imageSizeModelAdapter: JsonAdapter<ImageSizeModel> =
        moshi.adapter(ImageSizeModel::class.java, emptySet(), "size")

    private val nullableImageGalleryTypeAdapter: JsonAdapter<ImageGalleryType?> =
        moshi.adapter(ImageGalleryType::class.java, emptySet(), "galleryType")

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ImageModel").append(')')
    }

    public override fun fromJson(reader: JsonReader): ImageModel {
        var id: String? = null
        var url: String? = null
        var size: ImageSizeModel? = null
        var galleryType: ImageGalleryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                2 -> {
                    size = imageSizeModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                }
                3 -> {
                    galleryType = nullableImageGalleryTypeAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The required-field checks run after endObject, so trailing unknown keys are consumed
        // before a missing url or size is reported.
        return ImageModel(
            id = id,
            url = url ?: throw Util.missingProperty("url", "url", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            galleryType = galleryType
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ImageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("size")
        imageSizeModelAdapter.toJson(writer, value_.size)
        // The property galleryType is written under the snake_case key that fromJson reads, so
        // output can be read back.
        writer.name("gallery_type")
        nullableImageGalleryTypeAdapter.toJson(writer, value_.galleryType)
        writer.endObject()
    }
}

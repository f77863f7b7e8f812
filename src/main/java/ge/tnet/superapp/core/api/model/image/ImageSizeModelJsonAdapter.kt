/*
 * Reads and writes ImageSizeModel as a JSON object whose type, width and height keys are all
 * required. fromJson matches keys by index in options, skips unknown keys and keeps the last value
 * of a repeated key. A JSON null fails at once with unexpectedNull, while a missing key fails with
 * missingProperty once the object has been read. toJson emits the three keys in a fixed order,
 * passing type through an ImageType adapter.
 */
package ge.tnet.superapp.core.api.model.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ImageSizeModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageSizeModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "width", "height")

    private val imageTypeAdapter: JsonAdapter<ImageType> = moshi.adapter(ImageType::class.java,
        emptySet(), "type")

    /**
     * Shared by width and height. Both are non-null Ints, so a null result here comes only from a
     * JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ImageSizeModel").append(')')
    }

    public override fun fromJson(reader: JsonReader): ImageSizeModel {
        var type: ImageType? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = imageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                }
                2 -> {
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so a payload lacking both type and width reports only
        // type.
        return ImageSizeModel(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ImageSizeModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        imageTypeAdapter.toJson(writer, value_.type)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}

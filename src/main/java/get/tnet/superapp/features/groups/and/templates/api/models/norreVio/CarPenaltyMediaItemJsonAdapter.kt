/*
 * Reads and writes CarPenaltyMediaItem as a JSON object keyed id, url, size and type. String and
 * ImageSizeModel values go through delegate adapters fetched from Moshi once, at construction.
 * Reading gathers fields into nullable locals and builds the item only after the object closes, so
 * key order does not matter. id, url and size must be present and non-null, while type is
 * optional.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageSizeModel

class CarPenaltyMediaItemJsonAdapter(moshi: Moshi) : JsonAdapter<CarPenaltyMediaItem>() {
    /**
     * selectName returns a name's index in this list, 0 for id up to 3 for type, or -1 for an
     * unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "size", "type")
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val sizeAdapter: JsonAdapter<ImageSizeModel> = moshi.adapter(ImageSizeModel::class.java, emptySet(), "size")
    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(CarPenaltyMediaItem)"

    override fun fromJson(reader: JsonReader): CarPenaltyMediaItem {
        reader.beginObject()
        var id: String? = null
        var url: String? = null
        var size: ImageSizeModel? = null
        var type: String? = null
        // A repeated key overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> url = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> size = sizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                // A JSON null or an absent type both leave it null.
                3 -> type = typeAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here with missingProperty, whereas an explicit
        // null already failed inside the loop with unexpectedNull.
        return CarPenaltyMediaItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            type = type,
            size = size ?: throw Util.missingProperty("size", "size", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CarPenaltyMediaItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed order id, url, size, type, and type goes through its
        // adapter even when null.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("url")
        idAdapter.toJson(writer, value.url)
        writer.name("size")
        sizeAdapter.toJson(writer, value.size)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}

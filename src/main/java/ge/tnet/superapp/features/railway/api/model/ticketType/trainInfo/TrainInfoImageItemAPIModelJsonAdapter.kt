/*
 * Converts TrainInfoImageItemAPIModel to and from a JSON object with the keys id, image and title.
 * Parsing fills nullable locals in whatever order the keys arrive, then builds the model only when
 * all three were found. A JSON null for any of them fails at once. Writing requires a non-null
 * model and emits id, image and title in that order.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ge.tnet.superapp.core.api.model.image.ImageModel

class TrainInfoImageItemAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrainInfoImageItemAPIModel>() {
    /**
     * Positions map to the when branches below: 0 is id, 1 is image, 2 is title.
     */
    private val options = JsonReader.Options.of(
        "id",
        "image",
        "title"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java, emptySet(), "image")

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(TrainInfoImageItemAPIModel)") }

    override fun fromJson(reader: JsonReader): TrainInfoImageItemAPIModel {
        reader.beginObject()
        var id: String? = null
        var image: ImageModel? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The thrown error names both the Kotlin property and the JSON key, here both
                // "id", along with the reader path.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> image = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Keys outside the three options are skipped with their values rather than
                    // causing an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run id, image, title in turn, so with all three missing the error names id.
        val result: TrainInfoImageItemAPIModel = if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (image == null) {
            throw Util.missingProperty("image", "image", reader)
        } else if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else
            TrainInfoImageItemAPIModel(id, image, title)
        return result
    }

    override fun toJson(writer: JsonWriter, model: TrainInfoImageItemAPIModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, model.id)
        writer.name("image")
        imageModelAdapter.toJson(writer, model.image)
        writer.name("title")
        stringAdapter.toJson(writer, model.title)
        writer.endObject()
    }
}

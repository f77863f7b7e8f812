/*
 * Reads and writes TrainInfoHeaderItemAPIModel as a JSON object with the keys id, image,
 * description and info. fromJson stores each key in a nullable local and ignores unknown keys. It
 * rejects a JSON null at once, and after the object closes it throws for the first required key
 * that never appeared. toJson needs a non-null model and writes the four keys in declaration
 * order. A single string adapter is shared by id, description and info.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.trainInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ge.tnet.superapp.core.api.model.image.ImageModel

class TrainInfoHeaderItemAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<TrainInfoHeaderItemAPIModel>() {
    private val options = JsonReader.Options.of(
        "id",
        "image",
        "description",
        "info"
    )
    /**
     * Shared by all three string fields; the "id" name passed here does not limit which field it
     * reads.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java, emptySet(), "image")

    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(TrainInfoHeaderItemAPIModel)") }

    override fun fromJson(reader: JsonReader): TrainInfoHeaderItemAPIModel {
        reader.beginObject()
        var id: String? = null
        var image: ImageModel? = null
        var description: String? = null
        var info: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Presence and non-null are checked in two stages: a JSON null fails here with
                // unexpectedNull, while a key that never appears is caught after endObject by
                // missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> image = imageModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)

                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)

                3 -> info = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("info", "info", reader)

                -1 -> {
                    // skipName then skipValue drop an unknown key together with its value, however
                    // deeply that value nests.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":"a","image":{...}} the checks pass id and image and then throw on description,
        // the first absent key.
        val result: TrainInfoHeaderItemAPIModel = if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (image == null) {
            throw Util.missingProperty("image", "image", reader)
        } else if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        } else if (info == null) {
            throw Util.missingProperty("info", "info", reader)
        } else {
            TrainInfoHeaderItemAPIModel(id, image, description, info)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, model: TrainInfoHeaderItemAPIModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, model.id)
        writer.name("image")
        imageModelAdapter.toJson(writer, model.image)
        writer.name("description")
        stringAdapter.toJson(writer, model.description)
        writer.name("info")
        stringAdapter.toJson(writer, model.info)
        writer.endObject()
    }
}

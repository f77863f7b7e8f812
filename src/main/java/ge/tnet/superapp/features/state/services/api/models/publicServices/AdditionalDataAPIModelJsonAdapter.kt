/*
 * Converts AdditionalDataAPIModel to and from a JSON object using Moshi's streaming reader and
 * writer. The constructor resolves the field adapters from the Moshi instance once, and every call
 * reuses them. fromJson gathers each known key into a nullable local and builds the model only
 * after the object closes. toJson writes all six keys in a fixed order.
 */
package ge.tnet.superapp.features.state.services.api.models.publicServices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel

class AdditionalDataAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalDataAPIModel>() {
    /**
     * The key order here sets the indexes that selectName returns, from 0 for id to 5 for image.
     * The when branches below depend on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "is_templateable", "is_vehicle", "title", "image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val additionalServiceAPITypeAdapter: JsonAdapter<AdditionalServiceAPIType> = moshi.adapter(AdditionalServiceAPIType::class.java, emptySet(), "type")
    /**
     * This one boolean adapter reads and writes both is_templateable and is_vehicle.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isTemplateable")
    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java, emptySet(), "image")
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(AdditionalDataAPIModel)") }
    override fun fromJson(reader: JsonReader): AdditionalDataAPIModel {
        reader.beginObject()
        var id3: String? = null
        var type3: AdditionalServiceAPIType? = null
        var isTemplateable3: Boolean? = null
        var isVehicle3: Boolean? = null
        var title3: String? = null
        var image3: ImageModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not listed in options. Skipping both its
                    // name and its value keeps the reader aligned, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present but set to JSON null fails here at once; for example,
                // {"id": null} throws unexpectedNull. If a key appears twice, the later value
                // overwrites the earlier one.
                0 -> id3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type3 = additionalServiceAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> isTemplateable3 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTemplateable", "is_templateable", reader)
                3 -> isVehicle3 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVehicle", "is_vehicle", reader)
                4 -> title3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> image3 = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
            }
        }
        reader.endObject()
        // A key absent from the object fails only here, after the whole object has been read. For
        // example, a payload with no is_vehicle throws missingProperty naming isVehicle and
        // is_vehicle.
        return AdditionalDataAPIModel(id3 ?: throw Util.missingProperty("id", "id", reader), type3 ?: throw Util.missingProperty("type", "type", reader), isTemplateable3 ?: throw Util.missingProperty("isTemplateable", "is_templateable", reader), isVehicle3 ?: throw Util.missingProperty("isVehicle", "is_vehicle", reader), title3 ?: throw Util.missingProperty("title", "title", reader), image3 ?: throw Util.missingProperty("image", "image", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalDataAPIModel?) {
        // Writing a null value is not supported unless the adapter is wrapped with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        additionalServiceAPITypeAdapter.toJson(writer, value_.type)
        writer.name("is_templateable")
        booleanAdapter.toJson(writer, value_.isTemplateable)
        writer.name("is_vehicle")
        booleanAdapter.toJson(writer, value_.isVehicle)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("image")
        imageModelAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}

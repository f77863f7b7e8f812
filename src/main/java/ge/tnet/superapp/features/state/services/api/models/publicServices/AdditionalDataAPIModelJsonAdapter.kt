package ge.tnet.superapp.features.state.services.api.models.publicServices

import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi
import qj.Util
import ge.tnet.superapp.core.api.model.image.ImageModel

/**
 * Adapter for AdditionalDataAPIModel; each field is read and written under the same JSON key that
 * the model declares.
 */
class AdditionalDataAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalDataAPIModel>() {
    /**
     * Branch numbers in fromJson are positions in this list, so reordering names here means
     * renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("id", "type", "is_templateable", "is_vehicle", "title", "image")
    private val stringAdapter: JsonAdapter<String> = moshi.c(String::class.java, emptySet(), "id")
    private val additionalServiceAPITypeAdapter: JsonAdapter<AdditionalServiceAPIType> = moshi.c(AdditionalServiceAPIType::class.java, emptySet(), "type")
    /**
     * One Boolean adapter serves both flags, and one String adapter serves both id and title.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.c(Boolean::class.javaPrimitiveType, emptySet(), "isTemplateable")
    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.c(ImageModel::class.java, emptySet(), "image")
    /**
     * The capacity 44 is the exact length of the literal: 20 + 1 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(AdditionalDataAPIModel)") }
    override fun fromJson(reader: JsonReader): AdditionalDataAPIModel {
        reader.b()
        // Nulls here mean the key has not been seen yet, which the final constructor call checks.
        var id3: String? = null
        var type3: AdditionalServiceAPIType? = null
        var isTemplateable3: Boolean? = null
        var isVehicle3: Boolean? = null
        var title3: String? = null
        var image3: ImageModel? = null
        while (reader.f()) {
            when (reader.t(options)) {
                -1 -> {
                    reader.v()
                    reader.x()
                }

                // An explicit JSON null for a key throws at once, before the other keys are read.
                0 -> id3 = stringAdapter.fromJson(reader) ?: throw Util.l("id", "id", reader)
                1 -> type3 = additionalServiceAPITypeAdapter.fromJson(reader) ?: throw Util.l("type", "type", reader)
                2 -> isTemplateable3 = booleanAdapter.fromJson(reader) ?: throw Util.l("isTemplateable", "is_templateable", reader)
                3 -> isVehicle3 = booleanAdapter.fromJson(reader) ?: throw Util.l("isVehicle", "is_vehicle", reader)
                4 -> title3 = stringAdapter.fromJson(reader) ?: throw Util.l("title", "title", reader)
                5 -> image3 = imageModelAdapter.fromJson(reader) ?: throw Util.l("image", "image", reader)
            }
        }
        reader.d()
        // A key absent from the object throws here; each error names both the Kotlin property and
        // the JSON key.
        return AdditionalDataAPIModel(id3 ?: throw Util.g("id", "id", reader), type3 ?: throw Util.g("type", "type", reader), isTemplateable3 ?: throw Util.g("isTemplateable", "is_templateable", reader), isVehicle3 ?: throw Util.g("isVehicle", "is_vehicle", reader), title3 ?: throw Util.g("title", "title", reader), image3 ?: throw Util.g("image", "image", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalDataAPIModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.g("id")
        stringAdapter.toJson(writer, value_.id)
        writer.g("type")
        additionalServiceAPITypeAdapter.toJson(writer, value_.type)
        writer.g("is_templateable")
        booleanAdapter.toJson(writer, value_.isTemplateable)
        writer.g("is_vehicle")
        booleanAdapter.toJson(writer, value_.isVehicle)
        writer.g("title")
        stringAdapter.toJson(writer, value_.title)
        writer.g("image")
        imageModelAdapter.toJson(writer, value_.image)
        writer.e()
    }
}

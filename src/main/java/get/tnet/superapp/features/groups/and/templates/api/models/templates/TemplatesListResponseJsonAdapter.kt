/*
 * Converts TemplatesListResponse to and from JSON through Moshi, using one delegate adapter per
 * field type taken from the Moshi instance at construction. fromJson reads the object's keys,
 * matches each one by index against a fixed option list, and keeps each value in a local. It
 * builds the response only after the object is closed and every required field is present. toJson
 * writes all nine keys in a fixed order through the same delegates. options and the when branches
 * share one index order, so adding or moving a key means changing both.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.data.model.GroupAndTemplateType
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import get.tnet.superapp.features.groups.and.templates.api.models.TemplatesAdditionalData
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupModel

class TemplatesListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemplatesListResponse>() {
    /**
     * selectName returns the position in this list: "id" is 0 and "is_vehicle" is 8, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "title", "abonentCode", "group", "additional_data", "debt", "image", "is_vehicle")

    /**
     * Shared by id and title, both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<GroupAndTemplateType> =
        moshi.adapter(GroupAndTemplateType::class.java, emptySet(), "type")

    /**
     * Same String type as stringAdapter but typed nullable; its result for abonentCode is stored
     * without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "abonentCode")

    private val groupModelAdapter: JsonAdapter<GroupModel?> =
        moshi.adapter(GroupModel::class.java, emptySet(), "group")

    private val additionalDataAdapter: JsonAdapter<TemplatesAdditionalData?> =
        moshi.adapter(TemplatesAdditionalData::class.java, emptySet(), "additionalData")

    private val debtModelAdapter: JsonAdapter<DebtModel> =
        moshi.adapter(DebtModel::class.java, emptySet(), "debt")

    private val imageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "image")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isVehicle")

    /**
     * Locals start as null so that a missing key can be told apart from a present one; a key that
     * appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TemplatesListResponse {
        reader.beginObject()

        var id: String? = null
        var type: GroupAndTemplateType? = null
        var title: String? = null
        var abonentCode: String? = null
        var group: GroupModel? = null
        var additionalData: TemplatesAdditionalData? = null
        var debt: DebtModel? = null
        var image: ImageModel? = null
        var isVehicle: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null in a required field is rejected at once, naming both the property
                // and the JSON key.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                // abonentCode, group, additionalData and image take whatever their adapter
                // returns, so a null value and a missing key both leave them null.
                3 -> abonentCode = nullableStringAdapter.fromJson(reader)
                4 -> group = groupModelAdapter.fromJson(reader)
                5 -> additionalData = additionalDataAdapter.fromJson(reader)
                6 -> debt = debtModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("debt", "debt", reader)

                7 -> image = imageModelAdapter.fromJson(reader)
                8 -> isVehicle = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isVehicle", "is_vehicle", reader)
            }
        }

        reader.endObject()

        // Required fields are checked only after endObject, so a missing key fails with
        // missingProperty; for isVehicle the error names both isVehicle and is_vehicle.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (debt == null) throw Util.missingProperty("debt", "debt", reader)
        if (isVehicle == null) throw Util.missingProperty("isVehicle", "is_vehicle", reader)

        return TemplatesListResponse(
            id = id,
            type = type,
            title = title,
            abonentCode = abonentCode,
            group = group,
            additionalData = additionalData,
            debt = debt,
            image = image,
            isVehicle = isVehicle,
        )
    }

    /**
     * Rejects a null value outright; a caller that needs to write nulls must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TemplatesListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Keys are written with the same spelling as in options, so fromJson maps this output back
        // to the same fields.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("type")
        typeAdapter.toJson(writer, value.type)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("abonentCode")
        nullableStringAdapter.toJson(writer, value.abonentCode)

        writer.name("group")
        groupModelAdapter.toJson(writer, value.group)

        writer.name("additional_data")
        additionalDataAdapter.toJson(writer, value.additionalData)

        writer.name("debt")
        debtModelAdapter.toJson(writer, value.debt)

        writer.name("image")
        imageModelAdapter.toJson(writer, value.image)

        writer.name("is_vehicle")
        booleanAdapter.toJson(writer, value.isVehicle)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TemplatesListResponse)"
}

/*
 * Converts TemplatesAdditionalData to and from a JSON object with the keys id, has_custom_cover,
 * money_info and pending. Nested objects go to adapters looked up from the same Moshi instance:
 * money_info is parsed by the TemplateMoneyInfoModel adapter and pending by the PendingModel
 * adapter, and each one consumes its whole sub-object. id and money_info are required;
 * has_custom_cover and pending may be absent or null.
 */
package get.tnet.superapp.features.groups.and.templates.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TemplatesAdditionalDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<TemplatesAdditionalData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "has_custom_cover",
            "money_info", "pending")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * This adapter uses a boxed Boolean so that has_custom_cover can be null, unlike the primitive
     * is_fixed adapters.
     */
    private val hasCustomCoverAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasCustomCover")

    /**
     * Errors inside money_info, such as a missing is_fixed, propagate out of this adapter's
     * fromJson.
     */
    private val moneyInfoAdapter: JsonAdapter<TemplateMoneyInfoModel> =
            moshi.adapter(TemplateMoneyInfoModel::class.java, emptySet(), "moneyInfo")

    /**
     * The adapter is typed PendingModel? so the value read into pending may be null; an absent
     * pending also leaves it null.
     */
    private val pendingAdapter: JsonAdapter<PendingModel?> =
            moshi.adapter(PendingModel::class.java, emptySet(), "pending")

    override fun fromJson(reader: JsonReader): TemplatesAdditionalData {
        var id: String? = null
        var hasCustomCover: Boolean? = null
        var moneyInfo: TemplateMoneyInfoModel? = null
        var pending: PendingModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> hasCustomCover = hasCustomCoverAdapter.fromJson(reader)
                // A JSON null for money_info throws here, while an absent money_info is caught
                // only after endObject.
                2 -> moneyInfo = moneyInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moneyInfo",
                        "money_info", reader)

                3 -> pending = pendingAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"t1","money_info":{"is_fixed":false}} gives id t1, hasCustomCover
        // null, money info (false, null, null) and pending null.
        return TemplatesAdditionalData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                hasCustomCover = hasCustomCover,
                moneyInfo = moneyInfo ?: throw Util.missingProperty("moneyInfo", "money_info", reader),
                pending = pending,
        )
    }

    override fun toJson(writer: JsonWriter, value: TemplatesAdditionalData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("has_custom_cover")
        hasCustomCoverAdapter.toJson(writer, value.hasCustomCover)
        writer.name("money_info")
        moneyInfoAdapter.toJson(writer, value.moneyInfo)
        writer.name("pending")
        pendingAdapter.toJson(writer, value.pending)
        writer.endObject()
    }

    /**
     * 45 is 21 characters of prefix, 23 for TemplatesAdditionalData and 1 for ')'.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TemplatesAdditionalData").append(')')
    }
}

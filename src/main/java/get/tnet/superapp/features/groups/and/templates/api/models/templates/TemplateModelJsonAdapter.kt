/*
 * Reads and writes TemplateModel as a JSON object with nine keys, using Moshi. The constructor
 * resolves one adapter per value type from the given Moshi, and fromJson and toJson share them.
 * fromJson collects each known key into a local nullable variable and skips unknown keys. After
 * the object closes, it throws if id, title or payment_type never arrived. toJson writes all nine
 * keys in options order and uses the dept key for the debt property, so reading the output back
 * finds it.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import app.payment.model.PaymentCategory
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import get.tnet.superapp.features.groups.and.templates.api.models.TemplatesAdditionalData
import get.tnet.superapp.features.groups.and.templates.api.models.groups.GroupModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TemplateModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateModel>() {

    /**
     * Indexes 0 to 8 here are the values selectName returns, so they must stay in step with the
     * when branches in fromJson. A JSON key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "title",
        "payment_type",
        "additional_data",
        "abonentCode",
        "dept",
        "image",
        "group"
    )

    /**
     * Used for both id and title, the two required strings; abonentCode has its own String
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    private val typeAdapter: JsonAdapter<GroupsType> = moshi.adapter<GroupsType>(
        GroupsType::class.java,
        emptySet(),
        "type"
    )

    private val paymentTypeAdapter: JsonAdapter<PaymentCategory> = moshi.adapter<PaymentCategory>(
        PaymentCategory::class.java,
        emptySet(),
        "paymentType"
    )

    private val additionalDataAdapter: JsonAdapter<TemplatesAdditionalData> =
        moshi.adapter<TemplatesAdditionalData>(
            TemplatesAdditionalData::class.java,
            emptySet(),
            "additionalData"
        )

    private val abonentCodeAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "abonentCode"
    )

    private val debtAdapter: JsonAdapter<DebtModel> = moshi.adapter<DebtModel>(
        DebtModel::class.java,
        emptySet(),
        "debt"
    )

    private val imageAdapter: JsonAdapter<ImageModel> = moshi.adapter<ImageModel>(
        ImageModel::class.java,
        emptySet(),
        "image"
    )

    private val groupAdapter: JsonAdapter<GroupModel> = moshi.adapter<GroupModel>(
        GroupModel::class.java,
        emptySet(),
        "group"
    )

    /**
     * A repeated key overwrites the earlier value, and keys may arrive in any order because
     * matching is by name.
     */
    override fun fromJson(reader: JsonReader): TemplateModel {
        var id: String? = null
        var type: GroupsType? = null
        var title: String? = null
        var paymentType: PaymentCategory? = null
        var additionalData: TemplatesAdditionalData? = null
        var abonentCode: String? = null
        var debt: DebtModel? = null
        var image: ImageModel? = null
        var group: GroupModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id, title and payment_type reject an explicit null at once through
                // Util.unexpectedNull, which names both the property and its JSON key in the
                // error.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Like the fields at indexes 4 to 8, type accepts null as is, so a JSON null and
                // an absent key give the same result.
                1 -> type = typeAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> paymentType = paymentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentType", "payment_type",
                    reader
                )
                4 -> additionalData = additionalDataAdapter.fromJson(reader)
                5 -> abonentCode = abonentCodeAdapter.fromJson(reader)
                6 -> debt = debtAdapter.fromJson(reader)
                7 -> image = imageAdapter.fromJson(reader)
                8 -> group = groupAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only id and title reaches this point with paymentType still
        // null, so missingProperty for payment_type is thrown and no model is built.
        return TemplateModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            paymentType = paymentType ?: throw Util.missingProperty("paymentType", "payment_type", reader),
            additionalData = additionalData,
            abonentCode = abonentCode,
            debt = debt,
            image = image,
            group = group
        )
    }

    override fun toJson(writer: JsonWriter, value: TemplateModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("payment_type")
        paymentTypeAdapter.toJson(writer, value.paymentType)
        writer.name("additional_data")
        additionalDataAdapter.toJson(writer, value.additionalData)
        writer.name("abonentCode")
        abonentCodeAdapter.toJson(writer, value.abonentCode)
        // Written as dept to match the key that fromJson reads at index 6.
        writer.name("dept")
        debtAdapter.toJson(writer, value.debt)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("group")
        groupAdapter.toJson(writer, value.group)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the result: a 21-character prefix, the 13-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("TemplateModel")
        append(')')
    }
}

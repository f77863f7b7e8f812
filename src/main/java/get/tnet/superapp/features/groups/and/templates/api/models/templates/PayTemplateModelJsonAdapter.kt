/*
 * Reads and writes PayTemplateModel as a JSON object whose keys are id, type and amount, all
 * required. fromJson fills nullable locals while scanning keys, then throws if any of them stayed
 * unset. toJson writes the three keys in that order. The type value is converted by whatever
 * adapter Moshi returns for PaymentCategory.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.payment.model.PaymentCategory

class PayTemplateModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayTemplateModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val categoryAdapter: JsonAdapter<PaymentCategory> = moshi.adapter(
        PaymentCategory::class.java, emptySet(), "type"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(), "amount"
    )

    override fun fromJson(reader: JsonReader): PayTemplateModel {
        var id: String? = null
        var type: PaymentCategory? = null
        var amount: Double? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field given an explicit JSON null fails with unexpectedNull, which names both
                // the property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> type = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // For example, an amount of 12.5 is stored as 12.5, and a later duplicate amount
                // key would overwrite it.
                2 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in argument order, so an object missing both id and amount reports id
        // first.
        return PayTemplateModel(
            id ?: throw Util.missingProperty("id", "id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayTemplateModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("type")
        categoryAdapter.toJson(writer, value_.type)

        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${PayTemplateModel::class.simpleName})"
}

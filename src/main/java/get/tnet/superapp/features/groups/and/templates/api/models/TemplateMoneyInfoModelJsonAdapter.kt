/*
 * Converts TemplateMoneyInfoModel to and from a JSON object with the keys is_fixed, min_amount and
 * max_amount. It reads the same way as the MoneyInfo adapter, but the amount keys take the
 * opposite index order, and one Double? adapter serves both amounts.
 */
package get.tnet.superapp.features.groups.and.templates.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TemplateMoneyInfoModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<TemplateMoneyInfoModel>() {
    /**
     * Here index 1 is min_amount and index 2 is max_amount, the reverse of MoneyInfo's table, so
     * branches cannot be copied between the two adapters unchanged.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_fixed", "min_amount",
            "max_amount")

    private val isFixedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isFixed")

    /**
     * Both amount fields share this adapter because both are Double?; javaObjectType makes it the
     * boxed type, so a JSON null maps to null.
     */
    private val minAmountAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "minAmount")

    override fun fromJson(reader: JsonReader): TemplateMoneyInfoModel {
        var isFixed: Boolean? = null
        var minAmount: Double? = null
        var maxAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isFixed = isFixedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFixed", "is_fixed",
                        reader)

                1 -> minAmount = minAmountAdapter.fromJson(reader)
                // max_amount is read with minAmountAdapter, which is the same boxed Double
                // conversion, and the result is stored in maxAmount.
                2 -> maxAmount = minAmountAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing or null amounts stay null; only a missing is_fixed makes this fail.
        return TemplateMoneyInfoModel(
                isFixed = isFixed ?: throw Util.missingProperty("isFixed", "is_fixed", reader),
                minAmount = minAmount,
                maxAmount = maxAmount,
        )
    }

    override fun toJson(writer: JsonWriter, value: TemplateMoneyInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_fixed")
        isFixedAdapter.toJson(writer, value.isFixed)
        writer.name("min_amount")
        minAmountAdapter.toJson(writer, value.minAmount)
        writer.name("max_amount")
        minAmountAdapter.toJson(writer, value.maxAmount)
        writer.endObject()
    }

    /**
     * 44 is 21 characters of prefix, 22 for TemplateMoneyInfoModel and 1 for ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TemplateMoneyInfoModel").append(')')
    }
}

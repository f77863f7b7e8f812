/*
 * Converts PaymentChooseOptionsModel to and from a JSON object holding a product_id string and an
 * options array. fromJson collects both values in any key order, fails immediately on an explicit
 * null, and fails after endObject if either key is absent. The options array is handled by a list
 * adapter that Moshi builds for List<ChooseOptionModel>, which in turn uses Moshi's adapter for
 * each element. toJson writes product_id and then options.
 */
package ge.tnet.superapp.features.payment.models.payment.choose.option

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class PaymentChooseOptionsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentChooseOptionsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "options")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "product_id")
    /**
     * A parameterized type is needed here because a plain List class would lose the element type
     * that Moshi uses to choose the element adapter.
     */
    private val listOfChooseOptionModelAdapter: JsonAdapter<List<ChooseOptionModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChooseOptionModel::class.java
            ),
            emptySet(),
            "options"
        )


    override fun toString(): String = "GeneratedJsonAdapter(PaymentChooseOptionsModel)"
    override fun fromJson(reader: JsonReader): PaymentChooseOptionsModel {
        reader.beginObject()
        var product_id: String? = null
        // Named options_ so it does not clash with the options name table field.
        var options_: List<ChooseOptionModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped together with their values.
                    reader.skipValue()
                }

                0 -> {
                    product_id = stringAdapter.fromJson(reader)
                    if (product_id == null) {
                        throw unexpectedNull("product_id", "product_id", reader)
                    }
                }

                1 -> {
                    // An empty JSON array passes this check and yields an empty list.
                    options_ = listOfChooseOptionModelAdapter.fromJson(reader)
                    if (options_ == null) {
                        throw unexpectedNull("options_", "options", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"product_id":"p"} arrives here with options_ null and throws
        // missingProperty naming options_ and the JSON key options.
        return PaymentChooseOptionsModel(
            product_id ?: throw missingProperty("product_id", "product_id", reader),
            options_ ?: throw missingProperty("options_", "options", reader)
        )
    }

    @Suppress("unused")
    override fun toJson(writer: JsonWriter, model: PaymentChooseOptionsModel?) {
        // A null model throws, so nullable values need this adapter wrapped with nullSafe.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, model.product_id)
        writer.name("options")
        listOfChooseOptionModelAdapter.toJson(writer, model.options)
        writer.endObject()
    }
}

/*
 * Converts installment JSON objects to ProductInstallmentAPIModel and back with Moshi. fromJson
 * reads the object key by key into nullable locals, then requires both values before it builds the
 * model. toJson writes the two fields in a fixed order. One String adapter handles both fields.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductInstallmentAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductInstallmentAPIModel>() {
    /**
     * selectName returns an index into this list, so in fromJson 0 means amount and 1 means
     * period.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "period")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "amount")

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(")
            append("ProductInstallmentAPIModel")
            append(')')
        }

    override fun fromJson(
        reader: JsonReader,
    ): ProductInstallmentAPIModel {
        // A null here after the loop means the key never appeared, because an explicit JSON null
        // throws inside the loop.
        var amount: String? = null
        var period: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys that are not in options are skipped along with their values, so extra
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats, the later value overwrites the earlier one.
                0 ->
                    amount =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amount", "amount", reader)

                1 -> period =
                    this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("period", "period", reader)
            }
        }
        reader.endObject()
        // The checks run after endObject. amount is checked first, so when both keys are absent
        // the error names amount.
        var result = amount
        if (result == null) {
            throw Util.missingProperty("amount", "amount", reader)
        } else {
            var result2 = period
            if (result2 == null) {
                throw Util.missingProperty("period", "period", reader)
            } else {
                return ProductInstallmentAPIModel(result, result2)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductInstallmentAPIModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        this.stringAdapter.toJson(writer, value_.amount)
        writer.name("period")
        this.stringAdapter.toJson(writer, value_.period)
        writer.endObject()
    }
}

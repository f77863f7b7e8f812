/*
 * Maps ProductInstalmentModel to and from a JSON object whose keys are the plain property names
 * amount and period. fromJson fills two nullable locals, skips unknown keys, and requires both
 * keys with non-null values. toJson writes amount, then period.
 */
package ge.tnet.superapp.features.home.common.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductInstalmentModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductInstalmentModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "amount",
            "period"
    )
    /**
     * Both properties share this adapter, and their values stay text with no numeric parsing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "amount")

    /**
     * 44 is the length of "GeneratedJsonAdapter(ProductInstalmentModel)": 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProductInstalmentModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductInstalmentModel {
        var amount: String? = null
        var period: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for amount or period throws immediately, and a later duplicate key
                // overwrites the earlier value.
                0 -> amount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)

                1 -> period = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("period", "period", reader)

            }
        }
        reader.endObject()
        // For example, {"amount":"100"} gets through the loop but fails here because period was
        // never set.
        return ProductInstalmentModel(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                period = period ?: throw Util.missingProperty("period", "period", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductInstalmentModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("period")
        stringAdapter.toJson(writer, value.period)
        writer.endObject()
    }
}

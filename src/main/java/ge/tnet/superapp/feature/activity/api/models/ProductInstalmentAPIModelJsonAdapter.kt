/*
 * Reads and writes ProductInstalmentAPIModel as a JSON object with required "amount" and "period"
 * string keys. Key names are matched through an Options table, and one shared string adapter
 * converts both values. Both keys must be present and non-null when reading, and unknown keys are
 * skipped.
 */
package ge.tnet.superapp.feature.activity.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductInstalmentAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInstalmentAPIModel>() {
    /**
     * The order here fixes the indexes selectName returns: 0 is amount and 1 is period.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "period")

    /**
     * The same string adapter serves both fields; "amount" is only the name passed for error
     * reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(ProductInstalmentAPIModel)"

    override fun fromJson(reader: JsonReader): ProductInstalmentAPIModel {
        var amount: String? = null
        var period: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }

                1 -> {
                    // A null period throws unexpectedNull at once, naming the field and the
                    // reader's path.
                    period = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period", reader)
                }

                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are consumed name and value together so the loop can
                    // continue with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field is checked separately, so the first missing one (amount before
        // period) names itself in the missingProperty error.
        return ProductInstalmentAPIModel(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            period = period ?: throw Util.missingProperty("period", "period", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        model: ProductInstalmentAPIModel?,
    ) {
        // Writing a null model throws; callers needing null output must wrap the adapter with
        // nullSafe.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, model.amount)
        writer.name("period")
        stringAdapter.toJson(writer, model.period)
        writer.endObject()
    }
}

/*
 * Reads and writes ProductInitPaymentModel as a one-key JSON object, product_id mapped to a
 * string. Unknown keys are skipped when reading. Reading fails if product_id is absent or null.
 */
package ge.tnet.superapp.features.payment.models.payment.init

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductInitPaymentModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProductInitPaymentModel>() {
    /**
     * selectName returns 0 for product_id and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "product_id")

    /**
     * Capacity 45 is 21 prefix characters, 23 for the type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProductInitPaymentModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductInitPaymentModel {
        var product_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An input whose product_id is null throws here at once. An empty object passes
                // through the loop and fails only at construction below.
                0 -> product_id = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("product_id", "product_id",
                            reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With duplicate product_id keys, the last value read is the one used.
        return ProductInitPaymentModel(
            product_id = product_id ?: throw Util.missingProperty("product_id",
            "product_id", reader),
        )
    }

    /**
     * Output always holds exactly one key, whatever unknown keys were seen when reading. A null
     * value throws rather than writing null.
     */
    override fun toJson(writer: JsonWriter, `value`: ProductInitPaymentModel?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        this.stringAdapter.toJson(writer, `value`.product_id)
        writer.endObject()
    }
}

/*
 * Converts PaymentChooseOptionsRequest to and from a JSON object with the keys products and
 * payment_id. Field values are handed to two sub-adapters taken from the Moshi instance at
 * construction, so the adapter Moshi supplies for PaymentChooseOptionsModel decides how each
 * product is encoded. Reading collects values into nullable locals while keys arrive in any order,
 * then builds the object once the closing brace is consumed. Writing emits both keys in a fixed
 * order.
 */
package ge.tnet.superapp.features.payment.models.payment.choose.option.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.features.payment.models.payment.choose.option.PaymentChooseOptionsModel

class PaymentChooseOptionsRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaymentChooseOptionsRequest>() {
    /**
     * The position in this list is what selectName returns: 0 for products, 1 for payment_id, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "products",
        "payment_id",
    )

    private val listOfPaymentChooseOptionsModelAdapter:
            JsonAdapter<List<PaymentChooseOptionsModel>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java,
                            PaymentChooseOptionsModel::class.java),
                    emptySet(), "products"
            )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "payment_id")

    /**
     * Capacity 49 matches the built text exactly: 21 characters of prefix, 27 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PaymentChooseOptionsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentChooseOptionsRequest {
        var products: List<PaymentChooseOptionsModel>? = null
        var payment_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null throws at
                // once instead of leaving the slot empty.
                0 -> products = this.listOfPaymentChooseOptionsModelAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("products", "products",
                          reader)

                1 -> payment_id = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payment_id", "payment_id",
                            reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so it fails only here, after the whole
        // object has been read.
        return PaymentChooseOptionsRequest(
            products = products ?: throw Util.missingProperty("products", "products",
            reader),
            payment_id = payment_id ?: throw Util.missingProperty("payment_id",
            "payment_id", reader),
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, `value`: PaymentChooseOptionsRequest?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        this.listOfPaymentChooseOptionsModelAdapter.toJson(writer, `value`.products)
        writer.name("payment_id")
        this.stringAdapter.toJson(writer, `value`.payment_id)
        writer.endObject()
    }
}

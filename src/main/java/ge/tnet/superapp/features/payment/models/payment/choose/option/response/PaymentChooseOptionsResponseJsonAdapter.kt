/*
 * Converts PaymentChooseOptionsResponse to and from a JSON object keyed payment_id and
 * next_action. The id goes through Moshi's String adapter and the action through the adapter Moshi
 * supplies for CheckoutNextActionTypes. Parsing accepts the keys in any order and ignores unknown
 * ones. Both fields are required and must not be null.
 */
package ge.tnet.superapp.features.payment.models.payment.choose.option.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutNextActionTypes

class PaymentChooseOptionsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaymentChooseOptionsResponse>() {
    /**
     * These positions give the selectName results used below: 0 is payment_id, 1 is next_action,
     * and -1 is anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_id",
        "next_action",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "payment_id")

    private val checkoutNextActionTypesAdapter: JsonAdapter<CheckoutNextActionTypes> =
            moshi.adapter(
                    CheckoutNextActionTypes::class.java,
                    emptySet(), "next_action")

    /**
     * Capacity 50 is 21 prefix characters, 28 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PaymentChooseOptionsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentChooseOptionsResponse {
        var payment_id: String? = null
        var next_action: CheckoutNextActionTypes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> payment_id = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payment_id", "payment_id",
                            reader)

                // An explicit null for the action throws, and if the key repeats, the last value
                // read is kept.
                1 -> next_action = this.checkoutNextActionTypesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("next_action", "next_action",
                            reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value as well as the name leaves the reader on the following
                    // key, so unknown fields of any shape are passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here. An object lacking next_action therefore fails after
        // all of its other content has been consumed.
        return PaymentChooseOptionsResponse(
            payment_id = payment_id ?: throw Util.missingProperty("payment_id",
            "payment_id", reader),
            next_action = next_action ?: throw Util.missingProperty("next_action",
            "next_action", reader),
        )
    }

    /**
     * Writing always emits payment_id before next_action. A null value throws instead of producing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, `value`: PaymentChooseOptionsResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        this.stringAdapter.toJson(writer, `value`.payment_id)
        writer.name("next_action")
        this.checkoutNextActionTypesAdapter.toJson(writer, `value`.next_action)
        writer.endObject()
    }
}

/*
 * Maps PaymentInitResponse to and from a JSON object whose only known key is payment_id, stored in
 * the Kotlin property paymentId. fromJson reads names one by one, ignores anything other than
 * payment_id, and requires a non-null string. toJson writes the single key back.
 */
package ge.tnet.superapp.features.payment.models.payment.init.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInitResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_id")

    /**
     * This adapter is labelled with the property name paymentId, while the JSON key stays
     * payment_id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentId")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("PaymentInitResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentInitResponse {
        var paymentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null value under payment_id throws at once, naming both the property and
                    // the JSON key.
                    paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentId",
                        "payment_id",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // With no payment_id key at all, paymentId stays null and a missing-property error is
        // thrown.
        return PaymentInitResponse(
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentInitResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        stringAdapter.toJson(writer, value.paymentId)
        writer.endObject()
    }
}

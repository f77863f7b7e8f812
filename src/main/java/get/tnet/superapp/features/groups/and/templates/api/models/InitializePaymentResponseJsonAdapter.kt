/*
 * Converts InitializePaymentResponse to and from a JSON object whose one key, payment_id, holds
 * the payment id. fromJson fills a local while it scans the keys, and it builds the response only
 * after the object closes.
 */
package get.tnet.superapp.features.groups.and.templates.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitializePaymentResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<InitializePaymentResponse>() {
    /**
     * selectName maps payment_id to 0 and any other key to -1, and the loop skips a -1 key
     * together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_id")

    private val paymentIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "paymentId")

    override fun fromJson(reader: JsonReader): InitializePaymentResponse {
        var paymentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws; if payment_id appears more than once, the last value
                // wins.
                0 -> paymentId = paymentIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentId", "payment_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so an absent payment_id fails only once the whole
        // object has been read.
        return InitializePaymentResponse(
                paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InitializePaymentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        paymentIdAdapter.toJson(writer, value.paymentId)
        writer.endObject()
    }

    /**
     * 47 is the exact length of the result: 21 characters of prefix, 25 for the type name and 1
     * for ')'.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("InitializePaymentResponse").append(')')
    }
}

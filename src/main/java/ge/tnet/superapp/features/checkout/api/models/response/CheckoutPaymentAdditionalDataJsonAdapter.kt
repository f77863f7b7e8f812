/*
 * Converts CheckoutPaymentAdditionalData to and from a JSON object with the keys redirect_url,
 * payment_id and expires_at. fromJson walks the object once and matches each key against options.
 * It passes each value to the string or long adapter. It builds the model only after endObject, so
 * any absent key can be reported. toJson writes the three keys back in a fixed order. All three
 * fields are required, so reading never falls back to defaults.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckoutPaymentAdditionalDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutPaymentAdditionalData>() {
    /**
     * selectName returns a key's position in this list, so this order must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: Options = Options.of("redirect_url", "payment_id", "expires_at")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "redirectUrl")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "expiresAt"
    )

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(CheckoutPaymentAdditionalData)") }
    override fun fromJson(reader: JsonReader): CheckoutPaymentAdditionalData {
        reader.beginObject()
        var redirectUrl: String? = null
        var paymentId: String? = null
        var expiresAt: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for a required field fails at once with unexpectedNull, and a
                // repeated key overwrites the earlier value.
                0 -> redirectUrl = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("redirectUrl", "redirect_url", reader)
                1 -> paymentId = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("paymentId", "payment_id", reader)
                2 -> expiresAt = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("expiresAt", "expires_at", reader)
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return CheckoutPaymentAdditionalData(
            redirectUrl = redirectUrl ?: throw missingProperty(
            "redirectUrl", "redirect_url", reader
        ),
            paymentId = paymentId ?: throw missingProperty("paymentId", "payment_id", reader),
            expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expires_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, data: CheckoutPaymentAdditionalData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("redirect_url")
        this.stringAdapter.toJson(writer, data.redirectUrl)

        writer.name("payment_id")
        this.stringAdapter.toJson(writer, data.paymentId)

        writer.name("expires_at")
        this.longAdapter.toJson(writer, data.expiresAt)
        writer.endObject()
    }
}

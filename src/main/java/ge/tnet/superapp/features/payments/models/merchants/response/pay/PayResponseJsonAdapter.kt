/*
 * Converts PayResponse to and from a JSON object keyed payment_id and is_templateable. fromJson
 * collects matched values into locals while walking the object. It then requires payment_id and
 * passes the flag through exactly as read. toJson writes both names in a fixed order, giving the
 * flag to the nullable adapter even when it is null.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PayResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("payment_id", "is_templateable")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentId"
    )

    /**
     * Boolean::class.javaObjectType asks for the boxed Boolean, so this adapter's result can be
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isTemplateable"
    )

    override fun fromJson(reader: JsonReader): PayResponse {
        reader.beginObject()
        var paymentId: String? = null
        var isTemplateable: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Unlike the flag, a JSON null for payment_id throws right away.
                    paymentId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "paymentId",
                                "payment_id",
                                reader
                            )
                }

                1 -> {
                    // There is no null check here: an explicit null and a missing key both leave
                    // isTemplateable null.
                    isTemplateable = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Only payment_id is mandatory; without it construction throws missingProperty, for
        // example for {"is_templateable":true}.
        return PayResponse(
            paymentId = paymentId ?: throw Util.missingProperty(
                "paymentId",
                "payment_id",
                reader
            ),
            isTemplateable = isTemplateable
        )
    }

    override fun toJson(writer: JsonWriter, value: PayResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        stringAdapter.toJson(writer, value.paymentId)
        writer.name("is_templateable")
        nullableBooleanAdapter.toJson(writer, value.isTemplateable)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PayResponse)"
}

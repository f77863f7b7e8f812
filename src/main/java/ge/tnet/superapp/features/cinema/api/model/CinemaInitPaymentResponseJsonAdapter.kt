/*
 * Converts CinemaInitPaymentResponse to and from a JSON object with the single key "payment_id".
 * Reading walks the object's names, ignores unknown ones and keeps the last string seen for the
 * key. It builds the response only after the object closes, so a missing or null value fails with
 * an error that names both the Kotlin property and the JSON key. Writing refuses a null response
 * and emits the key with its string.
 */
package ge.tnet.superapp.features.cinema.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CinemaInitPaymentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CinemaInitPaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentId")

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(CinemaInitPaymentResponse)") }

    override fun fromJson(reader: JsonReader): CinemaInitPaymentResponse {
        var paymentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's position in options (here only 0), or -1 for any other
            // name. Unknown pairs are skipped, so extra server fields do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    paymentId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("paymentId", "payment_id", reader)
            }
        }
        reader.endObject()
        // A duplicate key overwrites the earlier value. For input {} the loop never assigns
        // paymentId, so this check throws.
        return CinemaInitPaymentResponse(
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CinemaInitPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        stringAdapter.toJson(writer, value_.paymentId)
        writer.endObject()
    }
}

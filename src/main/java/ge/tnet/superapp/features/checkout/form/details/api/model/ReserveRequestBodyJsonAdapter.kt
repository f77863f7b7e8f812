/*
 * Serialises ReserveRequestBody as an object whose data value is passed to the nested
 * ReservationDataAPIModel adapter from the same Moshi instance. Decoding hands the whole inner
 * object to that adapter, so its required-field checks run inside this loop. Both outer fields are
 * required and are checked only after endObject. Encoding writes payment_id first, then data.
 */
package ge.tnet.superapp.features.checkout.form.details.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ReserveRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReserveRequestBody>() {

    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("payment_id", "data")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentId")
    /**
     * The nested adapter is fetched once, at construction, so a type Moshi cannot handle makes
     * this constructor fail rather than a later call.
     */
    private val reservationDataAPIModelAdapter: com.squareup.moshi.JsonAdapter<ReservationDataAPIModel> = moshi.adapter(ReservationDataAPIModel::class.java, emptySet(), "data")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReserveRequestBody").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ReserveRequestBody {
        reader.beginObject()
        var paymentId: String? = null
        var data: ReservationDataAPIModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("paymentId", "payment_id", reader)
                }

                1 -> {
                    // An exception from the inner adapter, such as a missing ticket_type_id, is
                    // not caught here and ends this fromJson.
                    data = reservationDataAPIModelAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("data_", "data", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"payment_id":"p"} reaches this point with data still null and throws a
        // missing-property error for data.
        return ReserveRequestBody(
            paymentId = paymentId ?: throw com.squareup.moshi.internal.Util.missingProperty("paymentId", "payment_id", reader),
            data = data ?: throw com.squareup.moshi.internal.Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ReserveRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        stringAdapter.toJson(writer, value_.paymentId)
        writer.name("data")
        reservationDataAPIModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}

/*
 * Converts MakeReservationRequest to and from a JSON object, with one String adapter shared by all
 * three fields. fromJson skips unknown keys and builds the request only after the object closes,
 * failing on any null or absent field; toJson writes the three keys in fixed order.
 */
package ge.tnet.superapp.features.state.services.api.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MakeReservationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MakeReservationRequest>() {
    /**
     * Indexes 0, 1 and 2 here match the when branches below, so reordering this list means
     * reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_id", "full_date", "time_slot")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentId")
    override fun fromJson(reader: JsonReader): MakeReservationRequest {
        var paymentId: String? = null
        var fullDate: String? = null
        var timeSlot: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, naming both property and key; a repeated
                // key just overwrites the earlier value.
                0 -> paymentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentId", "payment_id", reader)
                1 -> fullDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fullDate", "full_date", reader)
                2 -> timeSlot = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeSlot", "time_slot", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {"payment_id":"x","full_date":"y"}
        // fails here on timeSlot.
        return MakeReservationRequest(paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader), fullDate = fullDate ?: throw Util.missingProperty("fullDate", "full_date", reader), timeSlot = timeSlot ?: throw Util.missingProperty("timeSlot", "time_slot", reader))
    }

    override fun toJson(writer: JsonWriter, value: MakeReservationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        this.stringAdapter.toJson(writer, value.paymentId)
        writer.name("full_date")
        this.stringAdapter.toJson(writer, value.fullDate)
        writer.name("time_slot")
        this.stringAdapter.toJson(writer, value.timeSlot)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(MakeReservationRequest)") }
}

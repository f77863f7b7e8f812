/*
 * Converts EventRequest to and from a JSON object with the keys payment_id and reservation_key.
 * One nullable string adapter serves both fields, so absent keys, JSON nulls and unknown keys all
 * pass without error. fromJson builds the object only after the closing brace.
 */
package ge.tnet.superapp.features.payment.models.payment.pay.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EventRequest>() {
    /**
     * The order of names sets the selectName indices: 0 for payment_id and 1 for reservation_key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_id", "reservation_key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paymentId",
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("EventRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): EventRequest {
        var paymentId: String? = null
        var reservationKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, the later value replaces the earlier one.
                    paymentId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    reservationKey = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return EventRequest(
            paymentId = paymentId,
            reservationKey = reservationKey,
        )
    }

    override fun toJson(writer: JsonWriter, value: EventRequest?) {
        // Only a non-null EventRequest can be written here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written in a fixed order. A null field becomes an explicit null only when
        // the writer's serializeNulls setting is on.
        writer.name("payment_id")
        nullableStringAdapter.toJson(writer, value.paymentId)
        writer.name("reservation_key")
        nullableStringAdapter.toJson(writer, value.reservationKey)
        writer.endObject()
    }
}

/*
 * Reads and writes PayRequest as a JSON object with payment_id and card_id, both nullable strings
 * handled by one shared adapter. fromJson leaves a field null when its key is missing or null, and
 * it skips unknown keys. toJson always emits both keys in a fixed order.
 */
package ge.tnet.superapp.features.payment.models.payment.pay.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PayRequest>() {
    /**
     * Index 0 is payment_id and index 1 is card_id. Reordering these names must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_id", "card_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "payment_id",
    )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("PayRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PayRequest {
        var payment_id: String? = null
        var card_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    payment_id = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // For example, {"card_id":"7","x":1} yields payment_id null and card_id "7",
                    // with x skipped.
                    card_id = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return PayRequest(
            payment_id = payment_id,
            card_id = card_id,
        )
    }

    override fun toJson(writer: JsonWriter, value: PayRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With the writer's serializeNulls setting off, a null field drops its key from the
        // output.
        writer.name("payment_id")
        nullableStringAdapter.toJson(writer, value.payment_id)
        writer.name("card_id")
        nullableStringAdapter.toJson(writer, value.card_id)
        writer.endObject()
    }
}

/*
 * Converts ReservationDataAPIModel to and from a JSON object with ticket_type_id and card_number.
 * fromJson collects both fields in locals while it scans the names in any order and skips unknown
 * keys, then checks the required ticket type. toJson writes the two keys in a fixed order through
 * the two string adapters.
 */
package ge.tnet.superapp.features.checkout.form.details.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ReservationDataAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationDataAPIModel>() {

    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("ticket_type_id", "card_number")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ticketType")
    /**
     * Both adapters come from the same String lookup, and the third argument only names the field
     * in lookup errors. The String adapter returns null for a JSON null, which is why the required
     * field needs its own check.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cardNumber")

    /**
     * 45 is 21 prefix characters plus 23 for the class name plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReservationDataAPIModel").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ReservationDataAPIModel {
        reader.beginObject()
        var ticketType: String? = null
        var cardNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ticketType = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("ticketType", "ticket_type_id", reader)
                }
                1 -> {
                    // There is no null check here: a JSON null leaves cardNumber null, the same as
                    // an absent key, and a repeated key overwrites the earlier value.
                    cardNumber = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReservationDataAPIModel(
            ticketType = ticketType ?: throw com.squareup.moshi.internal.Util.missingProperty("ticketType", "ticket_type_id", reader),
            cardNumber = cardNumber,
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ReservationDataAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_type_id")
        stringAdapter.toJson(writer, value_.ticketType)
        writer.name("card_number")
        // With a null card number, Moshi's writer also drops the pending card_number name unless
        // serializeNulls is turned on.
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.endObject()
    }
}

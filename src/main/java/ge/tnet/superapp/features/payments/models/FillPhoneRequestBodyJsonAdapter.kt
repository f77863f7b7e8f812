package ge.tnet.superapp.features.payments.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Moshi adapter for FillPhoneRequestBody. It maps the JSON keys phone_number, amount and card_id
 * onto the Kotlin properties. fromJson fills three nullable locals while it scans the keys, then
 * builds the object. It throws unexpectedNull for a JSON null and missingProperty for an absent
 * key. toJson writes the three fields in a fixed order.
 */
public class FillPhoneRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FillPhoneRequestBody>() {
  /**
   * Indices 0, 1 and 2 correspond to phone_number, amount and card_id in the when block below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "amount",
      "card_id")

  /**
   * A single String adapter serves both phoneNumber and cardId; the name argument only labels it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  /**
   * Non-null Double adapter, so a JSON number such as 12.5 reads as 12.5 and null is rejected
   * below.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "amount")

  /**
   * Capacity 42 is 21 for the prefix, 20 for the name, and 1 for the bracket.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FillPhoneRequestBody").append(')')
   }

  public override fun fromJson(reader: JsonReader): FillPhoneRequestBody {
    var phoneNumber: String? = null
    var amount: Double? = null
    var cardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages pass the Kotlin name first and the JSON name second, for example
        // phoneNumber and phone_number.
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber",
            "phone_number", reader)
        1 -> amount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount",
            reader)
        2 -> cardId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cardId", "card_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked in turn, so the first missing key, starting with phone_number, is the
    // one reported.
    return FillPhoneRequestBody(
        phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phone_number", reader),
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        cardId = cardId ?: throw missingProperty("cardId", "card_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FillPhoneRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("amount")
    // The amount is written as a JSON number, not as a string.
    doubleAdapter.toJson(writer, value.amount)
    writer.name("card_id")
    stringAdapter.toJson(writer, value.cardId)
    writer.endObject()
  }
}

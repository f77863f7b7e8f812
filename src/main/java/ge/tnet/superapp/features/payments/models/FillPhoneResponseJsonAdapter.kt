package ge.tnet.superapp.features.payments.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Moshi adapter for FillPhoneResponse that reads and writes the single payment_id key and skips
 * any other key. fromJson raises unexpectedNull when payment_id is null and missingProperty when
 * the key is absent, so a decoded response always carries an id.
 */
public class FillPhoneResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FillPhoneResponse>() {
  /**
   * selectName returns 0 for payment_id and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentId")

  /**
   * Capacity 39 is 21 for the prefix, 17 for the name, and 1 for the bracket.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FillPhoneResponse").append(')')
   }

  public override fun fromJson(reader: JsonReader): FillPhoneResponse {
    var paymentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("paymentId",
            "payment_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs after endObject, so the whole object has been consumed before a missing id
    // is reported.
    return FillPhoneResponse(
        paymentId = paymentId ?: throw missingProperty("paymentId", "payment_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FillPhoneResponse?) {
    // Writing a null value throws; wrap the adapter with nullSafe to allow null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_id")
    stringAdapter.toJson(writer, value.paymentId)
    writer.endObject()
  }
}

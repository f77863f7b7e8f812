/*
 * Converts CheckoutDetailsRequest to and from Moshi JSON, using keys that match the property
 * names. Reading gathers each known key into a local variable, skips unknown keys, and builds the
 * request only after the object closes. Writing emits all nine keys in a fixed order.
 */
package ge.tnet.superapp.features.payment.models.checkout.details.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class CheckoutDetailsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutDetailsRequest>() {
  /**
   * Each name's position here is the index that selectName returns, so the when branches in
   * fromJson must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "first_name",
      "last_name", "phone", "personal_number", "address_id", "delivery_price", "delivery_date",
      "payment_id")

  /**
   * One nullable adapter serves all eight optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * This non-null adapter is used only for payment_id, which both directions treat as required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payment_id")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckoutDetailsRequest").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutDetailsRequest {
    var email: String? = null
    var first_name: String? = null
    var last_name: String? = null
    var phone: String? = null
    var personal_number: String? = null
    var address_id: String? = null
    var delivery_price: String? = null
    var delivery_date: String? = null
    // payment_id is held as nullable so that a missing key can be detected and reported after the
    // loop.
    var payment_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> first_name = nullableStringAdapter.fromJson(reader)
        2 -> last_name = nullableStringAdapter.fromJson(reader)
        3 -> phone = nullableStringAdapter.fromJson(reader)
        4 -> personal_number = nullableStringAdapter.fromJson(reader)
        5 -> address_id = nullableStringAdapter.fromJson(reader)
        6 -> delivery_price = nullableStringAdapter.fromJson(reader)
        7 -> delivery_date = nullableStringAdapter.fromJson(reader)
        // An explicit null for payment_id fails at once, while a missing key fails later, when the
        // request is built.
        8 -> payment_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment_id",
            "payment_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, because each branch just overwrites its
    // local.
    return CheckoutDetailsRequest(
        email = email,
        first_name = first_name,
        last_name = last_name,
        phone = phone,
        personal_number = personal_number,
        address_id = address_id,
        delivery_price = delivery_price,
        delivery_date = delivery_date,
        payment_id = payment_id ?: throw Util.missingProperty("payment_id", "payment_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutDetailsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, so email always comes first and payment_id last.
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.first_name)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.last_name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("personal_number")
    nullableStringAdapter.toJson(writer, value_.personal_number)
    writer.name("address_id")
    nullableStringAdapter.toJson(writer, value_.address_id)
    writer.name("delivery_price")
    nullableStringAdapter.toJson(writer, value_.delivery_price)
    writer.name("delivery_date")
    nullableStringAdapter.toJson(writer, value_.delivery_date)
    writer.name("payment_id")
    stringAdapter.toJson(writer, value_.payment_id)
    writer.endObject()
  }
}

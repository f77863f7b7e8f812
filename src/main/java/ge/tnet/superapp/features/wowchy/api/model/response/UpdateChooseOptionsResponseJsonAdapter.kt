/*
 * Reads and writes UpdateChooseOptionsResponse as a JSON object with keys payment_id and
 * next_action. fromJson loops over the object's keys, sends each known key to its adapter by index
 * and skips the rest. After endObject it throws if either field was never set. toJson writes both
 * keys in the same order.
 */
package ge.tnet.superapp.features.wowchy.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ge.tnet.superapp.features.wowchy.api.model.response.checkout.CheckoutNextActionAPIType

internal class UpdateChooseOptionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateChooseOptionsResponse>() {
  /**
   * Positions matter: 0 is payment_id and 1 is next_action, matching the when branches below.
   * Reordering these names without the branches would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_id", "next_action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentId")

  private val checkoutNextActionAPITypeAdapter: JsonAdapter<CheckoutNextActionAPIType> = moshi.adapter(CheckoutNextActionAPIType::class.java, emptySet(), "nextAction")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateChooseOptionsResponse)"

  override fun fromJson(reader: JsonReader): UpdateChooseOptionsResponse {
    var paymentId: String? = null
    var nextAction: CheckoutNextActionAPIType? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A JSON null for payment_id throws here instead of being stored, and a repeated key
          // simply overwrites the earlier value.
          paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId", "payment_id", reader)
        }

        1 -> {
          // With Moshi's standard enum handling, the string must be one of the @Json names on
          // CheckoutNextActionAPIType, such as "checkout_details", or reading fails.
          nextAction = checkoutNextActionAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextAction", "next_action", reader)
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in property order, so an empty object reports payment_id as missing
    // before next_action.
    return UpdateChooseOptionsResponse(
      paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader),
      nextAction = nextAction ?: throw Util.missingProperty("nextAction", "next_action", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: UpdateChooseOptionsResponse?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_id")
    stringAdapter.toJson(writer, value_.paymentId)
    writer.name("next_action")
    checkoutNextActionAPITypeAdapter.toJson(writer, value_.nextAction)
    writer.endObject()
  }
}

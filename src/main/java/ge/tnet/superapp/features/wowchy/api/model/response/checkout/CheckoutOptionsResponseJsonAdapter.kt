/*
 * Reads and writes CheckoutOptionsResponse as a JSON object with the keys items and next_action.
 * Each list element is delegated to the CheckoutOptionItemAPIModel adapter that Moshi resolves for
 * the list type, and next_action goes to the adapter for CheckoutNextActionAPIType. fromJson
 * accepts the keys in any order and skips unknown ones. Both fields are required: a missing key
 * ends in missingProperty, and an explicit null ends in unexpectedNull.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
public class CheckoutOptionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutOptionsResponse>() {
  /**
   * Position 0 maps to items and position 1 to next_action in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "next_action")

  private val listOfCheckoutOptionItemAPIModelAdapter:
      JsonAdapter<List<CheckoutOptionItemAPIModel>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckoutOptionItemAPIModel::class.java), emptySet(), "items")

  /**
   * Whatever adapter Moshi supplies for CheckoutNextActionAPIType decides this field's JSON form.
   */
  private val checkoutNextActionAPITypeAdapter: JsonAdapter<CheckoutNextActionAPIType> =
      moshi.adapter(CheckoutNextActionAPIType::class.java, emptySet(), "nextAction")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CheckoutOptionsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CheckoutOptionsResponse {
    reader.beginObject()
    var items: List<CheckoutOptionItemAPIModel>? = null
    var nextAction: CheckoutNextActionAPIType? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = listOfCheckoutOptionItemAPIModelAdapter.fromJson(reader) ?: throw
            unexpectedNull("items", "items", reader)
        1 -> nextAction = checkoutNextActionAPITypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("nextAction", "next_action", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName and then skipValue discards an unrecognised key together with its
          // whole value, nested objects included, so extra keys do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutOptionsResponse(
        items = items ?: throw missingProperty("items", "items", reader),
        nextAction = nextAction ?: throw missingProperty("nextAction", "next_action", reader)
    )
  }

  /**
   * This method writes items before next_action, regardless of the order they were read in.
   */
  public override fun toJson(writer: JsonWriter, `value`: CheckoutOptionsResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfCheckoutOptionItemAPIModelAdapter.toJson(writer, value.items)
    writer.name("next_action")
    checkoutNextActionAPITypeAdapter.toJson(writer, value.nextAction)
    writer.endObject()
  }
}

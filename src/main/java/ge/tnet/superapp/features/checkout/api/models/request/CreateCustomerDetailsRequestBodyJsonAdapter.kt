/*
 * Converts CreateCustomerDetailsRequestBody to and from a JSON object with two required keys,
 * payment_id and payload. fromJson reads each recognised key into a local and skips any other key.
 * After endObject it checks that both keys were seen. toJson writes both keys in a fixed order.
 * Because both properties are non-null, a JSON null and a missing key are reported as different
 * errors.
 */
package ge.tnet.superapp.features.checkout.api.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class CreateCustomerDetailsRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateCustomerDetailsRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payment_id", "payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentId")

  /**
   * The nested parameterized type lets Moshi supply an adapter for maps of maps; for example,
   * {"card": {"name": "x"}} decodes to one outer entry that holds one inner entry.
   */
  private val mapOfStringMapOfStringStringAdapter: JsonAdapter<Map<String,
      Map<String, String>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)), emptySet(), "payload")

  override fun toString(): String = "GeneratedJsonAdapter(CreateCustomerDetailsRequestBody)"

  override fun fromJson(reader: JsonReader): CreateCustomerDetailsRequestBody {
    var paymentId: String? = null
    var payload: Map<String, Map<String, String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If payment_id appears twice, the later value overwrites the earlier one.
        0 -> paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId", "payment_id",
            reader)
        1 -> payload = mapOfStringMapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
      }
    }
    reader.endObject()
    return CreateCustomerDetailsRequestBody(
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "payment_id", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateCustomerDetailsRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_id")
    stringAdapter.toJson(writer, value_.paymentId)
    writer.name("payload")
    mapOfStringMapOfStringStringAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}

/*
 * Converts CreateCustomerDetailsResponse to and from a JSON object holding one required boolean,
 * result. fromJson matches each key against options, reads result through booleanAdapter and skips
 * any other key. It builds the model only after endObject, and only once result has been seen.
 * toJson writes that one key back.
 */
package ge.tnet.superapp.features.checkout.api.models.response.customerDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateCustomerDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateCustomerDetailsResponse>() {
  /**
   * selectName returns 0 for result and -1 for anything else, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "result")

  /**
   * Capacity 51 is the 21-character prefix plus the 29-character class name plus the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CreateCustomerDetailsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CreateCustomerDetailsResponse {
    var result: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        result = this.booleanAdapter.fromJson(reader)
        if (result == null) throw Util.unexpectedNull("result", "result", reader)
      }
      }
    }
    reader.endObject()
    if (result == null) throw Util.missingProperty("result", "result", reader)
    return CreateCustomerDetailsResponse(result)
  }

  public override fun toJson(writer: JsonWriter, value_: CreateCustomerDetailsResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("result")
    this.booleanAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}

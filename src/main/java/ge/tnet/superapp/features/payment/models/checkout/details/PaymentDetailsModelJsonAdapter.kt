/*
 * Reads and writes PaymentDetailsModel as a JSON object with the string keys title and value, and
 * one Moshi String adapter handles both. fromJson throws on an explicit null or a missing key for
 * either field and skips unknown keys. toJson writes both keys in a fixed order.
 */
package ge.tnet.superapp.features.payment.models.checkout.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentDetailsModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDetailsModel>() {
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentDetailsModel").append(')')
    }

  /**
   * selectName returns position 0 or 1 from this list, and those are the branch numbers matched in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): PaymentDetailsModel? {
      var title: String? = null
      var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                  val tmp_title = stringAdapter.fromJson(reader)
                  if (tmp_title == null) {
                    throw Util.unexpectedNull("title", "title", reader)
                  } else {
                    title = tmp_title
                  }
            }
            1 -> {
                  val tmp_value_ = stringAdapter.fromJson(reader)
                  if (tmp_value_ == null) {
                    throw Util.unexpectedNull("value__", "value", reader)
                  } else {
                    value_ = tmp_value_
                  }
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Neither field has a default, so the primary constructor is called directly, and any
        // field never seen throws missingProperty.
        return PaymentDetailsModel(title ?: throw Util.missingProperty("title", "title", reader),
            value_ ?: throw Util.missingProperty("value__", "value", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentDetailsModel?) {
    // Only non-null values are accepted; wrap this adapter with nullSafe() to write null.
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

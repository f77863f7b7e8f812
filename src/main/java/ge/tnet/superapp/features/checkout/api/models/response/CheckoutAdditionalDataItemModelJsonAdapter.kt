/*
 * Converts CheckoutAdditionalDataItemModel to and from a JSON object with the keys title and
 * value, and one Moshi string adapter serves both fields. fromJson reads each key into a nullable
 * local while it walks the object, and builds the model only after the object is closed. So an
 * explicit null fails at once, while a missing key fails only at the end. toJson writes both keys
 * in a fixed order and rejects a null model.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CheckoutAdditionalDataItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutAdditionalDataItemModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutAdditionalDataItemModel)"

  public override fun fromJson(reader: JsonReader): CheckoutAdditionalDataItemModel {
    var title: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for title, 1 for value) or -1. A repeated
      // key overwrites the earlier local, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutAdditionalDataItemModel(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutAdditionalDataItemModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}

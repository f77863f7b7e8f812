/*
 * Converts CheckoutOptionAPIModel to and from a JSON object with eight fixed keys. fromJson keeps
 * one nullable local per property and fills it as selectName matches each key by index. It skips
 * unknown keys, then builds the model after endObject, throwing for the first property still
 * unset. One adapter per distinct type is shared: stringAdapter serves id, title and description,
 * and intAdapter serves min, max and current. toJson writes all eight keys in property order.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckoutOptionAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutOptionAPIModel>() {
  /**
   * Each name's position is the index selectName returns, so "price" is 2 and "description" is 7.
   * The when branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("id", "type", "price", "title", "min", "max", "current", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val checkoutOptionAPITypeAdapter: JsonAdapter<CheckoutOptionAPIType> = moshi.adapter(CheckoutOptionAPIType::class.java, emptySet(), "type")

  /**
   * price uses the primitive double adapter, so both 12 and 12.5 in JSON read as Double values.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "price")

  /**
   * min, max and current must be whole numbers; a value like 2.5 cannot be read as an Int and
   * fails the parse.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "min")

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutOptionAPIModel)"

  override fun fromJson(reader: JsonReader): CheckoutOptionAPIModel {
    // Every local starts null, so after the loop a null means the key never appeared, since the
    // model's properties cannot hold null.
    var id: String? = null
    var type: CheckoutOptionAPIType? = null
    var price: Double? = null
    var title: String? = null
    var min: Int? = null
    var max: Int? = null
    var current: Int? = null
    var description: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unrecognised key, for example an extra "currency" field, is skipped together with
          // its whole value.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // A repeated key overwrites the earlier value. A JSON null throws at once, naming both
          // the property and the JSON key.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        1 -> {
          type = checkoutOptionAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }

        2 -> {
          price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        }

        3 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }

        4 -> {
          min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
        }

        5 -> {
          max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
        }

        6 -> {
          current = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current", "current", reader)
        }

        7 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in property order, so an object holding only id and type fails on
    // price.
    return CheckoutOptionAPIModel(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader),
      price = price ?: throw Util.missingProperty("price", "price", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      min = min ?: throw Util.missingProperty("min", "min", reader),
      max = max ?: throw Util.missingProperty("max", "max", reader),
      current = current ?: throw Util.missingProperty("current", "current", reader),
      description = description ?: throw Util.missingProperty("description", "description", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: CheckoutOptionAPIModel?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order follows the property order, whatever order the keys had when read.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    checkoutOptionAPITypeAdapter.toJson(writer, value_.type)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("min")
    intAdapter.toJson(writer, value_.min)
    writer.name("max")
    intAdapter.toJson(writer, value_.max)
    writer.name("current")
    intAdapter.toJson(writer, value_.current)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}

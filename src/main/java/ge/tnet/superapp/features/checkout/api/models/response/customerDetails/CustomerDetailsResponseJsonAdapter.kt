/*
 * Converts CustomerDetailsResponse to and from JSON, handing each element of items to the adapter
 * for CustomerDetailsItemAPIModel obtained from moshi. fromJson reads id, title and items and
 * rejects explicit nulls. After closing the object, it throws for the first of them that never
 * appeared. Any failure while parsing an item propagates out of this call.
 */
package ge.tnet.superapp.features.checkout.api.models.response.customerDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CustomerDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerDetailsResponse>() {
  /**
   * selectName yields 0 for id, 1 for title and 2 for items; keep this list in step with the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * The adapter is requested for a List of CustomerDetailsItemAPIModel, so moshi returns a list
   * adapter that parses each element as an item model.
   */
  private val listOfCustomerDetailsItemAPIModelAdapter:
      JsonAdapter<List<CustomerDetailsItemAPIModel>> =
      moshi.adapter<List<CustomerDetailsItemAPIModel>>(Types.newParameterizedType(List::class.java,
      CustomerDetailsItemAPIModel::class.java), emptySet(), "items")

  /**
   * Capacity 45 is the 21 prefix characters, the 23 class-name characters and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CustomerDetailsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CustomerDetailsResponse {
    var id: String? = null
    var title: String? = null
    var items: List<CustomerDetailsItemAPIModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        id = this.stringAdapter.fromJson(reader)
        if (id == null) throw Util.unexpectedNull("id", "id", reader)
      }
      1 -> {
        title = this.stringAdapter.fromJson(reader)
        if (title == null) throw Util.unexpectedNull("title", "title", reader)
      }
      2 -> {
        items = this.listOfCustomerDetailsItemAPIModelAdapter.fromJson(reader)
        if (items == null) throw Util.unexpectedNull("items", "items", reader)
      }
      }
    }
    reader.endObject()
    // The checks run in the order id, title, items, so an input of {"items": []} reports id as
    // missing.
    if (id == null) throw Util.missingProperty("id", "id", reader)
    if (title == null) throw Util.missingProperty("title", "title", reader)
    if (items == null) throw Util.missingProperty("items", "items", reader)
    return CustomerDetailsResponse(id, title, items)
  }

  public override fun toJson(writer: JsonWriter, value_: CustomerDetailsResponse?) {
    // Null is refused here; wrap this adapter with nullSafe() to write a nullable response.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    this.listOfCustomerDetailsItemAPIModelAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}

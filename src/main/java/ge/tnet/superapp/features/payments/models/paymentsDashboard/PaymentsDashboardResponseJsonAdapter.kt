/*
 * Reads and writes one dashboard section as a JSON object, turning its title, type,
 * additional_data and items keys into a PaymentsDashboardResponse and back. Each field goes
 * through a child adapter taken from the Moshi instance at construction. fromJson collects the
 * values into local variables and builds the object only after the closing brace is read. Only
 * additional_data may be null or absent.
 */
package ge.tnet.superapp.features.payments.models.paymentsDashboard

import ge.tnet.superapp.features.payments.models.merchants.response.search.SearchItemModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PaymentsDashboardResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentsDashboardResponse>() {
  /**
   * selectName returns a key's position in this list, so the order must stay in step with the 0 to
   * 3 branches in fromJson, and a new key needs a new branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type",
      "additional_data", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val dashboardSectionTypeAdapter: JsonAdapter<DashboardSectionType> =
      moshi.adapter(DashboardSectionType::class.java, emptySet(), "type")

  private val nullableInfoModelAdapter: JsonAdapter<InfoModel?> =
      moshi.adapter(InfoModel::class.java, emptySet(), "additionalData")

  private val listOfSearchItemModelAdapter: JsonAdapter<List<SearchItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchItemModel::class.java),
      emptySet(), "items")

  public override fun toString(): String = "GeneratedJsonAdapter(${"PaymentsDashboardResponse"})"

  public override fun fromJson(reader: JsonReader): PaymentsDashboardResponse {
    var title: String? = null
    var type: DashboardSectionType? = null
    var additionalData: InfoModel? = null
    var items: List<SearchItemModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1, and a repeated key overwrites the earlier value, so the
      // last one wins.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> type = dashboardSectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        // Unlike the other keys, an explicit null is accepted here and just leaves additionalData
        // null.
        2 -> additionalData = nullableInfoModelAdapter.fromJson(reader)
        3 -> items = listOfSearchItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still null at this point was never in the object, so missingProperty throws
    // instead of a partial response being built.
    return PaymentsDashboardResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        additionalData = additionalData,
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentsDashboardResponse?) {
    if (value_ == null) {
      // A null value is rejected here, and nullSafe() wraps the adapter so that it writes JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    dashboardSectionTypeAdapter.toJson(writer, value_.type)
    writer.name("additional_data")
    nullableInfoModelAdapter.toJson(writer, value_.additionalData)
    writer.name("items")
    listOfSearchItemModelAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}

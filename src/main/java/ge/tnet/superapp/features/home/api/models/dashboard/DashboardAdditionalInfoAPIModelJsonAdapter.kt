/*
 * Converts DashboardAdditionalInfoAPIModel to and from a JSON object with the keys filters,
 * pagination and vendors. Each value is handed to a nested adapter that is obtained from the Moshi
 * instance when this adapter is built. fromJson collects the three values into nullable locals
 * while it walks the object and builds the model only after the object is closed, so the order of
 * keys in the input does not matter. toJson writes the same three keys in a fixed order, and both
 * directions need a non-null model.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import ge.tnet.superapp.core.api.model.Vendors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ConstructorParameterNaming")
public class DashboardAdditionalInfoAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardAdditionalInfoAPIModel>() {
  /**
   * The position of each name here is the number that selectName returns in fromJson: filters is
   * 0, pagination is 1 and vendors is 2. Reordering this list without changing the when branches
   * would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filters", "pagination", "vendors")

  private val listOfDashboardFilterAPIModelAdapter:
      JsonAdapter<List<DashboardFilterAPIModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DashboardFilterAPIModel::class.java), emptySet(),
          "filters")

  private val dashboardPaginationAPIModelAdapter: JsonAdapter<DashboardPaginationAPIModel> =
      moshi.adapter(DashboardPaginationAPIModel::class.java, emptySet(), "pagination")

  private val listOfVendorsAdapter: JsonAdapter<List<Vendors>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Vendors::class.java), emptySet(), "vendors")

  public override fun toString(): String = "GeneratedJsonAdapter(DashboardAdditionalInfoAPIModel)"

  public override fun fromJson(reader: JsonReader): DashboardAdditionalInfoAPIModel {
    var filters: List<DashboardFilterAPIModel>? = null
    var pagination: DashboardPaginationAPIModel? = null
    var vendors: List<Vendors>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values, so extra fields in the
      // payload are ignored. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> filters = listOfDashboardFilterAPIModelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("filters", "filters", reader)
        1 -> pagination = dashboardPaginationAPIModelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pagination", "pagination", reader)
        2 -> vendors = listOfVendorsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("vendors", "vendors", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws through missingProperty here. An
    // explicit JSON null has already thrown unexpectedNull inside the loop.
    return DashboardAdditionalInfoAPIModel(
        filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
        pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
        vendors = vendors ?: throw Util.missingProperty("vendors", "vendors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DashboardAdditionalInfoAPIModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filters")
    listOfDashboardFilterAPIModelAdapter.toJson(writer, value_.filters)
    writer.name("pagination")
    dashboardPaginationAPIModelAdapter.toJson(writer, value_.pagination)
    writer.name("vendors")
    listOfVendorsAdapter.toJson(writer, value_.vendors)
    writer.endObject()
  }
}

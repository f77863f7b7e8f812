package ge.tnet.superapp.features.home.api.models.dashboard

import ge.tnet.superapp.core.api.model.Vendors
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import moshiutil.Util

@Suppress("ConstructorParameterNaming")
public class DashboardAdditionalInfoAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardAdditionalInfoAPIModel>() {
  /**
   * Order must match the when branches in fromJson: selectName returns 0 for filters, 1 for
   * pagination and 2 for vendors.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filters", "pagination", "vendors")

  private val listOfDashboardFilterAPIModelAdapter:
      JsonAdapter<List<DashboardFilterAPIModel>> =
      moshi.adapter(Types.d(List::class.java, DashboardFilterAPIModel::class.java), emptySet(),
          "filters")

  private val dashboardPaginationAPIModelAdapter: JsonAdapter<DashboardPaginationAPIModel> =
      moshi.adapter(DashboardPaginationAPIModel::class.java, emptySet(), "pagination")

  private val listOfVendorsAdapter: JsonAdapter<List<Vendors>> =
      moshi.adapter(Types.d(List::class.java, Vendors::class.java), emptySet(), "vendors")

  public override fun toString(): String = "GeneratedJsonAdapter(DashboardAdditionalInfoAPIModel)"

  /**
   * All three keys are required. An explicit JSON null throws as soon as it is read. An absent key
   * throws only after the whole object has been read.
   */
  public override fun fromJson(reader: JsonReader): DashboardAdditionalInfoAPIModel {
    var filters: List<DashboardFilterAPIModel>? = null
    var pagination: DashboardPaginationAPIModel? = null
    var vendors: List<Vendors>? = null
    reader.b()
    while (reader.f()) {
      // selectName returns -1 for any name not in options, and such a key adds nothing to the
      // result.
      when (reader.selectName(options)) {
        -1 -> {
          reader.v()
          reader.x()
        }
        0 -> filters = listOfDashboardFilterAPIModelAdapter.fromJson(reader)
            ?: throw Util.l("filters", "filters", reader)
        1 -> pagination = dashboardPaginationAPIModelAdapter.fromJson(reader)
            ?: throw Util.l("pagination", "pagination", reader)
        2 -> vendors = listOfVendorsAdapter.fromJson(reader)
            ?: throw Util.l("vendors", "vendors", reader)
      }
    }
    reader.d()
    return DashboardAdditionalInfoAPIModel(
        filters = filters ?: throw Util.g("filters", "filters", reader),
        pagination = pagination ?: throw Util.g("pagination", "pagination", reader),
        vendors = vendors ?: throw Util.g("vendors", "vendors", reader)
    )
  }

  /**
   * Keys are always written in the same fixed order. A null model throws instead of producing JSON
   * null.
   */
  public override fun toJson(writer: JsonWriter, value_: DashboardAdditionalInfoAPIModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.g("filters")
    listOfDashboardFilterAPIModelAdapter.toJson(writer, value_.filters)
    writer.g("pagination")
    dashboardPaginationAPIModelAdapter.toJson(writer, value_.pagination)
    writer.g("vendors")
    listOfVendorsAdapter.toJson(writer, value_.vendors)
    writer.e()
  }
}

package ge.tnet.superapp.features.currency.analytics.api.models.compare

import oj.b0_2
import oj.k_2
import oj.p_2
import oj.u_2
import oj.y_2
import qj.c_2

/**
 * Reads "items_type" into type and "items" into a list of DashboardUpdatedAtItemAPIModel; both
 * fields are required.
 */
class RenveVexDashboardAPIModel_DashboardUpdatedAtAPIModelJsonAdapter(moshi: y_2) :
    k_2<RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel>() {

    /**
     * The order must match the 0 and 1 branches below.
     */
    private val options: p_2.a_2 =
        p_2.a_2.a("items_type", "items")

    private val dashboardResponseAPITypeAdapter: k_2<DashboardResponseAPIType> =
        moshi.c(
            DashboardResponseAPIType::class.java, emptySet(),
            "type"
        )

    private val listOfDashboardUpdatedAtItemAPIModelAdapter: k_2<List<DashboardUpdatedAtItemAPIModel>> =
        moshi.c(
            b0_2.d(
                List::class.java,
                DashboardUpdatedAtItemAPIModel::class.java
            ), emptySet(), "items"
        )

    /**
     * Capacity 83 is 21 for "GeneratedJsonAdapter(", 61 for the model name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(83) {
        append("GeneratedJsonAdapter(").append("RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel")
        append(')')
    }

    override fun fromJson(reader: p_2): RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel {
        var type: DashboardResponseAPIType? = null
        var items: List<DashboardUpdatedAtItemAPIModel>? = null

        reader.b()
        while (reader.f()) {
            when (reader.t(options)) {
                -1 -> {
                    // Unknown keys take this branch and are ignored instead of rejected.
                    reader.v()
                    reader.x()
                }

                0 -> {
                    // A null value throws instead of leaving type unset, so only a missing key
                    // reaches the check after the loop.
                    type = dashboardResponseAPITypeAdapter.fromJson(reader) ?:
                    throw c_2.l("type", "items_type", reader)
                }

                1 -> {
                    items = listOfDashboardUpdatedAtItemAPIModelAdapter.fromJson(reader) ?:
                    throw c_2.l("items", "items", reader)
                }
            }
        }
        reader.d()
        // Missing keys are reported only here, after the end of the object, because the loop
        // accepts keys in any order.
        return RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel(
            type = type ?: throw c_2.g("type", "items_type", reader),
            items = items ?: throw c_2.g("items", "items", reader)
        )
    }

    override fun toJson(
        writer: u_2,
        value_: RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Output always has both keys in this order; an empty items list is written, not left out.
        writer.g("items_type")
        dashboardResponseAPITypeAdapter.toJson(writer, value_.type)
        writer.g("items")
        listOfDashboardUpdatedAtItemAPIModelAdapter.toJson(writer, value_.items)
        writer.e()
    }
}

package ge.tnet.superapp.features.currency.analytics.api.models.compare

import oj.b0_2
import oj.k_2
import oj.p_2
import oj.u_2
import oj.y_2
import qj.c_2

/**
 * Same layout as the other dashboard adapters, but items holds DashboardTalsaRenAPIModel
 * entries under the key "items".
 */
class RenveVexDashboardAPIModel_DashboardMainCompaniesAPIModelJsonAdapter(moshi: y_2) :
    k_2<RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel>() {

    /**
     * Index 0 is "items_type" and index 1 is "items"; the when branches in fromJson depend on this
     * order.
     */
    private val options: p_2.a_2 =
        p_2.a_2.a("items_type", "items")

    private val dashboardResponseAPITypeAdapter: k_2<DashboardResponseAPIType> =
        moshi.c(
            DashboardResponseAPIType::class.java, emptySet(),
            "type"
        )

    private val listOfDashboardTalsaRenAPIModelAdapter: k_2<List<DashboardTalsaRenAPIModel>> =
        moshi.c(
            b0_2.d(
                List::class.java,
                DashboardTalsaRenAPIModel::class.java
            ), emptySet(), "items"
        )

    /**
     * Capacity 87 is 21 for "GeneratedJsonAdapter(", 65 for the model name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(87) {
        append("GeneratedJsonAdapter(").append("RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel")
        append(')')
    }

    override fun fromJson(reader: p_2): RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel {
        var type: DashboardResponseAPIType? = null
        var items: List<DashboardTalsaRenAPIModel>? = null

        reader.b()
        while (reader.f()) {
            when (reader.t(options)) {
                -1 -> {
                    // A key outside options gives -1 and is passed over without an error.
                    reader.v()
                    reader.x()
                }

                0 -> {
                    // A present but null value fails at once with the JSON key in the message; a
                    // later duplicate key replaces this value.
                    type = dashboardResponseAPITypeAdapter.fromJson(reader) ?:
                    throw c_2.l("type", "items_type", reader)
                }

                1 -> {
                    items = listOfDashboardTalsaRenAPIModelAdapter.fromJson(reader) ?:
                    throw c_2.l("items", "items", reader)
                }
            }
        }
        reader.d()
        // Both fields are required: a key absent from the object throws here, after the whole
        // object has been read.
        return RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel(
            type = type ?: throw c_2.g("type", "items_type", reader),
            items = items ?: throw c_2.g("items", "items", reader)
        )
    }

    override fun toJson(
        writer: u_2,
        value_: RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // The property type is always written under "items_type", never under "type".
        writer.g("items_type")
        dashboardResponseAPITypeAdapter.toJson(writer, value_.type)
        writer.g("items")
        listOfDashboardTalsaRenAPIModelAdapter.toJson(writer, value_.items)
        writer.e()
    }
}

package ge.tnet.superapp.features.currency.analytics.api.models.compare

import oj.b0_2
import oj.k_2
import oj.p_2
import oj.u_2
import oj.y_2
import qj.c_2

/**
 * Maps the JSON object with keys "items_type" and "items"; the JSON key "items_type" fills the
 * property type.
 */
class RenveVexDashboardAPIModel_DashboardCurrenciesAPIModelJsonAdapter(moshi: y_2) :
    k_2<RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel>() {

    /**
     * The key order here fixes indices 0 and 1 in fromJson, so reordering one without the other
     * swaps the fields.
     */
    private val options: p_2.a_2 =
        p_2.a_2.a("items_type", "items")

    private val dashboardResponseAPITypeAdapter: k_2<DashboardResponseAPIType> = moshi.c(
        DashboardResponseAPIType::class.java, emptySet(),
        "type"
    )

    private val listOfDashboardCurrencyAPIModelAdapter: k_2<List<DashboardCurrencyAPIModel>> =
        moshi.c(
            b0_2.d(
                List::class.java,
                DashboardCurrencyAPIModel::class.java
            ), emptySet(), "items"
        )

    /**
     * Capacity 84 is 21 for "GeneratedJsonAdapter(", 62 for the model name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(84) {
        append("GeneratedJsonAdapter(").append("RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel")
        append(')')
    }

    override fun fromJson(reader: p_2): RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel {
        var type: DashboardResponseAPIType? = null
        var items: List<DashboardCurrencyAPIModel>? = null

        reader.b()
        while (reader.f()) {
            when (reader.t(options)) {
                -1 -> {
                    // Index -1 is a key outside options; it does not fail the parse, so extra keys
                    // are tolerated.
                    reader.v()
                    reader.x()
                }

                0 -> {
                    // An explicit JSON null throws here, and a repeated key overwrites the earlier
                    // value, so the last one wins.
                    type = dashboardResponseAPITypeAdapter.fromJson(reader) ?:
                    throw c_2.l("type", "items_type", reader)
                }

                1 -> {
                    items = listOfDashboardCurrencyAPIModelAdapter.fromJson(reader) ?:
                    throw c_2.l("items", "items", reader)
                }
            }
        }
        reader.d()
        // A key that never appeared leaves its local null, so a missing field throws here instead
        // of taking a default.
        return RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel(
            type = type ?: throw c_2.g("type", "items_type", reader),
            items = items ?: throw c_2.g("items", "items", reader)
        )
    }

    override fun toJson(
        writer: u_2,
        value_: RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Both keys are always written, in this fixed order, even when items is empty.
        writer.g("items_type")
        dashboardResponseAPITypeAdapter.toJson(writer, value_.type)
        writer.g("items")
        listOfDashboardCurrencyAPIModelAdapter.toJson(writer, value_.items)
        writer.e()
    }
}

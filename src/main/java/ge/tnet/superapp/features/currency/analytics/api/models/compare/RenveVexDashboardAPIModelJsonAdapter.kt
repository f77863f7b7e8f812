/*
 * Reads and writes the sealed dashboard model by delegating to one polymorphic adapter. That
 * adapter looks up the items_type label and hands the object to the matching subtype's adapter.
 * Four labels are registered, one per subtype.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class RenveVexDashboardAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RenveVexDashboardAPIModel>() {
    /**
     * With no default registered, Moshi's polymorphic factory throws on a missing or unregistered
     * items_type label rather than returning null. Adding a subtype needs a matching withSubtype
     * call here.
     */
    private val runtimeAdapter: JsonAdapter<RenveVexDashboardAPIModel> =
        PolymorphicJsonAdapterFactory.of(
            RenveVexDashboardAPIModel::class.java,
            "items_type",
        ).withSubtype(
            RenveVexDashboardAPIModel.DashboardCompaniesAPIModel::class.java,
            "dashboard_companies"
        ).withSubtype(
            RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel::class.java,
            "dashboard_currencies"
        ).withSubtype(
            RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel::class.java,
            "national_bank"
        ).withSubtype(
            RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel::class.java,
            "updated_at"
        ).create(
            RenveVexDashboardAPIModel::class.java,
            emptySet(),
            moshi
        ) as JsonAdapter<RenveVexDashboardAPIModel>

    /**
     * Decoding is passed straight to the polymorphic adapter, which picks the subtype.
     */
    override fun fromJson(reader: JsonReader): RenveVexDashboardAPIModel? =
        runtimeAdapter.fromJson(reader)

    /**
     * When writing, the polymorphic adapter finds the subtype by class and writes its label.
     */
    override fun toJson(
        writer: JsonWriter,
        value: RenveVexDashboardAPIModel?,
    ) =
        runtimeAdapter.toJson(writer, value)
}

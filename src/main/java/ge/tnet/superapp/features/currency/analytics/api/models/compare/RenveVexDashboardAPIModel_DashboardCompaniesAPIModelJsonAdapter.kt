/*
 * Moshi adapter for the dashboard_companies block, reading and writing its items_type and items
 * fields. Reading loops over the object's keys and matches each to a field by its index in a fixed
 * names table. It skips unknown keys and throws when either field is null or missing. Writing
 * emits both fields in a fixed order.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RenveVexDashboardAPIModel_DashboardCompaniesAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RenveVexDashboardAPIModel.DashboardCompaniesAPIModel>() {
    /**
     * The order of these names sets the indexes 0 and 1 that fromJson's when branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items_type", "items")

    /**
     * The "type" argument is the property name Moshi reports in its error messages.
     */
    private val dashboardResponseAPITypeAdapter: JsonAdapter<DashboardResponseAPIType> =
        moshi.adapter(
            DashboardResponseAPIType::class.java,
            emptySet(),
            "type"
        )

    private val listOfDashboardCompanyAPIModelAdapter:
            JsonAdapter<List<DashboardCompanyAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                DashboardCompanyAPIModel::class.java),
            emptySet(),
            "items")

    override fun fromJson(reader: JsonReader): RenveVexDashboardAPIModel.DashboardCompaniesAPIModel {
        // Null here means the key has not been seen yet. It is checked after the loop.
        var type: DashboardResponseAPIType? = null
        var items: List<DashboardCompanyAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known name, or -1 for any other name.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once.
                0 ->
                    type = dashboardResponseAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "items_type", reader)
                1 ->
                    items = listOfDashboardCompanyAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items", reader)
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field absent from the object throws here and names both the property and its JSON
        // key.
        return RenveVexDashboardAPIModel.DashboardCompaniesAPIModel(
            type = type ?: throw Util.missingProperty("type", "items_type", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RenveVexDashboardAPIModel.DashboardCompaniesAPIModel?) {
        // A null value is rejected. Callers that need null support wrap the adapter in nullSafe().
        if (value == null)
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        writer.beginObject()
        writer.name("items_type")
        dashboardResponseAPITypeAdapter.toJson(writer, value.type)
        writer.name("items")
        listOfDashboardCompanyAPIModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(83) {
            append("GeneratedJsonAdapter(")
                .append("RenveVexDashboardAPIModel.DashboardCompaniesAPIModel")
                .append(')')
        }
}

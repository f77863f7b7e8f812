/*
 * Parses and writes the currencies section of a RenveVexDashboardAPIModel, a JSON object holding
 * an items_type tag and an items array of DashboardCurrencyAPIModel. Two delegate adapters, one
 * for the DashboardResponseAPIType tag and one for the list, are resolved from Moshi once at
 * construction and reused on every call. fromJson fills nullable locals while scanning keys and
 * builds the model only after endObject, so both keys must be present and non-null; toJson writes
 * items_type and then items.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RenveVexDashboardAPIModel_DashboardCurrenciesAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("items_type", "items")

    /**
     * The JSON key items_type feeds the Kotlin property type, which is why this adapter is
     * requested under the name type.
     */
    private val dashboardResponseAPITypeAdapter: JsonAdapter<DashboardResponseAPIType> = moshi.adapter(
        DashboardResponseAPIType::class.java, emptySet(),
        "type"
    )

    /**
     * Types.newParameterizedType builds List<DashboardCurrencyAPIModel> so Moshi can pick the
     * element adapter; an empty array parses to an empty list.
     */
    private val listOfDashboardCurrencyAPIModelAdapter: JsonAdapter<List<DashboardCurrencyAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DashboardCurrencyAPIModel::class.java
            ), emptySet(), "items"
        )

    override fun toString(): String = buildString(84) {
        append("GeneratedJsonAdapter(").append("RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel {
        var type: DashboardResponseAPIType? = null
        var items: List<DashboardCurrencyAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the two options take the -1 branch and are skipped along with their
            // values, so extra fields in the response do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = dashboardResponseAPITypeAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type", "items_type", reader)
                }

                1 -> {
                    items = listOfDashboardCurrencyAPIModelAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()
        return RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel(
            type = type ?: throw Util.missingProperty("type", "items_type", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items_type")
        dashboardResponseAPITypeAdapter.toJson(writer, value_.type)
        writer.name("items")
        listOfDashboardCurrencyAPIModelAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

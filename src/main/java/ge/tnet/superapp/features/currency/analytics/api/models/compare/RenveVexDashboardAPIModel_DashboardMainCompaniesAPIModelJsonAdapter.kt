/*
 * Converts the main-companies section of a RenveVexDashboardAPIModel between JSON and its model.
 * The Moshi instance passed in supplies an adapter for the DashboardResponseAPIType tag and one
 * for the list of DashboardTalsaRenAPIModel, both fetched once and held in fields. During fromJson
 * each recognised key overwrites its local, so a repeated key keeps its last value. After the
 * closing brace both locals must be set, or Util.missingProperty throws.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Same layout as the other dashboard adapters, but items holds DashboardTalsaRenAPIModel
 * entries under the key "items".
 */
class RenveVexDashboardAPIModel_DashboardMainCompaniesAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("items_type", "items")

    /**
     * Requested under the property name type although the JSON key is items_type; that name is
     * what Moshi reports if no adapter can be created.
     */
    private val dashboardResponseAPITypeAdapter: JsonAdapter<DashboardResponseAPIType> =
        moshi.adapter(
            DashboardResponseAPIType::class.java, emptySet(),
            "type"
        )

    private val listOfDashboardTalsaRenAPIModelAdapter: JsonAdapter<List<DashboardTalsaRenAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DashboardTalsaRenAPIModel::class.java
            ), emptySet(), "items"
        )

    override fun toString(): String = buildString(87) {
        append("GeneratedJsonAdapter(").append("RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel {
        var type: DashboardResponseAPIType? = null
        var items: List<DashboardTalsaRenAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches against options by position: 0 is items_type, 1 is items, and -1
            // is anything else.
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
                    items = listOfDashboardTalsaRenAPIModelAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()
        // Reaching here without items_type, for example with a body of {"items": []}, throws
        // missingProperty naming type and items_type.
        return RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel(
            type = type ?: throw Util.missingProperty("type", "items_type", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has items_type first and then items, whatever order the input used.
        writer.beginObject()
        writer.name("items_type")
        dashboardResponseAPITypeAdapter.toJson(writer, value_.type)
        writer.name("items")
        listOfDashboardTalsaRenAPIModelAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

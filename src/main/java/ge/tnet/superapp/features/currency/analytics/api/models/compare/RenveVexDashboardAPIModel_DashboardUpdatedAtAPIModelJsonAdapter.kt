/*
 * Handles the updated-at section of a RenveVexDashboardAPIModel: a JSON object carrying an
 * items_type tag and an items array of DashboardUpdatedAtItemAPIModel. It follows the same
 * read-then-construct flow as the other dashboard section adapters, differing only in the list
 * element type and the resulting model class. Delegate adapters come from the Moshi instance given
 * to the constructor and are reused for every call.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.compare

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RenveVexDashboardAPIModel_DashboardUpdatedAtAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("items_type", "items")

    private val dashboardResponseAPITypeAdapter: JsonAdapter<DashboardResponseAPIType> =
        moshi.adapter(
            DashboardResponseAPIType::class.java, emptySet(),
            "type"
        )

    /**
     * Element parsing is left to whatever adapter Moshi has for DashboardUpdatedAtItemAPIModel; an
     * exception inside any element aborts the whole list.
     */
    private val listOfDashboardUpdatedAtItemAPIModelAdapter: JsonAdapter<List<DashboardUpdatedAtItemAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DashboardUpdatedAtItemAPIModel::class.java
            ), emptySet(), "items"
        )

    override fun toString(): String = buildString(83) {
        append("GeneratedJsonAdapter(").append("RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel {
        var type: DashboardResponseAPIType? = null
        var items: List<DashboardUpdatedAtItemAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A tag present as JSON null throws unexpectedNull immediately, before the
                    // rest of the object is read.
                    type = dashboardResponseAPITypeAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type", "items_type", reader)
                }

                1 -> {
                    items = listOfDashboardUpdatedAtItemAPIModelAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject so keys may arrive in any order; a missing key throws
        // here with both its property name and its JSON name.
        return RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel(
            type = type ?: throw Util.missingProperty("type", "items_type", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel?
    ) {
        // Writing a null model is refused instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items_type")
        dashboardResponseAPITypeAdapter.toJson(writer, value_.type)
        writer.name("items")
        listOfDashboardUpdatedAtItemAPIModelAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

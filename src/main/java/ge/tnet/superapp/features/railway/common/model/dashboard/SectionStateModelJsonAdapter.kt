/*
 * Reads and writes SectionStateModel by delegating to a Moshi polymorphic adapter, which picks the
 * concrete subclass from the JSON "section_type" label.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class SectionStateModelJsonAdapter(moshi: Moshi) : JsonAdapter<SectionStateModel>() {

    /**
     * These string labels are separate from the SectionType enum, so a new variant needs both a
     * label here and a constant there. A label with no registered subtype makes reading fail,
     * because no default value is set.
     */
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(SectionStateModel::class.java, "section_type")
        .withSubtype(SectionStateModel.DestinationSectionStateModel::class.java, "destination_picker")
        .withSubtype(SectionStateModel.DirectLinkSectionStateModel::class.java, "direct_link")
        .withSubtype(SectionStateModel.InfoSectionStateModel::class.java, "railway_info_section")
        .create(SectionStateModel::class.java, emptySet(), moshi) as JsonAdapter<SectionStateModel>

    /**
     * A JSON null yields null, because the factory-built adapter is null-safe.
     */
    override fun fromJson(reader: JsonReader): SectionStateModel? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: SectionStateModel?) {
        runtimeAdapter.toJson(writer, value)
    }

}

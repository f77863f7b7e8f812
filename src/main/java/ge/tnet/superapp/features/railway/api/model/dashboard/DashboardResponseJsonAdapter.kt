/*
 * Reads and writes DashboardResponse, mapping the JSON key search to the searchSection property
 * while sections keeps its own name. fromJson accepts both fields in any key order, skips unknown
 * keys and requires both fields once the object closes. toJson always writes search before
 * sections. Error messages name the Kotlin property first and the JSON key second.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DashboardResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardResponse>() {

    /**
     * Position 0 is search and position 1 is sections; the branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("search", "sections")

    /**
     * The field name given here is the Kotlin property name, not the wire key search.
     */
    private val searchSectionAPIModelAdapter: JsonAdapter<SearchSectionAPIModel> =
        moshi.adapter(
            SearchSectionAPIModel::class.java,
            emptySet(),
            "searchSection"
        )

    private val listOfSectionAPIModelAdapter: JsonAdapter<List<SectionAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SectionAPIModel::class.java),
            emptySet(),
            "sections"
        )

    /**
     * The capacity 39 is the exact result length: a 21-character prefix, a 17-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DashboardResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DashboardResponse {
        var searchSection: SearchSectionAPIModel? = null
        var sections: List<SectionAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys give -1; discarding the name and then its value keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for search is rejected here, separately from an absent
                // key, which is caught after endObject.
                0 -> searchSection =
                    searchSectionAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "searchSection",
                        "search",
                        reader
                    )

                1 -> sections = listOfSectionAPIModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("sections", "sections", reader)

                else -> {}
            }
        }
        reader.endObject()

        // Both checks run only after the object is fully read, so a missing field is reported once
        // the object has closed.
        val finalSearchSection = searchSection ?: throw missingProperty("searchSection", "search", reader)
        val finalSections = sections ?: throw missingProperty("sections", "sections", reader)

        return DashboardResponse(
            searchSection = finalSearchSection,
            sections = finalSections
        )
    }

    override fun toJson(writer: JsonWriter, value: DashboardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search")
        searchSectionAPIModelAdapter.toJson(writer, value.searchSection)

        writer.name("sections")
        listOfSectionAPIModelAdapter.toJson(writer, value.sections)
        writer.endObject()
    }
}

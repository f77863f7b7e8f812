/*
 * Converts between a JSON object and FilterDetailsItemAPIModel. fromJson walks the object's keys,
 * maps each to an index through options, and hands the value to a cached adapter. It builds the
 * model only after all three fields have been read. toJson writes the same three keys in a fixed
 * order. One String adapter serves both id and title, and the list adapter passes each element to
 * whatever adapter Moshi resolves for FilterDetailsSubItemAPIModel.
 */
package ge.tnet.superapp.features.filter.api.models.filterDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FilterDetailsItemAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterDetailsItemAPIModel>() {

    /**
     * The order here fixes the indexes selectName returns in fromJson (0 id, 1 title, 2 items), so
     * reordering the names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "items",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfFilterDetailsSubItemAPIModelAdapter: JsonAdapter<List<FilterDetailsSubItemAPIModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FilterDetailsSubItemAPIModel::class.java),
        emptySet(), "items",
    )

    override fun toString(): String = "GeneratedJsonAdapter(FilterDetailsItemAPIModel)"

    override fun fromJson(reader: JsonReader): FilterDetailsItemAPIModel {
        // Locals start as null so that a key missing from the JSON can be told apart from one that
        // is present; if a key repeats, the last value wins.
        var id: String? = null
        var title: String? = null
        var items: List<FilterDetailsSubItemAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null is rejected here instead of being
                // stored, so the error names the offending field.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                2 -> items = listOfFilterDetailsSubItemAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields from the server do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is required: {"id":"a","title":"b"} reaches this point with items still null
        // and fails on items.
        return FilterDetailsItemAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            items = items ?: throw missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, model: FilterDetailsItemAPIModel?) {
        // This adapter handles only non-null values, so a null model is refused outright.
        if (model == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, model.id)
        writer.name("title")
        stringAdapter.toJson(writer, model.title)
        writer.name("items")
        listOfFilterDetailsSubItemAPIModelAdapter.toJson(writer, model.items)
        writer.endObject()
    }
}

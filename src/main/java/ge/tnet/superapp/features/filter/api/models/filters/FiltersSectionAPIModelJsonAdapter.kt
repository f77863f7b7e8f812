/*
 * Converts between a JSON object and FiltersSectionAPIModel. fromJson matches four keys by index
 * and reads id, should_refresh and items as required values. title is the only nullable field: it
 * may be absent or JSON null. toJson writes all four keys in the same order, passing a null title
 * to the writer as a null value.
 */
package ge.tnet.superapp.features.filter.api.models.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FiltersSectionAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersSectionAPIModel>() {

    /**
     * Indexes 0 to 3 in fromJson follow this order: id, should_refresh, title, items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "should_refresh", "title", "items",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The adapter is for the primitive boolean class, and fromJson rejects a JSON null for
     * should_refresh.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "shouldRefresh")

    /**
     * Unlike stringAdapter, its results are not null-checked in fromJson, which is what lets title
     * be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfFiltersSectionItemAPIModelAdapter = moshi.adapter<List<FiltersSectionItemAPIModel>>(
        Types.newParameterizedType(List::class.java, FiltersSectionItemAPIModel::class.java), emptySet(), "items",
    )

    override fun toString(): String = "GeneratedJsonAdapter(FiltersSectionAPIModel)"

    override fun fromJson(reader: JsonReader): FiltersSectionAPIModel {
        var id: String? = null
        var shouldRefresh: Boolean? = null
        var title: String? = null
        var items: List<FiltersSectionItemAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

                1 -> shouldRefresh = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("shouldRefresh", "should_refresh", reader)

                // A JSON null or a missing title leaves the local as null, and no error is raised.
                2 -> title = nullableStringAdapter.fromJson(reader)

                3 -> items = listOfFiltersSectionItemAPIModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("items", "items", reader)

                -1 -> {
                    // Unknown keys are skipped so that extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"s","should_refresh":true,"items":[]} yields a model with a null
        // title, while dropping items would fail here.
        return FiltersSectionAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),

            shouldRefresh = shouldRefresh ?: throw missingProperty(
                "shouldRefresh",
                "should_refresh",
                reader
            ),

            title = title,
            items = items ?: throw missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, model: FiltersSectionAPIModel?) {
        // Only non-null models can be written, and a null model throws.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, model.id)
        writer.name("should_refresh")
        booleanAdapter.toJson(writer, model.shouldRefresh)
        writer.name("title")
        nullableStringAdapter.toJson(writer, model.title)
        writer.name("items")
        listOfFiltersSectionItemAPIModelAdapter.toJson(writer, model.items)
        writer.endObject()
    }
}

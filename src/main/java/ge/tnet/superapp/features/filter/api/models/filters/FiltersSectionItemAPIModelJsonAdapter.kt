/*
 * Converts between FiltersSectionItemAPIModel and a JSON object with the keys id, title,
 * items_type and items, using Moshi's streaming reader and writer. Each key goes through a
 * sub-adapter fetched once from the Moshi instance at construction, and one String adapter serves
 * both id and title. fromJson gathers values into local nullable variables and builds the model
 * only after the whole object is read, so key order in the input does not matter.
 */
package ge.tnet.superapp.features.filter.api.models.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FiltersSectionItemAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersSectionItemAPIModel>() {
    /**
     * selectName matches each key against this prebuilt table and returns its index, 0 to 3 in
     * this order, or -1 for any other key; the branches in fromJson rely on that order.
     */
    private val options =
        JsonReader.Options.of("id", "title", "items_type", "items")
    /**
     * The third argument is the property name Moshi reports if building the adapter fails.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val filtersSectionAPITypeAdapter =
        moshi.adapter<FiltersSectionAPIType>(FiltersSectionAPIType::class.java, emptySet(), "itemsType")
    private val listOfItemAPIModelAdapter =
        moshi.adapter<List<ItemAPIModel>>(Types.newParameterizedType(List::class.java, ItemAPIModel::class.java), emptySet(), "items")

    override fun toString(): String {
        // 48 is the exact result length: a 21-character prefix, the 26-character class name and
        // the closing parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("FiltersSectionItemAPIModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FiltersSectionItemAPIModel {
        var id: String? = null
        var title: String? = null
        var itemsType: FiltersSectionAPIType? = null
        var items: List<ItemAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // whole value, including any nested object or array, are skipped to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key fails here at once; if a key occurs
                // twice, the later value wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> itemsType = filtersSectionAPITypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("itemsType", "items_type", reader)
                3 -> items = listOfItemAPIModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, which is reported as a missing
        // property rather than as an unexpected null.
        return FiltersSectionItemAPIModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            itemsType = itemsType ?: throw Util.missingProperty("itemsType", "items_type", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FiltersSectionItemAPIModel?,
    ) {
        // A null model is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() adds that handling.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("items_type")
        filtersSectionAPITypeAdapter.toJson(writer, value_.itemsType)
        writer.name("items")
        listOfItemAPIModelAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

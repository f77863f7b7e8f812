/*
 * Converts FilterSectionGroupAPIModel to and from JSON, the middle level between a section and its
 * filter items. All four keys are required and non-null. fromJson rejects a JSON null as soon as
 * it reads one. After endObject it rejects any key that never appeared, checking id, title,
 * items_type and items in that order.
 */
package ge.tnet.superapp.feature.activity.api.models.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterSectionGroupAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterSectionGroupAPIModel>() {

    /**
     * Each name's position is its branch number in fromJson, so items_type is 2 and items is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "items_type", "items")

    /**
     * One delegate serves id, title and items_type, since all three are plain required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Each element goes to the FilterItemAPIModel adapter that Moshi resolves. A failing item
     * throws out of the whole group.
     */
    private val listOfFilterItemAPIModelAdapter: JsonAdapter<List<FilterItemAPIModel>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, FilterItemAPIModel::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): FilterSectionGroupAPIModel {
        var id: String? = null
        var title: String? = null
        var itemsType: String? = null
        var items: List<FilterItemAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped rather than rejected, so extra fields in the object are
            // tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null)
                        throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null)
                        throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    itemsType = stringAdapter.fromJson(reader)
                    if (itemsType == null)
                        // The error names the property itemsType and the JSON key items_type.
                        throw Util.unexpectedNull("itemsType", "items_type", reader)
                }
                3 -> {
                    items = listOfFilterItemAPIModelAdapter.fromJson(reader)
                    if (items == null)
                        throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()

        // Example: {"id":"g1","title":"T","items":[]} gets through the loop, passes the id and
        // title checks, and stops at the items_type check.
        if (id == null)
            throw Util.missingProperty("id", "id", reader)
        if (title == null)
            throw Util.missingProperty("title", "title", reader)
        if (itemsType == null)
            throw Util.missingProperty("itemsType", "items_type", reader)
        if (items == null)
            throw Util.missingProperty("items", "items", reader)

        return FilterSectionGroupAPIModel(
            id = id,
            title = title,
            itemsType = itemsType,
            items = items
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FilterSectionGroupAPIModel?
    ) {
        // A null model cannot be written directly; writing a null needs the adapter wrapped with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("items_type")
        stringAdapter.toJson(writer, value.itemsType)
        writer.name("items")
        listOfFilterItemAPIModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterSectionGroupAPIModel)"
    }
}

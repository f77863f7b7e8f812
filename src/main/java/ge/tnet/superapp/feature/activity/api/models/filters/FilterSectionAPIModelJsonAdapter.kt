/*
 * Reads and writes FilterSectionAPIModel JSON, the outer level of the filter tree. Each element of
 * items goes through the group adapter, whose own items go through the item adapter. fromJson
 * fails on an explicit null for id or items as soon as it reads one. It fails on an absent id or
 * items after the object closes.
 */
package ge.tnet.superapp.feature.activity.api.models.filters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterSectionAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterSectionAPIModel>() {

    /**
     * The branch numbers in fromJson follow this order: 0 is id, 1 is title, 2 is items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "items")

    /**
     * Maps strings such as prices_section to SectionType constants. A string not listed in the
     * enum fails inside this adapter.
     */
    private val sectionTypeAdapter: JsonAdapter<SectionType> = moshi.adapter(SectionType::class.java, emptySet(), "id")

    /**
     * Untyped: title comes back as whatever Moshi's object adapter produces, such as a String, a
     * Double for numbers, a Map, a List, or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "title")

    private val listOfFilterSectionGroupAPIModelAdapter: JsonAdapter<List<FilterSectionGroupAPIModel>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, FilterSectionGroupAPIModel::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): FilterSectionAPIModel {
        var id: SectionType? = null
        var title: Any? = null
        var items: List<FilterSectionGroupAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                // The elvis throw fires only on an explicit JSON null. A missing key is caught
                // after the loop.
                0 -> id = sectionTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = nullableAnyAdapter.fromJson(reader)
                2 -> items = listOfFilterSectionGroupAPIModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()

        // Arguments are evaluated left to right, so if both id and items are missing the id error
        // is thrown. title alone may stay null.
        return FilterSectionAPIModel(
            id ?: throw Util.missingProperty("id", "id", reader),
            title,
            items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FilterSectionAPIModel?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        sectionTypeAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableAnyAdapter.toJson(writer, value.title)
        writer.name("items")
        listOfFilterSectionGroupAPIModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterSectionAPIModel)"
    }
}

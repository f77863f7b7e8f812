package ge.tnet.superapp.features.filter.api.models.filters

import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi
import oj.Types
import qj.Util

/**
 * Every one of the four properties is required: a null or missing value for any of them throws, so
 * this adapter has no default-value path.
 */
class FiltersSectionItemAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FiltersSectionItemAPIModel>() {
    /**
     * Each name's position in this list must match its branch number in fromJson. Reordering the
     * list without renumbering the branches would mix up fields.
     */
    private val options =
        JsonReader.Options.a("id", "title", "items_type", "items")
    private val stringAdapter = moshi.c<String>(String::class.java, emptySet(), "id")
    private val filtersSectionAPITypeAdapter =
        moshi.c<FiltersSectionAPIType>(FiltersSectionAPIType::class.java, emptySet(), "itemsType")
    private val listOfItemAPIModelAdapter =
        moshi.c<List<ItemAPIModel>>(Types.d(List::class.java, ItemAPIModel::class.java), emptySet(), "items")

    override fun toString(): String {
        // Capacity 48 is the exact length: 21 for the prefix, 26 for the class name and 1 for the
        // closing parenthesis.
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
        reader.b()
        while (reader.f()) {
            when (reader.t(options)) {
                -1 -> {
                    reader.v()
                    reader.x()
                }
                // A key present with a null value throws here. A key that never appears throws
                // only after the loop, when the model is built.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.l("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.l("title", "title", reader)
                2 -> itemsType = filtersSectionAPITypeAdapter.fromJson(reader)
                    ?: throw Util.l("itemsType", "items_type", reader)
                3 -> items = listOfItemAPIModelAdapter.fromJson(reader)
                    ?: throw Util.l("items", "items", reader)
            }
        }
        reader.d()
        return FiltersSectionItemAPIModel(
            id = id ?: throw Util.g("id", "id", reader),
            title = title ?: throw Util.g("title", "title", reader),
            itemsType = itemsType ?: throw Util.g("itemsType", "items_type", reader),
            items = items ?: throw Util.g("items", "items", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FiltersSectionItemAPIModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.g("id")
        stringAdapter.toJson(writer, value_.id)
        writer.g("title")
        stringAdapter.toJson(writer, value_.title)
        // The wire name is items_type, while the Kotlin property is itemsType.
        writer.g("items_type")
        filtersSectionAPITypeAdapter.toJson(writer, value_.itemsType)
        writer.g("items")
        listOfItemAPIModelAdapter.toJson(writer, value_.items)
        writer.e()
    }
}

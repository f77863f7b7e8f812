/*
 * Reads and writes SearchResponse as a JSON object with an items array and an integer total.
 * fromJson walks the keys once and hands items to a list adapter, which parses each element as a
 * SearchedProductItemModel. The response is built only after the object closes, and it throws if
 * either key was absent or null. toJson writes items before total.
 */
package ge.tnet.superapp.features.search.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items", "total")

    /**
     * This adapter is built once from the parameterized type List<SearchedProductItemModel>, so
     * Moshi resolves the element adapter when this adapter is constructed rather than on each
     * call.
     */
    private val listOfSearchedProductItemModelAdapter: JsonAdapter<List<SearchedProductItemModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchedProductItemModel::class.java),
            emptySet(),
            "items"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "total")

    override fun fromJson(reader: JsonReader): SearchResponse {
        reader.beginObject()

        var items: List<SearchedProductItemModel>? = null
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array gives an empty list and is accepted; only a JSON null fails here.
                // Any other key is skipped in the -1 branch.
                0 -> items = listOfSearchedProductItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
                    reader
                )

                1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
            }
        }
        reader.endObject()

        return SearchResponse(
            items = items
                ?: throw Util.missingProperty("items", "items", reader),
            total = total
                ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfSearchedProductItemModelAdapter.toJson(writer, value.items)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchResponse)"
}

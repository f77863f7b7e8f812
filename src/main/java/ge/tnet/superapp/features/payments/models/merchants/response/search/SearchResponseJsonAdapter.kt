/*
 * Reads and writes SearchResponse JSON with Moshi and requires all three keys: title, type and
 * items. fromJson collects each value through a delegate adapter and skips unknown keys. Once the
 * object closes, it throws if any key was absent. Items are decoded by a List adapter whose
 * elements use the adapter Moshi supplies for SearchItemModel, so an error in any one item fails
 * the whole response.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    private val options: JsonReader.Options = 
        JsonReader.Options.of("title", "type", "items")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "title")
    private val searchItemAPITypeAdapter: JsonAdapter<SearchItemAPIType> = moshi.adapter<SearchItemAPIType>(SearchItemAPIType::class.java, emptySet<Annotation>(), "type")
    /**
     * Types.newParameterizedType keeps the element type of List<SearchItemModel>, which a plain
     * class token would lose to erasure.
     */
    private val listOfSearchItemModelAdapter: JsonAdapter<List<SearchItemModel>> = 
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchItemModel::class.java,
            ),
            emptySet<Annotation>(),
            "items",
        )
    
    /**
     * Capacity 36: 21 for "GeneratedJsonAdapter(", 14 for "SearchResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SearchResponse").append(')') 
        }
    
    override fun fromJson(reader: JsonReader): SearchResponse {
        var title: String? = null
        var type: SearchItemAPIType? = null
        var items: List<SearchItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) { 
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Unlike most SearchItemModel fields, all three values here reject an explicit
                // JSON null.
                1 -> type = searchItemAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> items = listOfSearchItemModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
         }
        reader.endObject()
        // An object that carries only title and type throws missingProperty for items here.
        return SearchResponse(
                    title = title ?: throw Util.missingProperty("title", "title", reader), 
                    type = type ?: throw Util.missingProperty("type", "type", reader), 
                    items = items ?: throw Util.missingProperty("items", "items", reader),
                )
    }
    
    /**
     * Writes the keys in the same order as options; a null model is rejected.
     */
    override fun toJson(writer: JsonWriter, value: SearchResponse?) {
        if (value == null) { 
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
        }
        
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        searchItemAPITypeAdapter.toJson(writer, value.type)
        writer.name("items")
        listOfSearchItemModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}

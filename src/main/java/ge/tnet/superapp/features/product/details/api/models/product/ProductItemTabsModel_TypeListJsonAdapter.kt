/*
 * Reads and writes ProductItemTabsModel.TypeList as an object with a string title and a data list,
 * each item of which is parsed by the adapter Moshi supplies for TabPrimitiveListingItem. Both
 * keys are required: a JSON null throws unexpectedNull as soon as it is read, and an absent key
 * throws missingProperty after the object ends.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductItemTabsModel_TypeListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductItemTabsModel.TypeList>() {

    /**
     * The order fixes index 0 for title and index 1 for data, which the when branches in fromJson
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfTabPrimitiveListingItemAdapter: JsonAdapter<List<TabPrimitiveListingItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TabPrimitiveListingItem::class.java
                ),
            emptySet(),
            "data",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"ProductItemTabsModel.TypeList"})"

    override fun fromJson(reader: JsonReader): ProductItemTabsModel.TypeList? {
        reader.beginObject()

        var title: String? = null
        var data: List<TabPrimitiveListingItem>?  = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Other keys, such as the type label left in the object for the polymorphic
                    // adapter, are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // A repeated data key replaces the earlier list.
                1 -> data = listOfTabPrimitiveListingItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }

        reader.endObject()

        return ProductItemTabsModel.TypeList(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Writes only title and data; when this runs through the polymorphic adapter, that adapter
     * adds the type label to the same object.
     */
    override fun toJson(writer: JsonWriter, list: ProductItemTabsModel.TypeList?) {
        if (list == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, list.title)

        writer.name("data")
        listOfTabPrimitiveListingItemAdapter.toJson(writer, list.data)

        writer.endObject()
    }

}

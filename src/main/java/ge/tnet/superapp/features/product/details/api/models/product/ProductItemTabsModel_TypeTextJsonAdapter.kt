/*
 * Reads and writes ProductItemTabsModel.TypeText as an object holding two string fields, title and
 * data, both parsed by one shared String adapter. Both are required: a JSON null throws
 * unexpectedNull when it is read, an absent key throws missingProperty after endObject, and a
 * repeated key keeps its last value.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductItemTabsModel_TypeTextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductItemTabsModel.TypeText>() {

    /**
     * Index 0 is title and index 1 is data, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("title", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(${"ProductItemTabsModel.TypeText"})"

    override fun fromJson(reader: JsonReader): ProductItemTabsModel.TypeText? {
        reader.beginObject()

        var title: String? = null
        var data: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, including a type label passed through by the polymorphic
                    // adapter, are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }

        reader.endObject()
        return ProductItemTabsModel.TypeText(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * Writes title and then data; a null argument throws, so nullable use needs the adapter
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, text: ProductItemTabsModel.TypeText?) {
        if (text == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, text.title)
        writer.name("data")
        stringAdapter.toJson(writer, text.data)
        writer.endObject()
    }

}

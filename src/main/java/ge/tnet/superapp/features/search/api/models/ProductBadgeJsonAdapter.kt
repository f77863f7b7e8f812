/*
 * Converts ProductBadge to and from a JSON object with the keys display_name and background_color.
 * fromJson reads the object key by key and fills two nullable locals. It builds the badge only
 * after endObject, so a missing or null key fails with a JsonDataException instead of producing a
 * half-built value. toJson always writes both keys in the same order.
 */
package ge.tnet.superapp.features.search.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBadge>() {

    /**
     * The index order here drives the when branches below: 0 is display_name and 1 is
     * background_color, while selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_name", "background_color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "display_name")

    override fun fromJson(reader: JsonReader): ProductBadge {
        reader.beginObject()

        var displayName: String? = null
        var backgroundColor: String? = null
        while (reader.hasNext()) {
            // For {"display_name":"Sale","background_color":"#f00","x":1}, the key x yields -1, so
            // both its name and its value are skipped. If a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display_name", "display_name",
                    reader
                )

                1 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background_color",
                    "background_color",
                    reader
                )
            }
        }
        reader.endObject()

        return ProductBadge(
            display_name = displayName
                ?: throw Util.missingProperty("display_name", "display_name", reader),
            background_color = backgroundColor
                ?: throw Util.missingProperty("background_color", "background_color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductBadge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value.display_name)
        writer.name("background_color")
        stringAdapter.toJson(writer, value.background_color)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductBadge)"
}

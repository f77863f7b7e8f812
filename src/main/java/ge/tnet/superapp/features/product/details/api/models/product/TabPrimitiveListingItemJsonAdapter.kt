/*
 * Converts TabPrimitiveListingItem to and from a JSON object with three string keys. fromJson
 * reads the keys in any order, matching each against the options table and skipping unknown ones.
 * It fails on a null or missing field. toJson writes the keys back in the fixed order uuid, title,
 * value, and one String adapter from the given Moshi serves all three fields.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabPrimitiveListingItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TabPrimitiveListingItem>() {
    /**
     * The position of each name here is the index that selectName returns and the when branches in
     * fromJson use: uuid is 0, title 1, value 2. Reordering this list without changing those
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uuid", "title", "value")
    /**
     * Shared by all three fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "uuid",
        )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("TabPrimitiveListingItem")
        append(')')
    }

    /**
     * Fields go into nullable locals first, so a key that appears twice keeps its last value and a
     * key that never appears can be caught after the loop; for example
     * {"uuid":"a","x":1,"title":"b","value":"c"} skips x and builds the item from a, b and c.
     */
    override fun fromJson(reader: JsonReader): TabPrimitiveListingItem {
        var uuid: String? = null
        var title: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws here at once, before the missing-key check below is reached.
                0 ->
                    uuid =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("uuid", "uuid", reader)

                1 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)

                2 ->
                    value =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value__", "value", reader)

                else -> {}
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {"uuid":"a","title":"b"} throws here
        // for value.
        return TabPrimitiveListingItem(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TabPrimitiveListingItem?,
    ) {
        // Null models are rejected; nullable writing needs the nullSafe() wrapper, as the message
        // says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

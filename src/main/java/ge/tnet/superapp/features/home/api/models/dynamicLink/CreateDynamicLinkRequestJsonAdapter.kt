/*
 * Hand-written Moshi adapter for CreateDynamicLinkRequest that reads and writes the two snake_case
 * keys. fromJson collects both fields in one pass over the object and checks for missing fields
 * only after the object is closed. toJson writes the fields in a fixed order.
 */
package ge.tnet.superapp.features.home.api.models.dynamicLink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CreateDynamicLinkRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateDynamicLinkRequest>() {
    /**
     * The selectName index follows this order: 0 is link_item_id, 1 is link_item_type, and -1 is
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link_item_id",
        "link_item_type")

    /**
     * A single String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "linkItemId")

    override fun fromJson(reader: JsonReader): CreateDynamicLinkRequest {
        var linkItemId: String? = null
        var linkItemType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here. If a key repeats, the later value overwrites
                // the earlier one.
                0 -> linkItemId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("linkItemId", "link_item_id", reader)

                1 -> linkItemType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("linkItemType", "link_item_type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A key that never appeared throws missingProperty here, after the whole object has been
        // read.
        reader.endObject()
        return CreateDynamicLinkRequest(
            linkItemId = linkItemId ?: throw Util.missingProperty("linkItemId", "link_item_id", reader),
            linkItemType = linkItemType ?: throw Util.missingProperty("linkItemType", "link_item_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateDynamicLinkRequest?) {
        // Nullable values need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link_item_id")
        stringAdapter.toJson(writer, value.linkItemId)
        writer.name("link_item_type")
        stringAdapter.toJson(writer, value.linkItemType)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(").append("CreateDynamicLinkRequest").append(')') }
}

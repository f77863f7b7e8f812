/*
 * Converts CreateDynamicLinkRequest to and from a JSON object with the keys link_item_id and
 * link_item_type. Reading matches each key against a prebuilt option table and stores its value in
 * a nullable local. The object is built only after the closing brace, so keys may come in any
 * order and unknown keys are skipped. Writing emits both keys in a fixed order through one shared
 * String adapter.
 */
package ge.tnet.superapp.features.product.details.api.models.dynamicLink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CreateDynamicLinkRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateDynamicLinkRequest>() {
    /**
     * The position of each name here sets the index that selectName returns: 0 for link_item_id, 1
     * for link_item_type, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link_item_id",
        "link_item_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "linkItemId")

    override fun toString(): String = "GeneratedJsonAdapter(${"CreateDynamicLinkRequest"})"

    override fun fromJson(reader: JsonReader): CreateDynamicLinkRequest {
        var linkItemId: String? = null
        var linkItemType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here at once, before the
                // missing-key check can run.
                0 -> linkItemId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("linkItemId",
                    "link_item_id", reader)
                1 -> linkItemType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("linkItemType",
                    "link_item_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here, so both fields are required. If a
        // key appears twice, the later value overwrites the earlier one.
        return CreateDynamicLinkRequest(
            linkItemId = linkItemId ?: throw missingProperty("linkItemId", "link_item_id", reader),
            linkItemType = linkItemType ?: throw missingProperty("linkItemType", "link_item_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateDynamicLinkRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link_item_id")
        stringAdapter.toJson(writer, value_.linkItemId)
        writer.name("link_item_type")
        stringAdapter.toJson(writer, value_.linkItemType)
        writer.endObject()
    }
}

/*
 * Converts RadioGroupItem to and from a JSON object with seven keys, some in snake case. fromJson
 * keeps one nullable local per property, fills them as keys arrive in any order, and builds the
 * item only after the object closes, so each absence is caught at that point. A key present with a
 * JSON null fails at once instead. toJson writes all seven keys in a fixed order through the same
 * three adapters.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted.Trigger

class RadioGroupItemJsonAdapter(moshi: Moshi) : JsonAdapter<RadioGroupItem>() {

    /**
     * The order here fixes the when branches in fromJson: index 0 is "id" through 6 for
     * "triggers". Inserting a name shifts every later index, so the branches must move with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "value",
        "is_selected",
        "image_url",
        "preview_url",
        "icon_url",
        "triggers"
    )

    /**
     * One String adapter serves id, value, image_url, preview_url and icon_url alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the primitive boolean type, so the value must be a JSON true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSelectedByDefault")

    /**
     * Trigger elements are decoded by whatever adapter Moshi has for Trigger.
     */
    private val listOfTriggerAdapter: JsonAdapter<List<Trigger>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Trigger::class.java), emptySet(), "triggers")

    /**
     * Reads one JSON object. If a key appears twice, the later value overwrites the earlier one,
     * because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): RadioGroupItem {
        var id: String? = null
        var value: String? = null
        var isSelectedByDefault: Boolean? = null
        var imageUrl: String? = null
        var previewUrl: String? = null
        var iconUrl: String? = null
        var triggers: List<Trigger>? = null
        reader.beginObject()
        // Keys are matched by name, not position, so {"value":"a","id":"1",...} reads the same as
        // the reverse order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }

                // The JSON key is "is_selected", but the value is stored as isSelectedByDefault.
                2 -> {
                    isSelectedByDefault = booleanAdapter.fromJson(reader)
                    if (isSelectedByDefault == null) {
                        throw Util.unexpectedNull(
                            "isSelectedByDefault",
                            "is_selected",
                            reader
                        )
                    }
                }

                3 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    }
                }

                4 -> {
                    previewUrl = stringAdapter.fromJson(reader)
                    if (previewUrl == null) {
                        throw Util.unexpectedNull("previewUrl", "preview_url", reader)
                    }
                }

                5 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    if (iconUrl == null) {
                        throw Util.unexpectedNull("iconUrl", "icon_url", reader)
                    }
                }

                6 -> {
                    triggers = listOfTriggerAdapter.fromJson(reader)
                    if (triggers == null) {
                        throw Util.unexpectedNull("triggers", "triggers", reader)
                    }
                }

                -1 -> {
                    // Unknown keys are consumed and ignored, so new server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throw reports the first property still null. For an object lacking only
        // "icon_url", this throws for iconUrl with the JSON name icon_url.
        return RadioGroupItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            isSelectedByDefault = isSelectedByDefault
                ?: throw Util.missingProperty(
                    "isSelectedByDefault",
                    "is_selected",
                    reader
                ),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            previewUrl = previewUrl ?: throw Util.missingProperty("previewUrl", "preview_url", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader),
            triggers = triggers ?: throw Util.missingProperty("triggers", "triggers", reader)
        )
    }

    /**
     * Writes every property, since none is optional. A null item throws unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RadioGroupItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key names mirror those in options, so reading back what is written here gives
        // an equal item.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("is_selected")
        booleanAdapter.toJson(writer, value_.isSelectedByDefault)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("preview_url")
        stringAdapter.toJson(writer, value_.previewUrl)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("triggers")
        listOfTriggerAdapter.toJson(writer, value_.triggers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RadioGroupItem)"
}

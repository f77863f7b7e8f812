/*
 * Parses and writes SubscriptionsFormItemAPIModel as a JSON object through Moshi's streaming
 * reader and writer. Three delegate adapters are shared: one for required strings, one for the
 * optional placeholder and value, and one for the data_key enum. fromJson fills nullable locals as
 * keys arrive, skips unknown keys, and checks the four required fields only after endObject.
 * toJson writes all six keys in a fixed order.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionsFormItemAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionsFormItemAPIModel>() {
    /**
     * The selectName indices 0 to 5 follow this list, so the branches below depend on its order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "placeholder", "value", "icon", "data_key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "placeholder")

    /**
     * Decodes data_key by the enum's JSON names, so "to_station" becomes TO_STATION; a name not in
     * the enum makes parsing fail.
     */
    private val subscriptionsFormItemAPITypeAdapter: JsonAdapter<SubscriptionsFormItemAPIType> = moshi.adapter(SubscriptionsFormItemAPIType::class.java, emptySet(), "dataKey")

    override fun fromJson(reader: JsonReader): SubscriptionsFormItemAPIModel {
        reader.beginObject()

        var id: String? = null
        var label: String? = null
        var placeholder: String? = null
        var value: String? = null
        var icon: String? = null
        var dataKey: SubscriptionsFormItemAPIType? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader))
                }
                1 -> {
                    label = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader))
                }
                2 -> {
                    // placeholder and value may be absent or null, and they stay null in both
                    // cases.
                    placeholder = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    icon = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader))
                }
                5 -> {
                    // A null data_key throws immediately; an absent one throws after the object
                    // ends.
                    dataKey = (subscriptionsFormItemAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataKey", "data_key", reader))
                }
                -1 -> {
                    // Unknown keys are skipped, name and value together, so extra fields in the
                    // input are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only id, label, icon and dataKey are checked here; a missing placeholder or value is
        // passed on as null.
        return SubscriptionsFormItemAPIModel(
           id = id ?: throw Util.missingProperty("id", "id", reader),
           label = label ?: throw Util.missingProperty("label", "label", reader),
           placeholder = placeholder,
           value = value,
           icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
           dataKey = dataKey ?: throw Util.missingProperty("dataKey", "data_key", reader),
        )
    }

    override fun toJson(writer: JsonWriter, model: SubscriptionsFormItemAPIModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, model.id)
        writer.name("label")
        stringAdapter.toJson(writer, model.label)
        writer.name("placeholder")
        // Unless the writer serializes nulls, a null placeholder or value leaves its key out.
        nullableStringAdapter.toJson(writer, model.placeholder)
        writer.name("value")
        nullableStringAdapter.toJson(writer, model.value)
        writer.name("icon")
        stringAdapter.toJson(writer, model.icon)
        writer.name("data_key")
        subscriptionsFormItemAPITypeAdapter.toJson(writer, model.dataKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionsFormItemAPIModel)"
}

/*
 * Converts RailwaySubscriptionsAPIModel to and from a JSON object with the keys id, title, detail
 * and switch_state. fromJson reads the keys in one pass, matching each against a prebuilt name
 * table, and keeps the values in local nullable variables. It builds the model only after the
 * object closes, so key order in the JSON does not matter. An explicit JSON null fails at once,
 * while a key that never appears fails only at construction. toJson writes all four keys in a
 * fixed order, using the same delegate adapters.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RailwaySubscriptionsAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<RailwaySubscriptionsAPIModel>() {
    /**
     * The position of each name here is the number that selectName returns in fromJson, so
     * reordering these names without changing the when branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "detail", "switch_state")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Asks for the primitive boolean type, so a JSON true or false maps onto the non-null
     * switchState property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "switchState")


    override fun fromJson(reader: JsonReader): RailwaySubscriptionsAPIModel {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var detail: String? = null
        var switchState: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys lose both name and value, so extra fields in the response are
                    // ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }

                2 -> {
                    detail = stringAdapter.fromJson(reader)
                    if (detail == null) {
                        throw unexpectedNull("detail", "detail", reader)
                    }
                }

                // Applies the same null rule as the branches above, with the error naming the
                // property switchState and the JSON key switch_state.
                3 -> switchState = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("switchState", "switch_state", reader)


            }
        }
        reader.endObject()
        // A repeated key keeps its last value, since each branch only reassigns. For example,
        // {"id":"a","title":"t","detail":"d"} arrives here with switchState null and throws
        // missingProperty for switch_state.
        return RailwaySubscriptionsAPIModel(
            id ?: throw missingProperty("id", "id", reader),
            title ?: throw missingProperty("title", "title", reader),
            detail ?: throw missingProperty("detail", "detail", reader),
            switchState ?: throw missingProperty("switchState", "switch_state", reader)
        )
    }

    @Suppress("unused")
    override fun toJson(writer: JsonWriter, model: RailwaySubscriptionsAPIModel?) {
        // A null model is rejected, so callers that need to write nullable values must wrap this
        // adapter with nullSafe.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, model.id)
        writer.name("title")
        stringAdapter.toJson(writer, model.title)
        writer.name("detail")
        stringAdapter.toJson(writer, model.detail)
        writer.name("switch_state")
        booleanAdapter.toJson(writer, model.switchState)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RailwaySubscriptionsAPIModel" + ")"
    }
}

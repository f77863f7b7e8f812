/*
 * Reads and writes SubscriptionsResponse as a JSON object holding the form and subscriptions
 * arrays. Each array goes to a list adapter obtained from Moshi, so each element is parsed by
 * whatever adapter Moshi resolves for that item type. fromJson collects both lists in any key
 * order and requires both once the object is closed. toJson always writes form first, then
 * subscriptions.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionsResponse>() {
    /**
     * Index 0 selects form and index 1 selects subscriptions, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("form", "subscriptions")

    /**
     * newParameterizedType builds the List<SubscriptionsFormItemAPIModel> type, so Moshi returns a
     * collection adapter that parses every array element as that item type; "form" names the
     * property in any lookup error.
     */
    private val listOfSubscriptionsFormItemAPIModelAdapter: JsonAdapter<List<SubscriptionsFormItemAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubscriptionsFormItemAPIModel::class.java),
            emptySet(),
            "form",
        )

    private val listOfSubscriptionsItemAPIModelAdapter: JsonAdapter<List<SubscriptionsItemAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubscriptionsItemAPIModel::class.java),
            emptySet(),
            "subscriptions",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionsResponse)"

    override fun fromJson(reader: JsonReader): SubscriptionsResponse {
        reader.beginObject()

        var form: List<SubscriptionsFormItemAPIModel>? = null
        var subscriptions: List<SubscriptionsItemAPIModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so new server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array yields an empty list and is accepted; only a JSON null here, or a
                // missing key, fails.
                0 -> form = listOfSubscriptionsFormItemAPIModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("form", "form", reader)

                1 -> subscriptions = listOfSubscriptionsItemAPIModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
            }
        }

        reader.endObject()

        // Both lists are checked only after the whole object is read, so input key order does not
        // matter; a missing one throws missingProperty.
        return SubscriptionsResponse(
            form = form ?: throw Util.missingProperty("form", "form", reader),
            subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader),
        )
    }

    override fun toJson(writer: JsonWriter, response: SubscriptionsResponse?) {
        // A null response cannot be written; callers must wrap with nullSafe to allow it.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("form")
        listOfSubscriptionsFormItemAPIModelAdapter.toJson(writer, response.form)

        writer.name("subscriptions")
        listOfSubscriptionsItemAPIModelAdapter.toJson(writer, response.subscriptions)

        writer.endObject()
    }
}

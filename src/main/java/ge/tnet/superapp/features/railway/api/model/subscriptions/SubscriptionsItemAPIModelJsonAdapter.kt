/*
 * Converts SubscriptionsItemAPIModel to and from a JSON object with the keys id, direction, date
 * and is_available. fromJson reads the keys in any order into nullable locals and builds the model
 * only after endObject. Because of this, a key sent as JSON null and a key that is absent fail
 * with different errors. toJson writes the four keys in a fixed order through the same string and
 * boolean adapters.
 */
package ge.tnet.superapp.features.railway.api.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionsItemAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionsItemAPIModel>() {
    /**
     * The order here must match the when branches in fromJson: 0 is id, 1 is direction, 2 is date
     * and 3 is is_available.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "direction", "date", "is_available")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isAvailable")

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionsItemAPIModel)"

    override fun fromJson(reader: JsonReader): SubscriptionsItemAPIModel {
        reader.beginObject()

        var id: String? = null
        var direction: String? = null
        var date: String? = null
        var isAvailable: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1 for an unknown key, so the key and its value are consumed
                    // and the loop moves on; extra fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present with a JSON null throws unexpectedNull at once. A repeated
                // key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> direction = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("direction", "direction", reader)

                2 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)

                3 -> isAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isAvailable", "is_available", reader)
            }
        }

        reader.endObject()

        // Any key never seen leaves its local null, so missingProperty is thrown with both the
        // Kotlin and the JSON name.
        return SubscriptionsItemAPIModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "is_available", reader),
        )
    }

    override fun toJson(writer: JsonWriter, model: SubscriptionsItemAPIModel?) {
        // A null model is rejected rather than written as JSON null.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, model.id)

        writer.name("direction")
        stringAdapter.toJson(writer, model.direction)

        writer.name("date")
        stringAdapter.toJson(writer, model.date)

        writer.name("is_available")
        booleanAdapter.toJson(writer, model.isAvailable)

        writer.endObject()
    }
}

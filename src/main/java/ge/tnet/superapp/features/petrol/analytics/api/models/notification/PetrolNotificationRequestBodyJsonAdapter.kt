/*
 * Maps PetrolNotificationRequestBody to and from JSON, using the key "notification_type" for
 * notificationType on both paths. fromJson collects both fields in a single pass over the object
 * and throws if either one is absent or null. toJson writes the two fields in a fixed order.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PetrolNotificationRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PetrolNotificationRequestBody>() {
    /**
     * These are the JSON key names, not the Kotlin property names, so a "notificationType" key in
     * the input is treated as unknown and skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("notification_type", "state")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "notificationType")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "state")

    override fun toString(): String =
        "GeneratedJsonAdapter(PetrolNotificationRequestBody)"

    override fun fromJson(reader: JsonReader): PetrolNotificationRequestBody {
        reader.beginObject()
        var notificationType: String? = null
        var state: Int? = null
        while (reader.hasNext()) {
            // Index 0 is notification_type and index 1 is state, matching the order in options.
            // The int adapter rejects a state such as 1.5 but reads 2 as 2.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> notificationType = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "notificationType", "notification_type", reader
                    )
                1 -> state = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "state", "state", reader
                    )
            }
        }
        reader.endObject()
        return PetrolNotificationRequestBody(
            notificationType = notificationType ?:
            throw com.squareup.moshi.internal.Util.missingProperty("notificationType", "notification_type",
                    reader),
            state = state ?:
            throw com.squareup.moshi.internal.Util.missingProperty("state", "state", reader)
        )
    }

    /**
     * Writes {"notification_type": ..., "state": ...} in that order for any non-null body.
     */
    override fun toJson(writer: JsonWriter, body: PetrolNotificationRequestBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification_type")
        stringAdapter.toJson(writer, body.notificationType)
        writer.name("state")
        intAdapter.toJson(writer, body.state)
        writer.endObject()
    }
}

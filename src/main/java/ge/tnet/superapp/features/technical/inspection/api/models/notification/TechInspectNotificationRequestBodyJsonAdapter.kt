/*
 * Serialises TechInspectNotificationRequestBody and hands the nested extra_data object to an
 * ExtraDataRequest adapter from the same Moshi instance. fromJson gathers the three properties in
 * any key order and builds the body only once the object is closed. toJson writes
 * notification_type, extra_data and state in that fixed order.
 */
package ge.tnet.superapp.features.technical.inspection.api.models.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TechInspectNotificationRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TechInspectNotificationRequestBody>() {
    /**
     * Indexes 0 to 2 here must line up with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notification_type",
        "extra_data",
        "state"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "notificationType"
    )

    /**
     * Nested extra_data is parsed and written by the adapter Moshi supplies for ExtraDataRequest,
     * so its vehicle_number rules apply inside this body.
     */
    private val extraDataRequestAdapter: JsonAdapter<ExtraDataRequest> =
        moshi.adapter(ExtraDataRequest::class.java, emptySet(), "extraData")

    /**
     * Reads state through JsonReader.nextInt, which rejects a fractional number such as 1.5
     * instead of truncating it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "state"
    )

    override fun toString(): String =
        buildString(56) { append("GeneratedJsonAdapter(TechInspectNotificationRequestBody)") }

    override fun fromJson(
        reader: JsonReader
    ): TechInspectNotificationRequestBody {
        var notificationType: String? = null
        var extraData: ExtraDataRequest? = null
        var state: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, however deeply nested.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    notificationType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "notificationType",
                            "notification_type",
                            reader
                        )
                }
                1 -> {
                    extraData = extraDataRequestAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("extraData", "extra_data", reader)
                }
                2 -> {
                    state = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in parameter order, so a body {"state":1} fails on
        // notificationType first.
        return TechInspectNotificationRequestBody(
            notificationType =
                notificationType ?: throw Util.missingProperty(
                    "notificationType",
                    "notification_type",
                    reader
                ),
            extraData = extraData ?: throw Util.missingProperty("extraData", "extra_data", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    /**
     * Each property is non-null in the model, so every write emits all three keys.
     */
    override fun toJson(
        writer: JsonWriter,
        value: TechInspectNotificationRequestBody?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification_type")
        stringAdapter.toJson(writer, value.notificationType)
        writer.name("extra_data")
        extraDataRequestAdapter.toJson(writer, value.extraData)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}

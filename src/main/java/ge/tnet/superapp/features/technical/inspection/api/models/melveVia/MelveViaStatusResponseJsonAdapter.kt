/*
 * Converts between JSON objects with snake_case keys and MelveViaStatusResponse. fromJson reads
 * the fields in any order into local nullable variables, matching each key by its index in
 * options. Once the object is closed it checks that the three required fields arrived, then builds
 * the response; only banner may be absent or null. toJson writes all four keys in a fixed order.
 * The nested adapters are resolved once from the Moshi instance at construction and reused on
 * every call.
 */
package ge.tnet.superapp.features.technical.inspection.api.models.melveVia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi-generated adapter for MelveViaStatusResponse
class MelveViaStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MelveViaStatusResponse>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering these
     * strings would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "inspect_date",
            "is_date_expired",
            "banner",
            "is_notification_active"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "inspectDate")

    /**
     * One Boolean adapter is shared by both is_date_expired and is_notification_active, on read
     * and on write.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDateExpired")

    /**
     * Unlike the other fields, banner's result is stored without a null check, so a JSON null and
     * a missing key both leave banner null.
     */
    private val nullableMelveViaBannerAPIModelAdapter: JsonAdapter<MelveViaBannerAPIModel?> =
        moshi.adapter(MelveViaBannerAPIModel::class.java, emptySet(), "banner")

    override fun toString(): String =
        buildString(50) { append("GeneratedJsonAdapter(MelveViaStatusResponse)") }

    override fun fromJson(reader: JsonReader): MelveViaStatusResponse {
        reader.beginObject()
        var inspectDate: String? = null
        var isDateExpired: Boolean? = null
        var banner: MelveViaBannerAPIModel? = null
        var isNotificationActive: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inspectDate = stringAdapter.fromJson(reader)
                    // A key that is present with a null value fails here, and the error names both
                    // the property and the JSON key; this is separate from the missing-key error
                    // raised after the loop.
                    if (inspectDate == null) {
                        throw Util.unexpectedNull(
                            "inspectDate",
                            "inspect_date",
                            reader
                        )
                    }
                }
                1 -> {
                    isDateExpired = booleanAdapter.fromJson(reader)
                    if (isDateExpired == null) {
                        throw Util.unexpectedNull(
                            "isDateExpired",
                            "is_date_expired",
                            reader
                        )
                    }
                }
                2 -> {
                    banner = nullableMelveViaBannerAPIModelAdapter.fromJson(reader)
                }
                3 -> {
                    isNotificationActive = booleanAdapter.fromJson(reader)
                    if (isNotificationActive == null) {
                        throw Util.unexpectedNull(
                            "isNotificationActive",
                            "is_notification_active",
                            reader
                        )
                    }
                }
                -1 -> {
                    // When selectName returns -1 the key is unknown, and both its name and its
                    // value are skipped, so extra fields in the payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence can only be known after the whole object is consumed; for example, an object
        // holding only inspect_date and is_date_expired passes the first two checks and fails at
        // is_notification_active.
        if (inspectDate == null) {
            throw Util.missingProperty(
                "inspectDate",
                "inspect_date",
                reader
            )
        }
        if (isDateExpired == null) {
            throw Util.missingProperty(
                "isDateExpired",
                "is_date_expired",
                reader
            )
        }
        if (isNotificationActive == null) {
            throw Util.missingProperty(
                "isNotificationActive",
                "is_notification_active",
                reader
            )
        }
        // The null checks above let these locals be passed as non-null values.
        return MelveViaStatusResponse(
            inspectDate = inspectDate,
            isDateExpired = isDateExpired,
            banner = banner,
            isNotificationActive = isNotificationActive
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: MelveViaStatusResponse?
    ) {
        // A null response is refused rather than written as JSON null; callers that need null
        // output must wrap the adapter with nullSafe.
        response ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("inspect_date"); stringAdapter.toJson(writer, response.inspectDate)
        writer.name("is_date_expired"); booleanAdapter.toJson(writer, response.isDateExpired)
        writer.name("banner"); nullableMelveViaBannerAPIModelAdapter.toJson(writer, response.banner)
        writer.name("is_notification_active"); booleanAdapter.toJson(writer, response.isNotificationActive)
        writer.endObject()
    }

}

/*
 * Converts TransitDateAPIModel to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object once, matches each key against a fixed options table and hands the value to one
 * of six delegate adapters built in the constructor; toJson writes all ten keys back in that same
 * order. Required fields throw when absent or null, while nullable ones simply stay null.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransitDateAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransitDateAPIModel>() {
    /**
     * Positions here must match the when branches in fromJson: index 3, for example, is
     * available_tickets and lands in availableTickets.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "date", "title", "available_tickets", "state", "notification_enabled",
        "is_disabled", "is_selected", "subscription_id", "ticket_title",
    )

    /**
     * Delegates are fetched once at construction and reused on every call; the last argument is
     * the property name Moshi uses in error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "availableTickets")
    private val ticketAvailabilityStatusAPITypeAdapter = moshi.adapter<TicketAvailabilityStatusAPIType>(TicketAvailabilityStatusAPIType::class.java, emptySet(), "state")
    /**
     * Shared by notification_enabled and is_disabled; both are required, so a null result is
     * rejected by the throws in fromJson.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "notificationEnabled")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isSelected")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "subscriptionId")

    override fun fromJson(reader: JsonReader): TransitDateAPIModel {
        reader.beginObject()
        // Every field starts null so that, after the loop, a null required field means its key was
        // never seen.
        var id: String? = null; var date: String? = null; var title: String? = null
        var availableTickets: Int? = null; var state: TicketAvailabilityStatusAPIType? = null
        var notificationEnabled: Boolean? = null; var isDisabled: Boolean? = null
        var isSelected: Boolean? = null; var subscriptionId: String? = null; var ticketTitle: String? = null

        // Keys may arrive in any order; a repeated key overwrites its variable, so the last value
        // wins.
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options; such names and their values are
            // skipped, so extra fields are ignored rather than failing.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A key present with a JSON null throws unexpectedNull here, distinct from the
                // missingProperty error raised later when the key is absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                1 -> date = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("date", "date", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("title", "title", reader)
                // Nullable fields take whatever the adapter returns, so an explicit null and a
                // missing key both end up null.
                3 -> availableTickets = nullableIntAdapter.fromJson(reader)
                4 -> state = ticketAvailabilityStatusAPITypeAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("state", "state", reader)
                5 -> notificationEnabled = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("notificationEnabled", "notification_enabled", reader)
                6 -> isDisabled = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isDisabled", "is_disabled", reader)
                7 -> isSelected = nullableBooleanAdapter.fromJson(reader)
                8 -> subscriptionId = nullableStringAdapter.fromJson(reader)
                9 -> ticketTitle = nullableStringAdapter.fromJson(reader)
            }
        }
        // The object is closed before the required-field checks below run.
        reader.endObject()

        // Required values are unwrapped here; an object lacking "state", for example, throws
        // missingProperty naming both the property and its JSON key.
        return TransitDateAPIModel(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            date = date ?: throw com.squareup.moshi.internal.Util.missingProperty("date", "date", reader),
            title = title ?: throw com.squareup.moshi.internal.Util.missingProperty("title", "title", reader),
            availableTickets = availableTickets,
            state = state ?: throw com.squareup.moshi.internal.Util.missingProperty("state", "state", reader),
            notificationEnabled = notificationEnabled ?: throw com.squareup.moshi.internal.Util.missingProperty("notificationEnabled", "notification_enabled", reader),
            isDisabled = isDisabled ?: throw com.squareup.moshi.internal.Util.missingProperty("isDisabled", "is_disabled", reader),
            isSelected = isSelected,
            subscriptionId = subscriptionId,
            ticketTitle = ticketTitle
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransitDateAPIModel?) {
        // A null model is refused rather than written; the message points callers to nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in options order using the snake_case names from the model's @Json
        // annotations.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("available_tickets")
        nullableIntAdapter.toJson(writer, value_.availableTickets)
        writer.name("state")
        ticketAvailabilityStatusAPITypeAdapter.toJson(writer, value_.state)
        writer.name("notification_enabled")
        booleanAdapter.toJson(writer, value_.notificationEnabled)
        writer.name("is_disabled")
        booleanAdapter.toJson(writer, value_.isDisabled)
        writer.name("is_selected")
        nullableBooleanAdapter.toJson(writer, value_.isSelected)
        writer.name("subscription_id")
        nullableStringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("ticket_title")
        nullableStringAdapter.toJson(writer, value_.ticketTitle)
        writer.endObject()
    }

    /**
     * Identifies this adapter by the model it handles when printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TransitDateAPIModel)"
}

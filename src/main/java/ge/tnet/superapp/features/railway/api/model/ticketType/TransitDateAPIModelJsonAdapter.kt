package ge.tnet.superapp.features.railway.api.model.ticketType

import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi

class TransitDateAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransitDateAPIModel>() {
    /**
     * Case numbers in fromJson are positions in this list, so its order must match those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
        "id", "date", "title", "available_tickets", "state", "notification_enabled",
        "is_disabled", "is_selected", "subscription_id", "ticket_title",
    )

    private val stringAdapter = moshi.c(String::class.java, emptySet(), "id")
    /**
     * Boxed Integer type, so availableTickets can hold null.
     */
    private val nullableIntAdapter = moshi.c(Int::class.javaObjectType, emptySet(), "availableTickets")
    private val ticketAvailabilityStatusAPITypeAdapter = moshi.c(TicketAvailabilityStatusAPIType::class.java, emptySet(), "state")
    /**
     * Primitive boolean type; shared by notificationEnabled and isDisabled, which both reject
     * null.
     */
    private val booleanAdapter = moshi.c(Boolean::class.javaPrimitiveType!!, emptySet(), "notificationEnabled")
    private val nullableBooleanAdapter = moshi.c(Boolean::class.javaObjectType, emptySet(), "isSelected")
    private val nullableStringAdapter = moshi.c(String::class.java, emptySet(), "subscriptionId")

    override fun fromJson(reader: JsonReader): TransitDateAPIModel {
        reader.b()
        // Each field starts null so that a key missing from the JSON can be told apart after the
        // loop.
        var id: String? = null; var date: String? = null; var title: String? = null
        var availableTickets: Int? = null; var state: TicketAvailabilityStatusAPIType? = null
        var notificationEnabled: Boolean? = null; var isDisabled: Boolean? = null
        var isSelected: Boolean? = null; var subscriptionId: String? = null; var ticketTitle: String? = null

        while (reader.f()) {
            when (reader.t(options)) {
                -1 -> { reader.v(); reader.x() }
                // An explicit null for a required field fails here, before the remaining keys are
                // read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw qj.Util.l("id", "id", reader)
                1 -> date = stringAdapter.fromJson(reader) ?: throw qj.Util.l("date", "date", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw qj.Util.l("title", "title", reader)
                3 -> availableTickets = nullableIntAdapter.fromJson(reader)
                4 -> state = ticketAvailabilityStatusAPITypeAdapter.fromJson(reader) ?: throw qj.Util.l("state", "state", reader)
                5 -> notificationEnabled = booleanAdapter.fromJson(reader) ?: throw qj.Util.l("notificationEnabled", "notification_enabled", reader)
                6 -> isDisabled = booleanAdapter.fromJson(reader) ?: throw qj.Util.l("isDisabled", "is_disabled", reader)
                7 -> isSelected = nullableBooleanAdapter.fromJson(reader)
                8 -> subscriptionId = nullableStringAdapter.fromJson(reader)
                9 -> ticketTitle = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.d()

        // Required fields still null here were never present in the JSON; each one throws instead
        // of defaulting.
        return TransitDateAPIModel(
            id = id ?: throw qj.Util.g("id", "id", reader),
            date = date ?: throw qj.Util.g("date", "date", reader),
            title = title ?: throw qj.Util.g("title", "title", reader),
            availableTickets = availableTickets,
            state = state ?: throw qj.Util.g("state", "state", reader),
            notificationEnabled = notificationEnabled ?: throw qj.Util.g("notificationEnabled", "notification_enabled", reader),
            isDisabled = isDisabled ?: throw qj.Util.g("isDisabled", "is_disabled", reader),
            isSelected = isSelected,
            subscriptionId = subscriptionId,
            ticketTitle = ticketTitle
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransitDateAPIModel?) {
        // Null values are rejected outright; callers writing an optional model need the nullSafe
        // wrapper named in the message.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        // Keys are written in this fixed order, using the same snake_case names as options.
        writer.g("id")
        stringAdapter.toJson(writer, value_.id)
        writer.g("date")
        stringAdapter.toJson(writer, value_.date)
        writer.g("title")
        stringAdapter.toJson(writer, value_.title)
        writer.g("available_tickets")
        nullableIntAdapter.toJson(writer, value_.availableTickets)
        writer.g("state")
        ticketAvailabilityStatusAPITypeAdapter.toJson(writer, value_.state)
        writer.g("notification_enabled")
        booleanAdapter.toJson(writer, value_.notificationEnabled)
        writer.g("is_disabled")
        booleanAdapter.toJson(writer, value_.isDisabled)
        writer.g("is_selected")
        nullableBooleanAdapter.toJson(writer, value_.isSelected)
        writer.g("subscription_id")
        nullableStringAdapter.toJson(writer, value_.subscriptionId)
        writer.g("ticket_title")
        nullableStringAdapter.toJson(writer, value_.ticketTitle)
        writer.e()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransitDateAPIModel)"
}

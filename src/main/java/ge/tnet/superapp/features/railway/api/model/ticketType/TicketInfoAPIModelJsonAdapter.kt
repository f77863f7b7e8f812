/*
 * Converts between TicketInfoAPIModel and a JSON object whose keys are snake_case. The constructor
 * asks Moshi once for one adapter per value type and reuses it for every field of that type.
 * fromJson reads keys in any order into nullable locals, then builds the model. Every field is
 * required except tickets_amount_title. toJson writes all twelve keys back under the same names,
 * in a fixed order. The position of each key in the options table must match the numbered branch
 * that handles it in fromJson.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JSON adapter for [TicketInfoAPIModel].
 *
 * @param moshi The Moshi instance.
 */
class TicketInfoAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketInfoAPIModel>() {
    /**
     * selectName returns a name's position in this list, 0 to 11, and -1 for any other name.
     * Adding, removing or reordering a key means the branches in fromJson must be renumbered to
     * match.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "price",
        "tickets_amount",
        "carriage_class_id",
        "carriage_rank_id",
        "state",
        "seat_selection_enabled",
        "seat_selection_enabled_price",
        "seat_selection_disabled_price",
        "schedule_seat_enabled",
        "tickets_amount_title",
    )

    /**
     * This adapter is shared by id and title. The last argument only names the field in Moshi's
     * error messages and has no effect on parsing.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Every integer field uses this adapter: price, tickets_amount, both carriage ids and both
     * seat selection prices. A JSON null yields null, which each branch turns into an error.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "price",
    )
    private val ticketAvailabilityStatusAPITypeAdapter = moshi.adapter<TicketAvailabilityStatusAPIType>(
        TicketAvailabilityStatusAPIType::class.java,
        emptySet(),
        "state",
    )
    /**
     * This adapter is shared by seat_selection_enabled and schedule_seat_enabled.
     */
    private val booleanAdapter =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "seatSelectionEnabled",
        )
    /**
     * The Java type is the same as stringAdapter's, but its result is stored without a null check.
     * That lets tickets_amount_title be null or absent.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "ticketsAmountTitle",
        )

    /**
     * Each local starts as null, meaning the key has not been seen yet. If a key appears twice,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TicketInfoAPIModel = reader.run {
        beginObject()
        var id: String? = null
        var title: String? = null
        var price: Int? = null
        var ticketsAmount: Int? = null
        var carriageClassId: Int? = null
        var carriageRankId: Int? = null
        var state: TicketAvailabilityStatusAPIType? = null
        var seatSelectionEnabled: Boolean? = null
        var seatSelectionEnabledPrice: Int? = null
        var seatSelectionDisabledPrice: Int? = null
        var scheduleSeatEnabled: Boolean? = null
        var ticketsAmountTitle: String? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails here with unexpectedNull,
                    // naming the Kotlin property, the JSON key and the reader path. A key that is
                    // absent altogether is caught only after the loop, by missingProperty.
                    id = stringAdapter.fromJson(this) ?: throw unexpectedNull(
                        "id",
                        "id",
                        this
                    )
                }

                1 -> {
                    title = stringAdapter.fromJson(this) ?: throw unexpectedNull(
                        "title",
                        "title",
                        this
                    )
                }

                2 -> {
                    price = intAdapter.fromJson(this) ?: throw unexpectedNull(
                        "price",
                        "price",
                        this
                    )
                }

                3 -> {
                    ticketsAmount = intAdapter.fromJson(this) ?: throw unexpectedNull(
                        "ticketsAmount",
                        "tickets_amount",
                        this
                    )
                }

                4 -> {
                    carriageClassId = intAdapter.fromJson(this) ?: throw unexpectedNull(
                        "carriageClassId",
                        "carriage_class_id",
                        this
                    )
                }

                5 -> {
                    carriageRankId = intAdapter.fromJson(this) ?: throw unexpectedNull(
                        "carriageRankId",
                        "carriage_rank_id",
                        this
                    )
                }

                6 -> {
                    state = ticketAvailabilityStatusAPITypeAdapter.fromJson(this) ?: throw unexpectedNull(
                        "state",
                        "state",
                        this
                    )
                }

                7 -> {
                    seatSelectionEnabled = booleanAdapter.fromJson(this) ?: throw unexpectedNull(
                        "seatSelectionEnabled",
                        "seat_selection_enabled",
                        this
                    )
                }

                8 -> {
                    seatSelectionEnabledPrice =
                        intAdapter.fromJson(this) ?: throw unexpectedNull(
                            "seatSelectionEnabledPrice",
                            "seat_selection_enabled_price",
                            this
                        )
                }

                9 -> {
                    seatSelectionDisabledPrice =
                        intAdapter.fromJson(this) ?: throw unexpectedNull(
                            "seatSelectionDisabledPrice",
                            "seat_selection_disabled_price",
                            this
                        )
                }

                10 -> {
                    scheduleSeatEnabled = booleanAdapter.fromJson(this) ?: throw unexpectedNull(
                        "scheduleSeatEnabled",
                        "schedule_seat_enabled",
                        this
                    )
                }

                // There is no null check here, so a JSON null and a missing key both leave
                // ticketsAmountTitle as null.
                11 -> ticketsAmountTitle = nullableStringAdapter.fromJson(this)

                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // Both the name and its whole value, even a nested object or array, are
                    // consumed. Extra fields sent by the server therefore do not break parsing.
                    skipValue()
                }
            }
        }
        // This consumes the closing brace, so the caller's reader sits just past this object
        // before any missing-field error can be thrown.
        endObject()

        // Required fields are checked in argument order, and the first absent one throws. For
        // example, {"id":"a","title":"b"} fails on price, not on tickets_amount.
        TicketInfoAPIModel(
            id = id ?: throw missingProperty("id", "id", this),
            title = title ?: throw missingProperty("title", "title", this),
            price = price ?: throw missingProperty("price", "price", this),
            ticketsAmount = ticketsAmount ?: throw missingProperty(
                "ticketsAmount",
                "tickets_amount",
                this
            ),
            carriageClassId = carriageClassId
                ?: throw missingProperty("carriageClassId", "carriage_class_id", this),
            carriageRankId = carriageRankId
                ?: throw missingProperty("carriageRankId", "carriage_rank_id", this),
            state = state ?: throw missingProperty("state", "state", this),
            seatSelectionEnabled = seatSelectionEnabled
                ?: throw missingProperty("seatSelectionEnabled", "seat_selection_enabled", this),
            seatSelectionEnabledPrice = seatSelectionEnabledPrice
                ?: throw missingProperty(
                    "seatSelectionEnabledPrice",
                    "seat_selection_enabled_price",
                    this
                ),
            seatSelectionDisabledPrice = seatSelectionDisabledPrice
                ?: throw missingProperty(
                    "seatSelectionDisabledPrice",
                    "seat_selection_disabled_price",
                    this
                ),
            scheduleSeatEnabled = scheduleSeatEnabled
                ?: throw missingProperty(
                    "scheduleSeatEnabled",
                    "schedule_seat_enabled",
                    this
                ),
            ticketsAmountTitle = ticketsAmountTitle,
        )
    }

    /**
     * A null value is rejected rather than written as JSON null. Only the field values are checked
     * by the delegate adapters.
     */
    override fun toJson(writer: JsonWriter, value_: TicketInfoAPIModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("tickets_amount")
        intAdapter.toJson(writer, value_.ticketsAmount)
        writer.name("carriage_class_id")
        intAdapter.toJson(writer, value_.carriageClassId)
        writer.name("carriage_rank_id")
        intAdapter.toJson(writer, value_.carriageRankId)
        writer.name("state")
        ticketAvailabilityStatusAPITypeAdapter.toJson(writer, value_.state)
        writer.name("seat_selection_enabled")
        booleanAdapter.toJson(writer, value_.seatSelectionEnabled)
        writer.name("seat_selection_enabled_price")
        intAdapter.toJson(writer, value_.seatSelectionEnabledPrice)
        writer.name("seat_selection_disabled_price")
        intAdapter.toJson(writer, value_.seatSelectionDisabledPrice)
        writer.name("schedule_seat_enabled")
        booleanAdapter.toJson(writer, value_.scheduleSeatEnabled)
        writer.name("tickets_amount_title")
        // The key is always named. Whether a null title shows up in the output as null or is
        // dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.ticketsAmountTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketInfoAPIModel)"
}

/*
 * Converts TransitTicketScheduleAPIModel to and from a JSON object of eleven keys that mixes
 * strings, booleans, two nested TransitInfoAPIModel objects and a list of TicketInfoAPIModel. Four
 * member adapters are fetched from Moshi once at construction and shared by reading and writing,
 * and each property goes through the adapter for its type. fromJson fills one nullable local per
 * key in whatever order the keys arrive, then builds the model after endObject and fails on any
 * missing key, while toJson emits the keys in declared order. Key spellings appear in the options
 * list, the writer.name calls and the model's @Json annotations, so they must be changed together.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TransitTicketScheduleAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TransitTicketScheduleAPIModel>() {
    /**
     * Order matters here: selectName returns the position in this list, so index 7 is tickets_info
     * and index 10 is seat_selection_available, matching the when branches in fromJson.
     */
    private val options: Options =
        Options.of(
            "id",
            "train_id",
            "train_identifier",
            "info",
            "estimate_time",
            "departure",
            "arrival",
            "tickets_info",
            "train_info_available",
            "choose_seats_option_info",
            "seat_selection_available",
        )
    /**
     * Serves all six String properties; the "id" argument names only the first property that uses
     * it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * Reads and writes both departure and arrival, since the two share this type.
     */
    private val transitInfoAPIModelAdapter: JsonAdapter<TransitInfoAPIModel> =
        moshi.adapter(
            TransitInfoAPIModel::class.java,
            emptySet(),
            "departure",
        )
    /**
     * Types.newParameterizedType builds the List<TicketInfoAPIModel> type at run time, because a
     * class literal alone cannot carry the element type; Moshi then returns a collection adapter
     * for it.
     */
    private val listOfTicketInfoAPIModelAdapter: JsonAdapter<List<TicketInfoAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TicketInfoAPIModel::class.java,
            ),
            emptySet(),
            "ticketsInfo",
        )
    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class; this one adapter serves both
     * train_info_available and seat_selection_available.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "trainInfoAvailable",
        )

    /**
     * Capacity 51 is the exact output length: 21 for the prefix, 29 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("TransitTicketScheduleAPIModel").append(')')
        }

    override fun fromJson(reader: JsonReader): TransitTicketScheduleAPIModel {
        // Every local starts null, meaning its key has not been seen; the two Boolean flags are
        // nullable too, so an absent key is not mistaken for false.
        var id: String? = null
        var trainId: String? = null
        var trainIdentifier: String? = null
        var info: String? = null
        var estimateTime: String? = null
        var departure: TransitInfoAPIModel? = null
        var arrival: TransitInfoAPIModel? = null
        var ticketsInfo: List<TicketInfoAPIModel>? = null
        var trainInfoAvailable: Boolean? = null
        var chooseSeatsOptionInfo: String? = null
        var seatSelectionAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch stores the value under its index, and a key repeated in the input
            // overwrites its earlier value.
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                // unexpectedNull takes the Kotlin property name first and the JSON key second, so
                // the error names both trainId and train_id; a present key that reads as null
                // fails at once.
                1 ->
                    trainId =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "trainId",
                                "train_id",
                                reader,
                            )
                2 ->
                    trainIdentifier =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "trainIdentifier",
                                "train_identifier",
                                reader,
                            )
                3 ->
                    info =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "info",
                                "info",
                                reader,
                            )
                4 ->
                    estimateTime =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "estimateTime",
                                "estimate_time",
                                reader,
                            )
                // The nested object goes to the adapter Moshi supplies for TransitInfoAPIModel,
                // which consumes it whole, including its own closing brace.
                5 ->
                    departure =
                        transitInfoAPIModelAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "departure",
                                "departure",
                                reader,
                            )
                6 ->
                    arrival =
                        transitInfoAPIModelAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "arrival",
                                "arrival",
                                reader,
                            )
                // A null for the whole list is rejected here, but an empty array passes and yields
                // an empty list.
                7 ->
                    ticketsInfo =
                        listOfTicketInfoAPIModelAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "ticketsInfo",
                                "tickets_info",
                                reader,
                            )
                // A null flag is rejected rather than defaulted to false.
                8 ->
                    trainInfoAvailable =
                        booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("trainInfoAvailable", "train_info_available", reader)
                9 ->
                    chooseSeatsOptionInfo =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "chooseSeatsOptionInfo",
                            "choose_seats_option_info",
                            reader,
                        )
                10 ->
                    seatSelectionAvailable =
                        booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("seatSelectionAvailable", "seat_selection_available", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so skipName must run
                    // before skipValue; skipValue then drops a nested object or array whole.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before any missing-key check, so the reader has fully consumed this
        // object even when the build below throws.
        reader.endObject()
        // Absent keys are checked in constructor argument order, so with both id and info missing
        // the error names id.
        return TransitTicketScheduleAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            trainId = trainId ?: throw missingProperty("trainId", "train_id", reader),
            trainIdentifier =
                trainIdentifier
                    ?: throw missingProperty("trainIdentifier", "train_identifier", reader),
            info = info ?: throw missingProperty("info", "info", reader),
            estimateTime =
                estimateTime ?: throw missingProperty("estimateTime", "estimate_time", reader),
            departure = departure ?: throw missingProperty("departure", "departure", reader),
            arrival = arrival ?: throw missingProperty("arrival", "arrival", reader),
            ticketsInfo =
                ticketsInfo ?: throw missingProperty("ticketsInfo", "tickets_info", reader),
            trainInfoAvailable =
                trainInfoAvailable
                    ?: throw missingProperty("trainInfoAvailable", "train_info_available", reader),
            chooseSeatsOptionInfo =
                chooseSeatsOptionInfo
                    ?: throw missingProperty(
                        "chooseSeatsOptionInfo",
                        "choose_seats_option_info",
                        reader,
                    ),
            seatSelectionAvailable =
                seatSelectionAvailable
                    ?: throw missingProperty(
                        "seatSelectionAvailable",
                        "seat_selection_available",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TransitTicketScheduleAPIModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order no matter what order they were read in, and every
        // key is always written because no property is nullable.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("train_id")
        stringAdapter.toJson(
            writer,
            value_.trainId,
        )
        writer.name("train_identifier")
        stringAdapter.toJson(
            writer,
            value_.trainIdentifier,
        )
        writer.name("info")
        stringAdapter.toJson(
            writer,
            value_.info,
        )
        writer.name("estimate_time")
        stringAdapter.toJson(
            writer,
            value_.estimateTime,
        )
        // Each nested TransitInfoAPIModel is written as its own JSON object by the shared adapter.
        writer.name("departure")
        transitInfoAPIModelAdapter.toJson(
            writer,
            value_.departure,
        )
        writer.name("arrival")
        transitInfoAPIModelAdapter.toJson(
            writer,
            value_.arrival,
        )
        // The list adapter writes a JSON array, which is empty when the list is empty.
        writer.name("tickets_info")
        listOfTicketInfoAPIModelAdapter.toJson(
            writer,
            value_.ticketsInfo,
        )
        writer.name("train_info_available")
        booleanAdapter.toJson(
            writer,
            value_.trainInfoAvailable,
        )
        writer.name("choose_seats_option_info")
        stringAdapter.toJson(
            writer,
            value_.chooseSeatsOptionInfo,
        )
        writer.name("seat_selection_available")
        booleanAdapter.toJson(
            writer,
            value_.seatSelectionAvailable,
        )
        // Closes the object opened by beginObject; the two calls must pair for the writer to
        // produce valid output.
        writer.endObject()
    }
}

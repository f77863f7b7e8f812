/*
 * Converts InitializeOrderPlaceModel to and from a JSON object with Moshi. fromJson matches each
 * key against a fixed options table and reads its value with a shared Int or String adapter into a
 * nullable local. It skips keys it does not know and builds the model only after the object
 * closes. toJson writes all eleven keys in one fixed order. The adapter's fields are all set once
 * at construction, and no method changes them afterwards.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.initializeOrder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only here, to look up the two delegate adapters once rather than on
 * every call.
 */
class InitializeOrderPlaceModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<InitializeOrderPlaceModel>() {

    /**
     * The position of each name fixes the index selectName returns: adult_amount is 0 and arrival
     * is 10. The when branches in fromJson rely on this order, so a name added or moved here must
     * be matched there.
     */
    private val options = JsonReader.Options.of(
        "adult_amount", "teenager_amount", "carriage_class_id", "carriage_class_name",
        "carriage_rank_id", "train_identifier", "train_id", "departure_date",
        "arrival_date", "departure", "arrival"
    )
    /**
     * A single Int adapter serves all seven Int properties. The name argument is passed to Moshi's
     * lookup and does not limit which fields use the adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "adultAmount")
    /**
     * A single String adapter serves all four String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carriageClassName")

    override fun fromJson(reader: JsonReader): InitializeOrderPlaceModel {
        // A null local means its key has not been read yet. If a key appears twice, the later
        // value overwrites the earlier one.
        var adultAmount: Int? = null
        var teenagerAmount: Int? = null
        var carriageClassId: Int? = null
        var carriageClassName: String? = null
        var carriageRankId: Int? = null
        var trainIdentifier: Int? = null
        var trainId: String? = null
        var departureDate: String? = null
        var arrivalDate: String? = null
        var departure: Int? = null
        var arrival: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed there.
            when (reader.selectName(options)) {
                // A JSON null for a known key fails here with unexpectedNull. It is not treated as
                // a missing key.
                0 -> adultAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adultAmount", "adult_amount", reader)
                1 -> teenagerAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teenagerAmount", "teenager_amount", reader)
                2 -> carriageClassId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carriageClassId", "carriage_class_id", reader)
                3 -> carriageClassName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carriageClassName", "carriage_class_name", reader)
                4 -> carriageRankId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carriageRankId", "carriage_rank_id", reader)
                5 -> trainIdentifier = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trainIdentifier", "train_identifier", reader)
                6 -> trainId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trainId", "train_id", reader)
                7 -> departureDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("departureDate", "departure_date", reader)
                8 -> arrivalDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("arrivalDate", "arrival_date", reader)
                9 -> departure = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("departure", "departure", reader)
                10 -> arrival = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("arrival", "arrival", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next hasNext check starts at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so the first absent key is the one reported. For
        // example, {"adult_amount":1} passes adultAmount and then throws missingProperty for
        // teenagerAmount.
        return InitializeOrderPlaceModel(
            adultAmount = adultAmount ?: throw Util.missingProperty("adultAmount", "adult_amount", reader),
            teenagerAmount = teenagerAmount ?: throw Util.missingProperty("teenagerAmount", "teenager_amount", reader),
            carriageClassId = carriageClassId ?: throw Util.missingProperty("carriageClassId", "carriage_class_id", reader),
            carriageClassName = carriageClassName ?: throw Util.missingProperty("carriageClassName", "carriage_class_name", reader),
            carriageRankId = carriageRankId ?: throw Util.missingProperty("carriageRankId", "carriage_rank_id", reader),
            trainIdentifier = trainIdentifier ?: throw Util.missingProperty("trainIdentifier", "train_identifier", reader),
            trainId = trainId ?: throw Util.missingProperty("trainId", "train_id", reader),
            departureDate = departureDate ?: throw Util.missingProperty("departureDate", "departure_date", reader),
            arrivalDate = arrivalDate ?: throw Util.missingProperty("arrivalDate", "arrival_date", reader),
            departure = departure ?: throw Util.missingProperty("departure", "departure", reader),
            arrival = arrival ?: throw Util.missingProperty("arrival", "arrival", reader)
        )
    }

    override fun toJson(writer: JsonWriter, model: InitializeOrderPlaceModel?) {
        if (model == null) {
            // A null model is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written unconditionally because no property can be null, and the output
        // order matches the options table.
        writer.beginObject()
        writer.name("adult_amount")
        intAdapter.toJson(writer, model.adultAmount)
        writer.name("teenager_amount")
        intAdapter.toJson(writer, model.teenagerAmount)
        writer.name("carriage_class_id")
        intAdapter.toJson(writer, model.carriageClassId)
        writer.name("carriage_class_name")
        stringAdapter.toJson(writer, model.carriageClassName)
        writer.name("carriage_rank_id")
        intAdapter.toJson(writer, model.carriageRankId)
        writer.name("train_identifier")
        intAdapter.toJson(writer, model.trainIdentifier)
        writer.name("train_id")
        stringAdapter.toJson(writer, model.trainId)
        writer.name("departure_date")
        stringAdapter.toJson(writer, model.departureDate)
        writer.name("arrival_date")
        stringAdapter.toJson(writer, model.arrivalDate)
        writer.name("departure")
        intAdapter.toJson(writer, model.departure)
        writer.name("arrival")
        intAdapter.toJson(writer, model.arrival)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InitializeOrderPlaceModel)"
}

/*
 * Converts SearchAPIModel to and from a JSON object with snake_case keys, handing each field to a
 * child adapter taken from the Moshi given at construction. fromJson gathers values into locals
 * key by key and builds the model only after the object closes. toJson writes the same five keys
 * in a fixed order. Dates may be absent or null, but the other three fields must be present and
 * non-null.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.features.railway.api.model.dashboard.PersonsFilterAPIModel
import ge.tnet.superapp.features.railway.api.model.dashboard.StationsAPIModel

class SearchAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchAPIModel>() {
    /**
     * The position of each name in this list is the index selectName returns, so the list must
     * stay in step with branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("arrival_date",
        "departure_date", "arrival", "departure", "persons_filter")

    /**
     * Shared by arrival_date and departure_date.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "arrivalDate")

    /**
     * One adapter serves both arrival and departure.
     */
    private val stationsAPIModelAdapter: JsonAdapter<StationsAPIModel> =
            moshi.adapter<StationsAPIModel>(StationsAPIModel::class.java, emptySet(), "arrival")

    private val personsFilterAPIModelAdapter: JsonAdapter<PersonsFilterAPIModel> =
            moshi.adapter<PersonsFilterAPIModel>(PersonsFilterAPIModel::class.java, emptySet(),
            "personsFilter")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SearchAPIModel").append(')')
        }

    override fun fromJson(reader: JsonReader): SearchAPIModel {
        var arrivalDate: String? = null
        var departureDate: String? = null
        var arrival: StationsAPIModel? = null
        var departure: StationsAPIModel? = null
        var personsFilter: PersonsFilterAPIModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its last value wins. Unknown keys give -1, and both the name
            // and the whole value are skipped, so nested unknown objects are consumed entirely.
            when (reader.selectName(options)) {
                0 -> arrivalDate = nullableStringAdapter.fromJson(reader)
                1 -> departureDate = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null fails here at once through unexpectedNull. An absent key
                // is caught only after endObject, through missingProperty.
                2 -> arrival = stationsAPIModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("arrival", "arrival", reader)
                3 -> departure = stationsAPIModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("departure", "departure", reader)
                4 -> personsFilter = personsFilterAPIModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("personsFilter", "persons_filter", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only arrival, departure and persons_filter yields a model
        // with both dates null.
        return SearchAPIModel(
            arrivalDate = arrivalDate,
            departureDate = departureDate,
            arrival = arrival ?: throw Util.missingProperty("arrival", "arrival", reader),
            departure = departure ?: throw Util.missingProperty("departure", "departure", reader),
            personsFilter = personsFilter ?: throw Util.missingProperty("personsFilter",
                    "persons_filter", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null date is passed to the string adapter after its name, so the writer's null
        // handling decides whether the key appears.
        writer.name("arrival_date")
        nullableStringAdapter.toJson(writer, value_.arrivalDate)
        writer.name("departure_date")
        nullableStringAdapter.toJson(writer, value_.departureDate)
        writer.name("arrival")
        stationsAPIModelAdapter.toJson(writer, value_.arrival)
        writer.name("departure")
        stationsAPIModelAdapter.toJson(writer, value_.departure)
        writer.name("persons_filter")
        personsFilterAPIModelAdapter.toJson(writer, value_.personsFilter)
        writer.endObject()
    }
}

/*
 * Converts between the JSON object holding all_stations and popular_stations and a
 * StationsResponse. One list adapter is reused for both arrays, and each element is handed to the
 * StationAPIModel adapter that Moshi supplies. fromJson reads the two keys in any order and skips
 * the others. It builds the response after the object closes, so both arrays must be present and
 * non-null, though either may be empty. toJson writes all_stations before popular_stations and
 * refuses a null response.
 */
package ge.tnet.superapp.features.railway.api.model.stations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StationsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StationsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "all_stations",
            "popular_stations",
        )

    /**
     * Both keys share this adapter. Because each element goes through the station adapter, one
     * station that lacks a required key fails the whole response.
     */
    private val listOfStationAPIModelAdapter: JsonAdapter<List<StationAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StationAPIModel::class.java),
            emptySet(),
            "allStations",
        )

    override fun toString(): String = "GeneratedJsonAdapter(StationsResponse)"

    override fun fromJson(reader: JsonReader): StationsResponse {
        var allStations: List<StationAPIModel>? = null
        var popularStations: List<StationAPIModel>? = null
        reader.beginObject()
        // Keys other than the two lists are skipped along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null array throws here, while an empty array [] is accepted as an empty list.
                0 -> allStations = listOfStationAPIModelAdapter.fromJson(reader) ?: throw
                unexpectedNull("allStations", "all_stations", reader)
                1 -> popularStations = listOfStationAPIModelAdapter.fromJson(reader) ?: throw
                unexpectedNull("popularStations", "popular_stations", reader)
            }
        }
        reader.endObject()
        // For example, a body holding only all_stations throws missingProperty naming
        // popular_stations.
        return StationsResponse(
            allStations = allStations ?: throw missingProperty(
                "allStations",
                "all_stations",
                reader,
            ),
            popularStations = popularStations ?: throw missingProperty(
                "popularStations",
                "popular_stations",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StationsResponse?) {
        // A null response is refused; wrap with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("all_stations")
        listOfStationAPIModelAdapter.toJson(writer, value_.allStations)
        writer.name("popular_stations")
        listOfStationAPIModelAdapter.toJson(writer, value_.popularStations)
        writer.endObject()
    }
}

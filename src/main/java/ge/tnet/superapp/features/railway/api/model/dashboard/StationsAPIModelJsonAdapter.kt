/*
 * Maps StationsAPIModel to and from JSON, handing each station to a StationAPIModel adapter from
 * Moshi. The selected field is optional: when it is absent or null it stays null, while popular
 * must be present and non-null. The reader accepts keys in any order and ignores unknown ones.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StationsAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StationsAPIModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("selected", "popular")

    /**
     * The nullable type lets a JSON null for selected be stored rather than rejected.
     */
    private val nullableStationAPIModelAdapter: JsonAdapter<StationAPIModel?> =
            moshi.adapter(StationAPIModel::class.java, emptySet(), "selected")

    private val listOfStationAPIModelAdapter: JsonAdapter<List<StationAPIModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StationAPIModel::class.java),
            emptySet(), "popular")

    /**
     * 38 is 21 for the prefix, 16 for StationsAPIModel and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("StationsAPIModel").append(')') }

    public override fun fromJson(reader: JsonReader): StationsAPIModel {
        var selected: StationAPIModel? = null
        var popular: List<StationAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> selected = nullableStationAPIModelAdapter.fromJson(reader)
                1 -> popular = listOfStationAPIModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("popular", "popular", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only popular is checked here; a missing selected key is not an error and leaves the
        // field null.
        return StationsAPIModel(
            selected = selected,
            popular = popular ?: throw Util.missingProperty("popular", "popular", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StationsAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selected")
        // A null selected is passed on to the child adapter; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStationAPIModelAdapter.toJson(writer, value_.selected)
        writer.name("popular")
        listOfStationAPIModelAdapter.toJson(writer, value_.popular)
        writer.endObject()
    }
}

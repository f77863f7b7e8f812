/*
 * Converts between a JSON object with the keys id, number, name and filterCode and a
 * StationAPIModel. A String adapter handles id and name, and an Int adapter handles number and
 * filterCode. fromJson accepts the keys in any order, skips unknown ones, and builds the model
 * after the object closes, requiring all four keys with non-null values. toJson writes the same
 * four keys in a fixed order and refuses a null station.
 */
package ge.tnet.superapp.features.railway.api.model.stations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StationAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StationAPIModel>() {
    /**
     * The index order 0 id, 1 number, 2 name, 3 filterCode is what the when in fromJson matches
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "name", "filterCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This adapter is requested for the primitive int type and serves filterCode as well as
     * number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "number")

    override fun fromJson(reader: JsonReader): StationAPIModel {
        var id: String? = null
        var number: Int? = null
        var name: String? = null
        var filterCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the current key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("id", "id", reader)

                // A JSON null for number throws at once instead of leaving number unset.
                1 ->
                    number =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("number", "number", reader)

                2 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("name", "name", reader)

                3 ->
                    filterCode =
                        intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("filterCode", "filterCode", reader)
            }
        }
        reader.endObject()

        // All four keys are required. For example, a station object without filterCode throws
        // missingProperty naming filterCode for both the Kotlin and JSON names.
        return StationAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            number = number ?: throw missingProperty("number", "number", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            filterCode = filterCode ?: throw missingProperty("filterCode", "filterCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: StationAPIModel?) {
        // A null station is refused; writing JSON null requires wrapping with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("filterCode")
        intAdapter.toJson(writer, value.filterCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StationAPIModel)"
}

/*
 * Maps StationAPIModel to and from a JSON object with the keys id, number, name and filterCode.
 * There are two child adapters, one for String and one for Int, and each serves two fields.
 * Parsing gathers values into nullable locals in any key order, skipping unknown keys, and fails
 * if any of the four is still unset at the end; writing emits all four keys in declaration order.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StationAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StationAPIModel>() {
    /**
     * This order fixes the indexes 0 to 3 that fromJson switches on, so adding a key means adding
     * a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "name", "filterCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Values are read through nextInt, so a fractional number or one beyond the Int range is
     * rejected by the reader.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "number")

    /**
     * 37 is 21 for the prefix, 15 for StationAPIModel and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("StationAPIModel").append(')') }

    public override fun fromJson(reader: JsonReader): StationAPIModel {
        var id: String? = null
        var number: Int? = null
        var name: String? = null
        var filterCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                        "number", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                3 -> filterCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterCode",
                        "filterCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well, including any nested object or array, leaves the
                    // reader positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StationAPIModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            filterCode = filterCode ?: throw Util.missingProperty("filterCode", "filterCode", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StationAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("filterCode")
        intAdapter.toJson(writer, value_.filterCode)
        writer.endObject()
    }
}

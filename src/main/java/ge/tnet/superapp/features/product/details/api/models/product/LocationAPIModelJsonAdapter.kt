/*
 * Converts LocationAPIModel to and from a JSON object with the keys name, longitude and latitude.
 * Reading fills nullable locals in any key order, skips unknown keys, and builds the model after
 * the closing brace. Name must be present and non-null, while either coordinate may be absent or
 * null. Writing passes all three fields in a fixed order, and the coordinates go through the
 * nullable adapter.
 */
package ge.tnet.superapp.features.product.details.api.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class LocationAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationAPIModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "longitude",
        "latitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * This adapter is typed nullable, so a JSON null for longitude or latitude is stored as null
     * instead of raising unexpectedNull the way name does.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "longitude")

    override fun toString(): String = "GeneratedJsonAdapter(${"LocationAPIModel"})"

    override fun fromJson(reader: JsonReader): LocationAPIModel {
        var name: String? = null
        var longitude: String? = null
        var latitude: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                    "name", reader)
                1 -> longitude = nullableStringAdapter.fromJson(reader)
                2 -> latitude = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only name is checked for absence, and a missing coordinate simply stays null. For
        // example, {"name":"A"} yields longitude = null and latitude = null.
        return LocationAPIModel(
            name = name ?: throw missingProperty("name", "name", reader),
            longitude = longitude,
            latitude = latitude
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.endObject()
    }
}

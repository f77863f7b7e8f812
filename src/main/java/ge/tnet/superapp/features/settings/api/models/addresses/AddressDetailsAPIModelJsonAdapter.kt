/*
 * Converts AddressDetailsAPIModel to and from JSON with Moshi, matching nine keys by index through
 * an options table. The four required keys (id, city_id, title, address) use a non-null string
 * adapter with explicit null checks. The other five go through nullable string and boolean
 * adapters, so a JSON null and an absent key both leave them null. fromJson gathers values in
 * locals and checks required keys only after endObject, and toJson writes all nine keys in the
 * same order.
 */
package ge.tnet.superapp.features.settings.api.models.addresses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "ClassName", "REDUNDANT_PROJECTION", "MemberVisibilityCanBePrivate", "PrivatePropertyName")

class AddressDetailsAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressDetailsAPIModel>() {
    /**
     * Positions 0 to 8 must stay aligned with the when branches in fromJson, because inserting a
     * key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "city_id",
            "city_display_name",
            "title",
            "address",
            "is_main",
            "entrance",
            "flat_number",
            "comment"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "city_display_name")
    /**
     * The boxed Boolean type lets a JSON null for is_main come back as null instead of being
     * rejected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "is_main")

    override fun toString(): String = "GeneratedJsonAdapter(AddressDetailsAPIModel)"

    override fun fromJson(reader: JsonReader): AddressDetailsAPIModel {
        var id: String? = null
        var city_id: String? = null
        var city_display_name: String? = null
        var title: String? = null
        var address: String? = null
        var is_main: Boolean? = null
        var entrance: String? = null
        var flat_number: String? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Required keys throw on an explicit null. For example, "city_id": null fails
            // immediately with unexpectedNull.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> city_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city_id", "city_id", reader)
                // Optional keys accept JSON null directly. For example, "entrance": null leaves
                // entrance null, the same as omitting it.
                2 -> city_display_name = nullableStringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                4 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address", reader)
                5 -> is_main = nullableBooleanAdapter.fromJson(reader)
                6 -> entrance = nullableStringAdapter.fromJson(reader)
                7 -> flat_number = nullableStringAdapter.fromJson(reader)
                8 -> comment = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the four required values are checked here. For example,
        // {"id":"3","city_id":"1","title":"Work","address":"Y"} builds a model whose other five
        // fields are null.
        return AddressDetailsAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            city_id = city_id ?: throw missingProperty("city_id", "city_id", reader),
            city_display_name = city_display_name,
            title = title ?: throw missingProperty("title", "title", reader),
            address = address ?: throw missingProperty("address", "address", reader),
            is_main = is_main,
            entrance = entrance,
            flat_number = flat_number,
            comment = comment
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressDetailsAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("city_id")
        stringAdapter.toJson(writer, value_.city_id)
        // Whether a null value is written as JSON null or dropped along with its name follows the
        // writer's serializeNulls setting.
        writer.name("city_display_name")
        nullableStringAdapter.toJson(writer, value_.city_display_name)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("is_main")
        nullableBooleanAdapter.toJson(writer, value_.is_main)
        writer.name("entrance")
        nullableStringAdapter.toJson(writer, value_.entrance)
        writer.name("flat_number")
        nullableStringAdapter.toJson(writer, value_.flat_number)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}

/*
 * Converts AddressAPIModel to and from JSON with Moshi, using a prebuilt options table, a shared
 * string adapter and a primitive boolean adapter. fromJson collects values in nullable locals
 * while walking the object, and builds the model only after endObject. toJson writes the same four
 * keys in a fixed order, so a written model reads back equal.
 */
package ge.tnet.superapp.features.settings.api.models.addresses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "ClassName", "REDUNDANT_PROJECTION", "MemberVisibilityCanBePrivate", "PrivatePropertyName")

class AddressAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressAPIModel>() {
    /**
     * The key order fixes the indexes returned by selectName, so it must match the when branches
     * below (0 = id through 3 = is_main).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "address", "is_main")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isMain")

    override fun toString(): String = "GeneratedJsonAdapter(AddressAPIModel)"

    override fun fromJson(reader: JsonReader): AddressAPIModel {
        var id: String? = null
        var title: String? = null
        var address: String? = null
        var isMain: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any key throws at once, while a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                2 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address", reader)
                3 -> isMain = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isMain", "is_main", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here. For example, an object lacking is_main throws
        // missingProperty naming isMain and is_main.
        return AddressAPIModel(
                id = id ?: throw missingProperty("id", "id", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                address = address ?: throw missingProperty("address", "address", reader),
                isMain = isMain ?: throw missingProperty("isMain", "is_main", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("is_main")
        booleanAdapter.toJson(writer, value_.isMain)
        writer.endObject()
    }
}

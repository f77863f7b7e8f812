/*
 * Converts VinProviderAPIModel to and from a JSON object with the keys id, name, price and media.
 * The three string fields share one String adapter. The media array goes through a List adapter
 * whose elements use the VinProviderMediaAPIModel adapter that Moshi resolves. fromJson accepts
 * keys in any order and skips unknown ones, then requires all four before building the model;
 * toJson emits them in declaration order.
 */
package ge.tnet.superapp.features.car.vin.api.models.calneNia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VinProviderAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VinProviderAPIModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "price", "media")
    /**
     * Shared by id, name and price, since none of them carries a qualifier annotation.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val listOfVinProviderMediaAPIModelAdapter: JsonAdapter<List<VinProviderMediaAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VinProviderMediaAPIModel::class.java),
            emptySet(),
            "media",
        )

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(VinProviderAPIModel)") }

    override fun fromJson(reader: JsonReader): VinProviderAPIModel {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var price: String? = null
        var media: List<VinProviderMediaAPIModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)

                // price is read as a string and passed through unchanged; no numeric parsing
                // happens here.
                2 -> price = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("price", "price", reader)

                // An empty media array gives an empty list, while a null one throws.
                3 -> media = listOfVinProviderMediaAPIModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("media", "media", reader)
            }
        }
        reader.endObject()
        // For example, input with id, name and price but no media key throws the exception from
        // missingProperty here instead of defaulting to an empty list.
        return VinProviderAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            price = price ?: throw missingProperty("price", "price", reader),
            media = media ?: throw missingProperty("media", "media", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VinProviderAPIModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Key names written here must match those in options, or the written JSON would not read
        // back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("media")
        listOfVinProviderMediaAPIModelAdapter.toJson(writer, value_.media)
        writer.endObject()
    }
}

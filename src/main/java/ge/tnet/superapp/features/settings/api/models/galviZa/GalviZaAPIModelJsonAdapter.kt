/*
 * Turns a card JSON object into GalviZaAPIModel and back. Each of the six keys is read into its
 * own nullable local, and selectName gives the key's index in options. Strings go through one
 * shared string adapter, card_type through the GalviZaType adapter and is_main through the boolean
 * adapter. Every local is checked only after endObject, so the first absent field in constructor
 * order raises missingProperty. toJson writes the keys in the same fixed order.
 */
package ge.tnet.superapp.features.settings.api.models.galviZa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GalviZaAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<GalviZaAPIModel>() {

    /**
     * Order matters: indexes 0 to 5 here must line up with the branches in fromJson.
     */
    private val options: Options = Options.of(
        "uuid", "card_mask", "card_type", "expiration_date", "is_main", "icon",
    )

    /**
     * One string adapter serves id, cardMask, expirationDate and icon.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val galviZaTypeAdapter: JsonAdapter<GalviZaType> =
        moshi.adapter(GalviZaType::class.java, emptySet(), "cardType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMain")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GalviZaAPIModel").append(')')
    }

    override fun fromJson(reader: JsonReader): GalviZaAPIModel {
        var id: String? = null
        var cardMask: String? = null
        var cardType: GalviZaType? = null
        var expirationDate: String? = null
        var isMain: Boolean? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null for any key throws
            // unexpectedNull, naming both the property and the JSON key.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "uuid", reader)
                1 -> cardMask = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cardMask", "card_mask", reader)
                // A card_type string that GalviZaType does not accept makes the enum adapter
                // throw; it does not yield null.
                2 -> cardType = galviZaTypeAdapter.fromJson(reader) ?: throw unexpectedNull("cardType", "card_type", reader)
                3 -> expirationDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expirationDate", "expiration_date", reader)
                4 -> isMain = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isMain", "is_main", reader)
                5 -> icon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object that lacks "icon" but has the other five keys passes the loop and
        // throws missingProperty("icon", "icon") here.
        return GalviZaAPIModel(
            id = id ?: throw missingProperty("id", "uuid", reader),
            cardMask = cardMask ?: throw missingProperty("cardMask", "card_mask", reader),
            cardType = cardType ?: throw missingProperty("cardType", "card_type", reader),
            expirationDate = expirationDate ?: throw missingProperty("expirationDate", "expiration_date", reader),
            isMain = isMain ?: throw missingProperty("isMain", "is_main", reader),
            icon = icon ?: throw missingProperty("icon", "icon", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GalviZaAPIModel?) {
        // Null values are refused; wrapping with nullSafe writes JSON null instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.id)
        writer.name("card_mask")
        stringAdapter.toJson(writer, value_.cardMask)
        writer.name("card_type")
        galviZaTypeAdapter.toJson(writer, value_.cardType)
        writer.name("expiration_date")
        stringAdapter.toJson(writer, value_.expirationDate)
        writer.name("is_main")
        booleanAdapter.toJson(writer, value_.isMain)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}

/*
 * Converts PaymentOptionAPIModel to and from JSON with Moshi, using the keys uuid, title, type,
 * is_main, icon and sub_type. fromJson reads keys in any order and skips unknown ones. It then
 * requires the five non-null fields, failing on a missing key or a JSON null. A bit mask records
 * whether sub_type appeared: if it did, the primary constructor is called, otherwise a defaults
 * constructor is looked up once, cached and left to supply subType's default. toJson writes the
 * six keys in a fixed order.
 */
package ge.tnet.superapp.features.checkout.payment.option.picker.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentOptionAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentOptionAPIModel>() {

    /**
     * The order here defines the indices selectName returns, 0 for uuid through 5 for sub_type,
     * and must stay in step with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "title",
        "type",
        "is_main",
        "icon",
        "sub_type",
    )

    /**
     * A single adapter serves all four required string fields; fromJson turns any null it returns
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isMain",
    )

    /**
     * Used only for sub_type, where a JSON null is accepted and stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subType",
    )

    @Volatile
    private var constructorRef: Constructor<PaymentOptionAPIModel>? = null

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("PaymentOptionAPIModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PaymentOptionAPIModel {
        // Each field starts as null so that after the loop a missing key can be told apart from
        // one that was read.
        var id: String? = null
        var title: String? = null
        var type: String? = null
        var isMain: Boolean? = null
        var iconUrl: String? = null
        var subType: String? = null
        // A cleared bit means the optional property was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so both its name and its value are
            // skipped and unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required key throws immediately, naming both the
                    // Kotlin property and the JSON key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "uuid",
                        reader,
                    )
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                }

                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }

                3 -> {
                    isMain = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMain",
                        "is_main",
                        reader,
                    )
                }

                4 -> {
                    iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iconUrl",
                        "icon",
                        reader,
                    )
                }

                5 -> {
                    subType = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0x20 (bit 5, the position of subType, the sixth constructor
                    // parameter) even when the value read is null, so an explicit null is kept
                    // rather than replaced by the default.
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFDF is -1 with only bit 0x20 cleared, meaning sub_type was present. Example: JSON
        // without sub_type leaves mask at -1 and takes the defaults path below instead.
        if (mask == 0xFFFFFFDF.toInt()) {
            return PaymentOptionAPIModel(
                id = id ?: throw Util.missingProperty("id", "uuid", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                isMain = isMain ?: throw Util.missingProperty("isMain", "is_main", reader),
                iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon", reader),
                subType = subType,
            )
        }
        // Looks up the constructor that takes the six properties plus an int mask and a marker;
        // Kotlin substitutes the declared default for each parameter whose mask bit is set, here
        // subType = null.
        val localConstructor: Constructor<PaymentOptionAPIModel> = this.constructorRef
            ?: PaymentOptionAPIModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Required fields are checked again here because this path is also reached when they are
        // missing, and the marker argument is passed as null.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "uuid", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            isMain ?: throw Util.missingProperty("isMain", "is_main", reader),
            iconUrl ?: throw Util.missingProperty("iconUrl", "icon", reader),
            subType,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaymentOptionAPIModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Uses the same JSON names as options, so the output can be read back by fromJson.
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("is_main")
        booleanAdapter.toJson(writer, value.isMain)
        writer.name("icon")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("sub_type")
        nullableStringAdapter.toJson(writer, value.subType)
        writer.endObject()
    }
}

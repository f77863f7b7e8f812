/*
 * Maps a JSON object with keys url, title, description, image_url, type and extension to
 * DetailsAPIModel and back. fromJson reads each key through a delegate adapter and records in a
 * bit mask whether url appeared. It checks the five non-null properties only after the object
 * closes. If url was read, the constructor is called directly; otherwise the reflective
 * default-argument constructor, cached in constructorRef, lets url take its default.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import ge.tnet.superapp.core.data.model.OrderType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DetailsAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetailsAPIModel>() {
    /**
     * The key order here fixes the indices that selectName returns, and the when branches below
     * match them: url is 0 and extension is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url", "title", "description", "image_url", "type", "extension"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val orderTypeAdapter: JsonAdapter<OrderType> =
        moshi.adapter(OrderType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<DetailsAPIModel>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DetailsAPIModel").append(')')
    }

    override fun fromJson(reader: JsonReader): DetailsAPIModel {
        var url: String? = null
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var type: OrderType? = null
        var extension: String? = null
        // Bits still set mark parameters that fall back to their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 even when url is an explicit null, so a null that is present is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                // An explicit null for a required key fails at once; an absent key is caught only
                // after endObject.
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("description", "description", reader)

                3 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("imageUrl", "image_url", reader)

                4 -> type = orderTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)

                5 -> extension = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("extension", "extension", reader)

                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 ever changes, so equality means url was read. Example: an object with title
        // and the other keys but no url leaves mask0 at -1 and takes the reflective branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            DetailsAPIModel(
                url = url,
                title = title ?: throw missingProperty("title", "title", reader),
                description = description ?: throw missingProperty("description", "description", reader),
                imageUrl = imageUrl ?: throw missingProperty("imageUrl", "image_url", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                extension = extension ?: throw missingProperty("extension", "extension", reader)
            )
        } else {
            // The parameter list is the six properties plus the int mask and the marker type,
            // matching the synthetic constructor Kotlin emits for default arguments.
            val localConstructor: Constructor<DetailsAPIModel> = this.constructorRef ?:
                DetailsAPIModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    OrderType::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Here mask0 is always -1, so bit 0 is set and the constructor substitutes url's
            // default for the null passed; the final null fills the marker slot.
            localConstructor.newInstance(
                url,
                title ?: throw missingProperty("title", "title", reader),
                description ?: throw missingProperty("description", "description", reader),
                imageUrl ?: throw missingProperty("imageUrl", "image_url", reader),
                type ?: throw missingProperty("type", "type", reader),
                extension ?: throw missingProperty("extension", "extension", reader),
                mask0,
                null
            )
        }
    }

    /**
     * A null url is written as a JSON null; the writer's serializeNulls setting decides whether
     * that pair is kept.
     */
    override fun toJson(writer: JsonWriter, value: DetailsAPIModel?): Unit = (value ?: throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    )).run {
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, url)
        writer.name("title")
        stringAdapter.toJson(writer, title)
        writer.name("description")
        stringAdapter.toJson(writer, description)
        writer.name("image_url")
        stringAdapter.toJson(writer, imageUrl)
        writer.name("type")
        orderTypeAdapter.toJson(writer, type)
        writer.name("extension")
        stringAdapter.toJson(writer, extension)
        writer.endObject()
    }
}

/*
 * Converts AdditionalDetailsDataItemAPIModel to and from JSON objects with "title" and "value"
 * keys, using Moshi's streaming reader and writer. fromJson reads the keys in any order and
 * records which ones it saw in a bit mask. It then calls either the primary constructor or a
 * cached constructor that fills in defaults. toJson writes both keys in a fixed order through the
 * same string adapter.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalDetailsDataItemAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalDetailsDataItemAPIModel>() {

    /**
     * selectName returns 0 for "title", 1 for "value" and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Looked up by reflection the first time it is needed and then reused. It is volatile so other
     * threads see the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef:
            Constructor<AdditionalDetailsDataItemAPIModel>? = null

    override fun fromJson(reader: JsonReader): AdditionalDetailsDataItemAPIModel {
        reader.beginObject()

        var title: String? = null
        var value: String? = null
        // A bit still set marks a property missing from the JSON, left to its default value.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }

                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both bits are cleared only when both keys appeared. -1 with bits 0 and 1 cleared is -4,
        // which equals 0b11.inv(), so no default is needed.
        if (mask == 0b11.inv()) {
            return AdditionalDetailsDataItemAPIModel(
                title = title,
                value = value
            )
        }

        val ctor =
            constructorRef
                ?: AdditionalDetailsDataItemAPIModel::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { constructorRef = it }

        // For example, if only "title" is present, mask is -2. Bit 1 tells the constructor to use
        // the default for value, and the trailing null fills the marker parameter.
        return ctor.newInstance(title, value, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        model: AdditionalDetailsDataItemAPIModel?
    ) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("title")
        nullableStringAdapter.toJson(writer, model.title)

        writer.name("value")
        nullableStringAdapter.toJson(writer, model.value)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdditionalDetailsDataItemAPIModel)"
    }
}

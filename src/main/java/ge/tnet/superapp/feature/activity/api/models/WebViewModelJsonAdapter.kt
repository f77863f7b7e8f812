/*
 * Converts WebViewModel to and from a JSON object with the keys url, title, description,
 * image_url, type and extension. fromJson walks the object once, matching each key against the
 * prebuilt options and decoding its value with one of two delegate adapters taken from the Moshi
 * instance at construction. toJson writes the same six keys in that fixed order. Every field is
 * optional, so a missing key or a JSON null just leaves that property null.
 */
package ge.tnet.superapp.feature.activity.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ge.tnet.superapp.core.data.model.OrderType

internal class WebViewModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebViewModel>() {
    /**
     * The key order here fixes the indexes 0 to 5 that selectName returns in fromJson, so adding
     * or reordering a key means changing the when branches with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "url",
            "title",
            "description",
            "image_url",
            "type",
            "extension",
        )

    /**
     * One adapter serves all five string keys; "url" is only the name given for the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "url",
        )

    private val nullableOrderTypeAdapter: JsonAdapter<OrderType?> =
        moshi.adapter<OrderType?>(
            OrderType::class.java,
            emptySet(),
            "type",
        )

    override fun fromJson(reader: JsonReader): WebViewModel {
        var url: String? = null
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var type: OrderType? = null
        var extension: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, and unknown keys are skipped along with their
            // values.
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableOrderTypeAdapter.fromJson(reader)
                5 -> extension = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebViewModel(
            url,
            title,
            description,
            imageUrl,
            type,
            extension,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WebViewModel?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("type")
        nullableOrderTypeAdapter.toJson(writer, value.type)
        writer.name("extension")
        nullableStringAdapter.toJson(writer, value.extension)
        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(WebViewModel)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(capacity = 34) {
        append("GeneratedJsonAdapter(").append("WebViewModel").append(')')
    }
}

/*
 * Converts SearchInfoAPIModel to and from a JSON object in which linkTarget is required and the
 * four text fields are optional. fromJson walks the object key by key and dispatches on each key's
 * position in options. Only after endObject does it check that linkTarget was seen. toJson writes
 * all five keys in the same order. LinkAPIType values go through whatever adapter Moshi supplies
 * for that type.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ge.tnet.superapp.core.api.model.link.LinkAPIType

/**
 * Adapter class, mapping [SearchInfoAPIModel] class.
 */
class SearchInfoAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchInfoAPIModel>() {

    /**
     * Four keys are read in camelCase, the same as the Kotlin properties, and only
     * background_color uses snake_case. Positions in this list must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "linkTarget",
            "dynamicLinkUrl",
            "imageUrl",
            "text",
            "background_color"
        )

    private val linkAPITypeAdapter: JsonAdapter<LinkAPIType> =
        moshi.adapter(LinkAPIType::class.java, setOf(), "linkTarget")
    /**
     * One nullable String delegate is shared by dynamicLinkUrl, imageUrl, text and
     * background_color.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "dynamicLinkUrl")

    override fun fromJson(reader: JsonReader): SearchInfoAPIModel {
        var linkAPIType: LinkAPIType? = null
        var dynamicLinkUrl: String? = null
        var imageUrl: String? = null
        var text: String? = null
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for linkTarget throws at once, unlike the other four fields.
                0 -> linkAPIType = linkAPITypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "linkTarget",
                        "linkTarget",
                        reader
                    )

                // Null and absence are treated alike for these fields; an object holding only
                // linkTarget yields a model whose four strings are all null.
                1 -> dynamicLinkUrl = nullableStringAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> text = nullableStringAdapter.fromJson(reader)
                4 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // missingProperty fires only when linkTarget never appeared. Keys may arrive in any order,
        // because their values are held in locals until here.
        return SearchInfoAPIModel(
            linkTarget = linkAPIType ?: throw missingProperty(
                "linkTarget",
                "linkTarget",
                reader
            ),
            dynamicLinkUrl = dynamicLinkUrl,
            imageUrl = imageUrl,
            text = text,
            backgroundColor = backgroundColor,
        )
    }

    /**
     * A null model throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchInfoAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // also only groups each value with its key; the value is written through the outer writer
        // right after the name.
        writer.name("linkTarget").also {
            linkAPITypeAdapter.toJson(writer, value_.linkTarget)
        }
        writer.name("dynamicLinkUrl").also {
            nullableStringAdapter.toJson(writer, value_.dynamicLinkUrl)
        }
        writer.name("imageUrl").also {
            nullableStringAdapter.toJson(writer, value_.imageUrl)
        }
        writer.name("text").also {
            nullableStringAdapter.toJson(writer, value_.text)
        }
        writer.name("background_color").also {
            nullableStringAdapter.toJson(writer, value_.backgroundColor)
        }
        writer.endObject()
    }

    /**
     * Label used when the adapter is printed, for example in logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SearchInfoAPIModel)".toString()
}

/*
 * Converts FlagsAPIModel to and from a JSON object with four boolean keys. fromJson matches keys
 * by index against options and holds the values in nullable locals. It builds the model only after
 * endObject, so an absent key can be reported by name. toJson writes the four keys in the same
 * fixed order. No property has a default, so no mask or reflective constructor is needed.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlagsAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlagsAPIModel>() {
    /**
     * Key order here fixes the indices that selectName returns: show_share_button is 0 through
     * has_similar at 3, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "show_share_button",
            "display_tabs",
            "is_mystery_box",
            "has_similar",
        )

    /**
     * Requested for the primitive boolean type; the trailing name only labels the adapter, and
     * this one instance reads and writes all four flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "showShareButton",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FlagsAPIModel)"

    override fun fromJson(reader: JsonReader): FlagsAPIModel {
        var showShareButton: Boolean? = null
        var displayTabs: Boolean? = null
        var isMysteryBox: Boolean? = null
        var hasSimilar: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options without consuming it, so both the
            // name and its value are skipped; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a flag fails here through unexpectedNull, which is reported
                // separately from the key being absent.
                0 -> showShareButton =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showShareButton",
                        "show_share_button",
                        reader,
                    )

                1 -> displayTabs =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayTabs",
                        "display_tabs",
                        reader,
                    )

                2 -> isMysteryBox =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMysteryBox",
                        "is_mystery_box",
                        reader,
                    )

                3 -> hasSimilar =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasSimilar",
                        "has_similar",
                        reader,
                    )
            }
        }
        reader.endObject()
        // A flag whose key never appeared is still null here and throws through missingProperty,
        // naming both the Kotlin property and the JSON key.
        return FlagsAPIModel(
            showShareButton = showShareButton ?: throw Util.missingProperty("showShareButton", "show_share_button", reader),
            displayTabs = displayTabs ?: throw Util.missingProperty("displayTabs", "display_tabs", reader),
            isMysteryBox = isMysteryBox ?: throw Util.missingProperty("isMysteryBox", "is_mystery_box", reader),
            hasSimilar = hasSimilar ?: throw Util.missingProperty("hasSimilar", "has_similar", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FlagsAPIModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_share_button")
        booleanAdapter.toJson(writer, value_.showShareButton)
        writer.name("display_tabs")
        booleanAdapter.toJson(writer, value_.displayTabs)
        writer.name("is_mystery_box")
        booleanAdapter.toJson(writer, value_.isMysteryBox)
        writer.name("has_similar")
        booleanAdapter.toJson(writer, value_.hasSimilar)
        writer.endObject()
    }
}

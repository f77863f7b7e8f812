/*
 * Reads and writes FlagsAPIModel as a JSON object with four boolean keys. fromJson puts each
 * recognised key into a nullable local and skips unknown keys. It builds the model only once the
 * object closes, so a missing key fails with that field's name. toJson emits the keys in the same
 * order as the options table.
 */
package ge.tnet.superapp.features.home.common.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlagsAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FlagsAPIModel>() {

    /**
     * Positions 0–3 here are the indices matched by the when branches in fromJson, so reordering
     * this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "show_share_button",
            "display_tabs",
            "is_mystery_box",
            "has_similar"
    )
    /**
     * This adapter is requested for primitive boolean and shared by all four flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "showShareButton")

    /**
     * 35 equals the length of "GeneratedJsonAdapter(FlagsAPIModel)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FlagsAPIModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FlagsAPIModel {
        var showShareButton: Boolean? = null
        var displayTabs: Boolean? = null
        var isMysteryBox: Boolean? = null
        var hasSimilar: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are dropped with skipName plus skipValue, so any nested value under
            // them is skipped whole; a repeated known key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any flag throws here instead of defaulting to false.
                0 -> showShareButton = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showShareButton", "show_share_button", reader)

                1 -> displayTabs = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayTabs", "display_tabs", reader)

                2 -> isMysteryBox = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMysteryBox", "is_mystery_box", reader)

                3 -> hasSimilar = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasSimilar", "has_similar", reader)

            }
        }
        reader.endObject()
        // Arguments are checked in written order, so input {"display_tabs":true} fails on
        // showShareButton, the first missing flag.
        return FlagsAPIModel(
                showShareButton = showShareButton ?: throw Util.missingProperty(
                        "showShareButton",
                        "show_share_button",
                        reader
                ),
                displayTabs = displayTabs ?: throw Util.missingProperty("displayTabs", "display_tabs", reader),
                isMysteryBox = isMysteryBox ?: throw Util.missingProperty("isMysteryBox", "is_mystery_box", reader),
                hasSimilar = hasSimilar ?: throw Util.missingProperty("hasSimilar", "has_similar", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FlagsAPIModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_share_button")
        booleanAdapter.toJson(writer, value.showShareButton)
        writer.name("display_tabs")
        booleanAdapter.toJson(writer, value.displayTabs)
        writer.name("is_mystery_box")
        booleanAdapter.toJson(writer, value.isMysteryBox)
        writer.name("has_similar")
        booleanAdapter.toJson(writer, value.hasSimilar)
        writer.endObject()
    }
}

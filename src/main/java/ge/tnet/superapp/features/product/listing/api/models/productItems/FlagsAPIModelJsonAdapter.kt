/*
 * Converts FlagsAPIModel to and from a JSON object with four boolean keys. fromJson scans the keys
 * in any order, matching each against options and decoding the value with one shared Boolean
 * adapter into a nullable local. After endObject, every local must be set, or missingProperty
 * names the first flag that is absent, checked in declaration order. toJson writes all four keys
 * in declaration order. Unknown keys are skipped on read and never written.
 */
package ge.tnet.superapp.features.product.listing.api.models.productItems

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class FlagsAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlagsAPIModel>() {

            /**
             * Indices 0 to 3 follow this order and must match the when branches in fromJson.
             */
            private val options: JsonReader.Options = JsonReader.Options.of("show_share_button",
                        "display_tabs", "is_mystery_box", "has_similar")

            /**
             * A single adapter for primitive boolean serves all four flags, since they share the
             * same type and have no qualifiers.
             */
            private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
                        emptySet(), "showShareButton")

            public override fun toString(): String = "GeneratedJsonAdapter(FlagsAPIModel)"

            public override fun fromJson(reader: JsonReader): FlagsAPIModel {
                var localshowShareButton: Boolean? = null
                var localdisplayTabs: Boolean? = null
                var localisMysteryBox: Boolean? = null
                var localhasSimilar: Boolean? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    // A -1 result means the key is not one of the four; it and its value are
                    // skipped.
                    val index = reader.selectName(this.options)
                    when (index) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        // A JSON null for any flag throws unexpectedNull, naming both the property
                        // and the JSON key; a repeated key keeps its last value.
                        0 -> localshowShareButton = this.booleanAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("showShareButton", "show_share_button", reader)
                        1 -> localdisplayTabs = this.booleanAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("displayTabs", "display_tabs", reader)
                        2 -> localisMysteryBox = this.booleanAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("isMysteryBox", "is_mystery_box", reader)
                        3 -> localhasSimilar = this.booleanAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("hasSimilar", "has_similar", reader)
                    }
                }
                reader.endObject()
                // Example: {"show_share_button":true,"display_tabs":false,"is_mystery_box":false}
                // throws missingProperty for hasSimilar, because no flag defaults to false.
                return FlagsAPIModel(
                        showShareButton = localshowShareButton ?: throw
                                Util.missingProperty("showShareButton", "show_share_button", reader),
                        displayTabs = localdisplayTabs ?: throw
                                Util.missingProperty("displayTabs", "display_tabs", reader),
                        isMysteryBox = localisMysteryBox ?: throw
                                Util.missingProperty("isMysteryBox", "is_mystery_box", reader),
                        hasSimilar = localhasSimilar ?: throw
                                Util.missingProperty("hasSimilar", "has_similar", reader)
                    )
            }

            public override fun toJson(writer: JsonWriter, value_: FlagsAPIModel?) {
                // A null model throws; use nullSafe() to write JSON null.
                value_ ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                // Output keys always come in declaration order, whatever order the parsed input
                // had, and every flag is written even when false.
                writer.beginObject()
                writer.name("show_share_button")
                this.booleanAdapter.toJson(writer, value_.showShareButton)
                writer.name("display_tabs")
                this.booleanAdapter.toJson(writer, value_.displayTabs)
                writer.name("is_mystery_box")
                this.booleanAdapter.toJson(writer, value_.isMysteryBox)
                writer.name("has_similar")
                this.booleanAdapter.toJson(writer, value_.hasSimilar)
                writer.endObject()
            }
}

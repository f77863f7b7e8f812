/*
 * Reads and writes HelpCenterAPIModel as a JSON object whose cta key holds a nested object.
 * fromJson collects icon and text through one shared string adapter and passes the cta value to
 * the CallToActionAPIModel adapter from Moshi, which consumes that whole nested object. The model
 * is built after endObject, once all three keys have been seen. toJson follows the same order:
 * icon, text, then the nested cta.
 */
package ge.tnet.superapp.features.settings.api.models.helpCenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code Generated using moshi Json Generator
internal class HelpCenterAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HelpCenterAPIModel>() {
    /**
     * selectName indices are icon 0, text 1 and cta 2, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "text", "cta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * Errors raised while parsing the nested cta object propagate out of fromJson, so one bad cta
     * rejects the entire entry.
     */
    private val callToActionAPIModelAdapter: JsonAdapter<CallToActionAPIModel> =
        moshi.adapter(CallToActionAPIModel::class.java, emptySet(), "cta")

    @Suppress("NULLABLE_EXTENSION_OPERATOR", "UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): HelpCenterAPIModel {
        var icon: String? = null
        var text: String? = null
        var cta: CallToActionAPIModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                }

                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }

                2 -> {
                    // "cta": null is rejected here, while "cta": {} reaches the nested adapter and
                    // fails there because its required keys are absent.
                    cta = callToActionAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cta",
                        "cta",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Any of the three keys that never appeared produces a missing-property error, checked in
        // the order icon, text, cta.
        return HelpCenterAPIModel(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            cta = cta ?: throw Util.missingProperty("cta", "cta", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: HelpCenterAPIModel?) {
        // Null models are refused; wrap with nullSafe to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("cta")
        // The nested adapter writes a complete inner object under the cta name.
        callToActionAPIModelAdapter.toJson(writer, value_.cta)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${HelpCenterAPIModel::class.simpleName})"
}

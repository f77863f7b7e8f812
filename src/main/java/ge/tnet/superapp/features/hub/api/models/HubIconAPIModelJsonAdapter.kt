/*
 * Reads and writes HubIconAPIModel as a JSON object with url and background_colors, skipping
 * unknown keys. Both fields are required, so unlike the badge adapter it has no presence mask or
 * reflective constructor. The primary constructor is called directly once the object ends.
 */
package ge.tnet.superapp.features.hub.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

class HubIconAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HubIconAPIModel>() {

    /**
     * The index order here matches the when branches in fromJson; an unknown key yields -1.
     */
    private val options = JsonReader.Options.of("url", "background_colors")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    private val listOfThemeAPIModelAdapter: JsonAdapter<List<ThemeAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ThemeAPIModel::class.java),
            emptySet(),
            "backgroundColors",
        )

    override fun toString() = "GeneratedJsonAdapter(${"HubIconAPIModel"})"

    override fun fromJson(reader: JsonReader): HubIconAPIModel {
        var url: String? = null
        var backgroundColors: List<ThemeAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null url value throws at once; a repeated key overwrites the earlier value.
                0 ->
                    url =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("url", "url", reader)

                1 -> {
                    backgroundColors =
                        this.listOfThemeAPIModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("backgroundColors", "background_colors", reader)
                }
            }
        }
        reader.endObject()
        // Only absent keys reach these missingProperty throws, since explicit nulls already failed
        // while reading.
        return HubIconAPIModel(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            backgroundColors =
                backgroundColors
                    ?: throw Util.missingProperty(
                        "backgroundColors",
                        "background_colors",
                        reader,
                    ),
        )
    }

    /**
     * Writes url, then background_colors; a null value throws, so a nullable value needs the
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: HubIconAPIModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.name("background_colors")
        this.listOfThemeAPIModelAdapter.toJson(writer, value.backgroundColors)
        writer.endObject()
    }
}

/*
 * Reads and writes InfoSectionIconAPIModel as a JSON object whose key background_colors maps to
 * the backgroundColors property. fromJson takes keys in any order, skips unknown ones and reads
 * url through the string adapter and the colors through a list adapter. Both fields must be
 * present and non-null once the object closes. toJson rejects a null model and writes url before
 * background_colors.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

internal class InfoSectionIconAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InfoSectionIconAPIModel>() {
    /**
     * selectName returns 0 for url and 1 for background_colors, matching the first two when
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "url",
            "background_colors",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )
    /**
     * Parameterized as List<ThemeAPIModel>, so each element is decoded through whatever adapter
     * Moshi resolves for ThemeAPIModel.
     */
    private val listOfThemeAPIModelAdapter: JsonAdapter<List<ThemeAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ThemeAPIModel::class.java),
            emptySet(),
            "backgroundColors",
        )

    override fun fromJson(reader: JsonReader): InfoSectionIconAPIModel {
        var url: String? = null
        var backgroundColors: List<ThemeAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branches are listed in a different order than in the other adapters, but each
            // case is matched by value, so the order has no effect.
            when (reader.selectName(options)) {
                0 -> {
                    url =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "url",
                            "url",
                            reader,
                        )
                }

                1 -> {
                    backgroundColors =
                        listOfThemeAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "backgroundColors",
                            "background_colors",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown keys are discarded whole, name first and then value, so the next
                    // loop pass starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> continue
            }
        }
        reader.endObject()

        // A key that never appeared leaves url null and fails here with missingProperty, while an
        // explicit null has already failed inside the loop.
        val resolvedUrl =
            url ?: throw missingProperty(
                "url",
                "url",
                reader,
            )

        val resolvedBackgroundColors =
            backgroundColors ?: throw missingProperty(
                "backgroundColors",
                "background_colors",
                reader,
            )
        return InfoSectionIconAPIModel(
            url = resolvedUrl,
            backgroundColors = resolvedBackgroundColors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        infoSectionIconAPIModel: InfoSectionIconAPIModel?,
    ) {
        // Writing needs a non-null model; callers that hold nullable values wrap this adapter with
        // nullSafe, as the message says.
        if (infoSectionIconAPIModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, infoSectionIconAPIModel.url)
        writer.name("background_colors")
        listOfThemeAPIModelAdapter.toJson(
            writer,
            infoSectionIconAPIModel.backgroundColors,
        )
        writer.endObject()
    }

    /**
     * Returns a fixed label rather than building one, giving the same text as the other adapters'
     * buildString results.
     */
    override fun toString(): String = "GeneratedJsonAdapter(InfoSectionIconAPIModel)"
}

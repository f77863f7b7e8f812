/*
 * Converts DashboardSectionItemBadgeApiModel to and from a JSON object keyed id, display_name,
 * icon, text_colors and background_colors. fromJson reads through three delegate adapters built
 * from the given Moshi and marks each key it sees in a five-bit mask. It uses the primary
 * constructor when all five keys appear, and a cached reflective defaults constructor otherwise.
 * Every default in the model is null, so an absent key ends up null either way. toJson emits the
 * same five keys in table order.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import java.lang.reflect.Constructor

class DashboardSectionItemBadgeApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardSectionItemBadgeApiModel>() {

    @Volatile
    private var constructorRef: Constructor<DashboardSectionItemBadgeApiModel>? = null

    /**
     * Index order here fixes the when branches and mask bits 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "display_name",
        "icon",
        "text_colors",
        "background_colors",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "icon")
    /**
     * Serves both color lists, text_colors and background_colors.
     */
    private val nullableListOfThemeAPIModelAdapter: JsonAdapter<List<ThemeAPIModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ThemeAPIModel::class.java,
            ),
            emptySet(),
            "textColors",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(DashboardSectionItemBadgeApiModel)"

    override fun fromJson(reader: JsonReader): DashboardSectionItemBadgeApiModel {
        reader.beginObject()
        var id: String? = null
        var displayName: String? = null
        var icon: ImageModel? = null
        var textColors: List<ThemeAPIModel>? = null
        var backgroundColors: List<ThemeAPIModel>? = null
        // Each read property clears its bit; bits left set fall back to the constructor defaults.
        var mask0 = -1

        // Keys may come in any order, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys have both name and value consumed so the next selectName sees
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // -2, -3, -5, -9 and -17 clear bits 0 to 4 in option order; a JSON null still
                    // clears its bit.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    icon = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    textColors = nullableListOfThemeAPIModelAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    backgroundColors = nullableListOfThemeAPIModelAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
            }
        }

        reader.endObject()
        // -32 is the complement of 31, with all five low bits cleared, meaning every key was
        // present. An object missing only icon leaves -28 (bit 2 set) and goes to the defaults
        // constructor.
        if (mask0 == -32) {
            return DashboardSectionItemBadgeApiModel(
                id = id,
                displayName = displayName,
                icon = icon,
                textColors = textColors,
                backgroundColors = backgroundColors,
            )
        } else {
            // Synthetic defaults constructor: the mask tells which arguments take their default value.
            @Suppress("unchecked_cast") val localConstructor: Constructor<DashboardSectionItemBadgeApiModel> =
                this.constructorRef
                    ?: DashboardSectionItemBadgeApiModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        ImageModel::class.java,
                        MutableList::class.java,
                        MutableList::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Each set bit in mask0 makes the defaults constructor substitute the declared null
            // default for that absent key; the final null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                displayName,
                icon,
                textColors,
                backgroundColors,
                mask0,
                null,
            )
        }
    }

    /**
     * A null model throws instead of writing a JSON null. A present model always gets all five
     * names, and its null properties are dropped or written as null according to the writer's
     * serializeNulls.
     */
    override fun toJson(writer: JsonWriter, value: DashboardSectionItemBadgeApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("icon")
        nullableImageModelAdapter.toJson(writer, value.icon)
        writer.name("text_colors")
        nullableListOfThemeAPIModelAdapter.toJson(writer, value.textColors)
        writer.name("background_colors")
        nullableListOfThemeAPIModelAdapter.toJson(writer, value.backgroundColors)
        writer.endObject()
    }
}

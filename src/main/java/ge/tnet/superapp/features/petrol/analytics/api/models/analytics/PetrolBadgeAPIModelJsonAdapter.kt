/*
 * Reads and writes the JSON form of PetrolBadgeAPIModel, mapping the keys display_name,
 * text_colors and background_colors to its camel-case properties. fromJson collects each known key
 * into a local and records in mask0 which of the four optional fields appeared. When all four
 * appeared it calls the constructor directly. Otherwise it looks up, caches in constructorRef and
 * invokes the constructor that takes that mask, so absent fields get their defaults. toJson writes
 * the five keys in fixed order through the same child adapters, which come from the Moshi instance
 * once, at construction.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import java.lang.reflect.Constructor

class PetrolBadgeAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PetrolBadgeAPIModel>() {
    /**
     * Key order fixes the indices selectName returns, so the when branches in fromJson must keep
     * the same numbering: 0 is id through 4 is background_colors.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "icon",
        "display_name",
        "text_colors",
        "background_colors"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter<ImageModel?>(
        ImageModel::class.java,
        emptySet(),
        "icon"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "displayName"
    )

    /**
     * One adapter serves both textColors and backgroundColors, since both are
     * List<ThemeAPIModel>?.
     */
    private val nullableListOfThemeAPIModelAdapter: JsonAdapter<List<ThemeAPIModel>?> =
        moshi.adapter<List<ThemeAPIModel>?>(
            Types.newParameterizedType(List::class.java, ThemeAPIModel::class.java),
            emptySet(),
            "textColors"
        )

    @Volatile
    private var constructorRef: Constructor<PetrolBadgeAPIModel>? = null

    override fun fromJson(reader: JsonReader): PetrolBadgeAPIModel {
        var id: Int? = null
        var icon: ImageModel? = null
        var displayName: String? = null
        var textColors: List<ThemeAPIModel>? = null
        var backgroundColors: List<ThemeAPIModel>? = null
        // Starts with every bit set. Bits 0x2, 0x4, 0x8 and 0x10 stand for icon, displayName,
        // textColors and backgroundColors and are cleared as their keys are read. id has no bit,
        // so bit 0 stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null id fails here with unexpectedNull, while an absent id fails
                    // only after the object is closed.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    icon = nullableImageModelAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through instead of the default.
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    textColors = nullableListOfThemeAPIModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    backgroundColors = nullableListOfThemeAPIModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked example: -1 with 0x2, 0x4, 0x8 and 0x10 cleared is 0xffffffe1, reached only when
        // all four optional keys were present. A duplicate key just overwrites the earlier local.
        if (mask0 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PetrolBadgeAPIModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                icon = icon,
                displayName = displayName,
                textColors = textColors,
                backgroundColors = backgroundColors
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PetrolBadgeAPIModel> = this.constructorRef ?:
                PetrolBadgeAPIModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, ImageModel::class.java, String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask goes in as the extra int argument: each bit still set makes the constructor
            // use that parameter's default, and the trailing null fills the marker slot. id is
            // checked first, so a missing id throws before reflection runs.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                icon,
                displayName,
                textColors,
                backgroundColors,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PetrolBadgeAPIModel?) {
        if (value_ == null) {
            // A null model is rejected; callers that need null output must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null field is handed to the writer, which writes or drops that key according to its
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("icon")
        nullableImageModelAdapter.toJson(writer, value_.icon)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("text_colors")
        nullableListOfThemeAPIModelAdapter.toJson(writer, value_.textColors)
        writer.name("background_colors")
        nullableListOfThemeAPIModelAdapter.toJson(writer, value_.backgroundColors)
        writer.endObject()
    }

    /**
     * Capacity 41 matches the result exactly: 21 characters of prefix, 19 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PetrolBadgeAPIModel").append(')')
    }
}

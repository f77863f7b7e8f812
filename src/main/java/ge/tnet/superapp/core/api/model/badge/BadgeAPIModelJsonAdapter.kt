/*
 * Converts BadgeAPIModel to and from JSON, handing each field to a Moshi adapter fetched once in
 * the constructor. fromJson streams the object's keys and matches them to options by index. A
 * repeated key overwrites its earlier value, and a bit mask records which optional keys appeared.
 * The mask then picks between the primary constructor and a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes all five keys in a fixed order.
 */
package ge.tnet.superapp.core.api.model.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

import java.lang.reflect.Constructor

public class BadgeAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BadgeAPIModel>() {
    /**
     * fromJson's when branches use positions in this list, so names and branches must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "display_name",
        "text_colors", "background_colors")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "icon")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    private val nullableListOfThemeAPIModelAdapter: JsonAdapter<List<ThemeAPIModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ThemeAPIModel::class.java),
            emptySet(), "textColors")

    /**
     * If two threads race here, both look up the constructor and store the same value, so the only
     * cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BadgeAPIModel>? = null

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BadgeAPIModel").append(')')
    }

    public override fun fromJson(reader: JsonReader): BadgeAPIModel {
        var id: Int? = null
        var icon: ImageModel? = null
        var displayName: String? = null
        var textColors: List<ThemeAPIModel>? = null
        var backgroundColors: List<ThemeAPIModel>? = null
        // All bits start set. Bits 1 to 4 (icon, display_name, text_colors, background_colors) are
        // cleared as those keys are read, and bit 0 is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id fails here with unexpectedNull, while an absent id fails
                    // only after endObject, with missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    icon = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    textColors = nullableListOfThemeAPIModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    backgroundColors = nullableListOfThemeAPIModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is the mask with bits 1 to 4 cleared. Example: a payload with only id and
        // icon leaves 0xfffffffd, so the else branch runs and displayName and both lists take
        // their null defaults.
        if (mask0 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BadgeAPIModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                icon = icon,
                displayName = displayName,
                textColors = textColors,
                backgroundColors = backgroundColors
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                BadgeAPIModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        ImageModel::class.java, String::class.java, List::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Kotlin's defaults constructor replaces each defaultable argument whose mask bit is
            // set with its declared default. The trailing null fills the marker parameter.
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

    public override fun toJson(writer: JsonWriter, value_: BadgeAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still go through their adapters, and whether their keys appear in the
        // output depends on the writer's serializeNulls setting.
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
}

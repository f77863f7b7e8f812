/*
 * Converts HubBadgeAPIModel to and from a JSON object, reading each known key into a local
 * variable and skipping unknown keys. Required keys must be present and non-null, or a Moshi Util
 * error is thrown. Because icon has a Kotlin default, an int mask records whether its key was
 * seen. If it was, the primary constructor is called; if not, a cached reflective lookup of the
 * Kotlin synthetic defaults constructor lets that default apply. Writing emits all five keys in a
 * fixed order.
 */
package ge.tnet.superapp.features.hub.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import java.lang.reflect.Constructor

class HubBadgeAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HubBadgeAPIModel>() {

    /**
     * Caches the defaults constructor after its first reflective lookup. It is volatile so other
     * threads see the stored reference, and concurrent first calls can each look it up and store
     * an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HubBadgeAPIModel>? = null

    /**
     * selectName returns a key's index in this list, or -1 for an unknown key, so the order here
     * must match the branch numbers in fromJson.
     */
    private val options =
        JsonReader.Options.of("id", "display_name", "icon", "text_colors", "background_colors")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")
    /**
     * One adapter serves both colour lists; each element is decoded by whatever adapter the Moshi
     * instance supplies for ThemeAPIModel.
     */
    private val listOfThemeAPIModelAdapter: JsonAdapter<List<ThemeAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ThemeAPIModel::class.java),
            emptySet(),
            "textColors",
        )

    override fun toString() = "GeneratedJsonAdapter(${"HubBadgeAPIModel"})"

    override fun fromJson(reader: JsonReader): HubBadgeAPIModel {
        var id: String? = null
        var displayName: String? = null
        var icon: String? = null
        var textColors: List<ThemeAPIModel>? = null
        var backgroundColors: List<ThemeAPIModel>? = null
        // With all bits set, every defaultable parameter counts as missing; bit 2 (value 4) stands
        // for icon, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required key fails here, while an absent key fails
                // later in missingProperty; a repeated key keeps its last value.
                0 -> {
                    id =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    displayName =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                }

                2 -> {
                    icon = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so "icon": null counts as
                    // given: -1 and 4.inv() yields -5.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    textColors =
                        this.listOfThemeAPIModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("textColors", "text_colors", reader)
                }

                4 -> {
                    backgroundColors =
                        this.listOfThemeAPIModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("backgroundColors", "background_colors", reader)
                }
            }
        }
        reader.endObject()
        // -5 means the icon key was read, so no default is needed; the only other value reachable
        // here is -1, meaning icon was absent.
        if (mask0 == -5) {
            return HubBadgeAPIModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                displayName =
                    displayName
                        ?: throw Util.missingProperty("displayName", "display_name", reader),
                icon = icon,
                textColors =
                    textColors
                        ?: throw Util.missingProperty(
                            "textColors",
                            "text_colors",
                            reader,
                        ),
                backgroundColors =
                    backgroundColors
                        ?: throw Util.missingProperty(
                            "backgroundColors",
                            "background_colors",
                            reader,
                        ),
            )
        } else {
            // Some fields were absent: use the defaults constructor with the presence mask
            val localConstructor: Constructor<HubBadgeAPIModel> =
                this.constructorRef
                    ?: HubBadgeAPIModel::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The defaults constructor takes the normal arguments, then the mask, whose set bit 2
            // makes it substitute icon's default of null, then a null marker.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
                icon,
                textColors ?: throw Util.missingProperty("textColors", "text_colors", reader),
                backgroundColors ?: throw Util.missingProperty("backgroundColors", "background_colors", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HubBadgeAPIModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("display_name")
        this.stringAdapter.toJson(writer, value.displayName)
        // The icon name is always written; when the value is null, whether the pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, value.icon)
        writer.name("text_colors")
        this.listOfThemeAPIModelAdapter.toJson(writer, value.textColors)
        writer.name("background_colors")
        this.listOfThemeAPIModelAdapter.toJson(writer, value.backgroundColors)
        writer.endObject()
    }
}

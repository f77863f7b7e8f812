/*
 * Converts HubSubItemsAPIModel to and from JSON with Moshi, handing each value to a per-type
 * adapter. fromJson matches each key by its position in options, keeps each value in a local, and
 * uses a bitmask to record whether link and badge appeared. If both appeared it calls the primary
 * constructor. Otherwise it looks up the synthetic constructor that fills in defaults, caches it
 * in constructorRef, and reuses it on later calls. toJson writes all nine keys in a fixed order.
 */
package ge.tnet.superapp.features.hub.api.models

import ge.tnet.superapp.core.api.model.link.LinkAPIModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated [JsonAdapter] for [HubSubItemsAPIModel]. [HubSubItemsAPIModel.textColors],
 * [HubSubItemsAPIModel.backgroundColors], and [HubSubItemsAPIModel.iconColors] are populated from their dedicated `text_colors`,
 * `background_colors`, and `icon_colors` JSON keys respectively.
 */
class HubSubItemsAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HubSubItemsAPIModel>() {

    /**
     * Holds the defaults constructor after the first lookup. Volatile makes a reference stored by
     * one thread visible to others. Threads that race may each do the lookup, and each stores an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HubSubItemsAPIModel>? = null

    /**
     * The order of these names sets the index that selectName returns: id is 0 and icon_colors is
     * 8. Reordering them means renumbering the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id", "title", "destination", "type",
        "link", "badge", "text_colors", "background_colors", "icon_colors"
    )

    /**
     * One adapter instance serves both id and title.
     */
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Reused for both destination and type, since they share the enum type.
     */
    private val hubDestinationAPITypeAdapter =
        moshi.adapter<HubDestinationAPIType>(HubDestinationAPIType::class.java, emptySet(), "destination")

    private val nullableLinkAPIModelAdapter =
        moshi.adapter<LinkAPIModel?>(LinkAPIModel::class.java, emptySet(), "link")

    private val nullableHubBadgeAPIModelAdapter =
        moshi.adapter<HubBadgeAPIModel?>(HubBadgeAPIModel::class.java, emptySet(), "badge")

    /**
     * One list adapter serves text_colors, background_colors and icon_colors.
     */
    private val listOfThemeAPIModelAdapter =
        moshi.adapter<List<ThemeAPIModel>>(
            Types.newParameterizedType(List::class.java, ThemeAPIModel::class.java),
            emptySet(),
            "textColors",
        )

    /**
     * Deserializes a [HubSubItemsAPIModel] from the given [reader].
     *
     * @param reader The reader providing the JSON data.
     */
    override fun fromJson(reader: JsonReader): HubSubItemsAPIModel {
        // Bits are cleared for properties with default values that were present in the JSON.
        var mask0 = -1
        // Each local starts as null so that a key absent from the JSON can be told apart after the
        // loop; the required ones are checked when the model is built.
        var id: String? = null
        var title: String? = null
        var destination: HubDestinationAPIType? = null
        var type: HubDestinationAPIType? = null
        var link: LinkAPIModel? = null
        var badge: HubBadgeAPIModel? = null
        var textColors: List<ThemeAPIModel>? = null
        var backgroundColors: List<ThemeAPIModel>? = null
        var iconColors: List<ThemeAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here through unexpectedNull,
                // while a key that never appears fails later through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                2 -> destination = hubDestinationAPITypeAdapter.fromJson(reader) ?: throw unexpectedNull("destination", "destination", reader)
                3 -> type = hubDestinationAPITypeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                4 -> {
                    link = nullableLinkAPIModelAdapter.fromJson(reader)
                    // link is the fifth constructor parameter, so its bit is 0x10. Clearing the
                    // bit marks link as supplied even when its value is null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    badge = nullableHubBadgeAPIModelAdapter.fromJson(reader)
                    // badge is the sixth parameter, so its bit is 0x20, cleared on the same terms
                    // as link.
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> textColors = listOfThemeAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull("textColors", "text_colors", reader)
                7 -> backgroundColors = listOfThemeAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull("backgroundColors", "background_colors", reader)
                8 -> iconColors = listOfThemeAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull("iconColors", "icon_colors", reader)
                -1 -> {
                    // Unknown keys lose both their name and their value, which keeps the reader
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // mask0 starts at -1 with all bits set. With both link and badge present, -1 and not 0x10
        // and not 0x20 equals not 0x30, so the direct constructor runs. With only link present,
        // bit 0x20 stays set and control falls through to the synthetic constructor.
        if (mask0 == 0x30.inv()) {
            return HubSubItemsAPIModel(
                id = id ?: throw missingProperty("id", "id", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                destination = destination ?: throw missingProperty("destination", "destination", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                link = link,
                badge = badge,
                textColors = textColors ?: throw missingProperty("textColors", "text_colors", reader),
                backgroundColors = backgroundColors ?: throw missingProperty("backgroundColors", "background_colors", reader),
                iconColors = iconColors ?: throw missingProperty("iconColors", "icon_colors", reader),
            )
        }

        // Some defaulted properties were absent: use the synthetic constructor that applies defaults by mask.
        val localConstructor = this.constructorRef ?: HubSubItemsAPIModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            HubDestinationAPIType::class.java,
            HubDestinationAPIType::class.java,
            LinkAPIModel::class.java,
            HubBadgeAPIModel::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }

        // Each bit still set in mask0 tells the synthetic constructor to apply that parameter's
        // default. The trailing null fills the marker parameter, and required values are checked
        // here just as on the direct path.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            title ?: throw missingProperty("title", "title", reader),
            destination ?: throw missingProperty("destination", "destination", reader),
            type ?: throw missingProperty("type", "type", reader),
            link,
            badge,
            textColors ?: throw missingProperty("textColors", "text_colors", reader),
            backgroundColors ?: throw missingProperty("backgroundColors", "background_colors", reader),
            iconColors ?: throw missingProperty("iconColors", "icon_colors", reader),
            mask0,
            null,
        )
    }

    /**
     * Serializes a [HubSubItemsAPIModel] to JSON and writes it to [writer].
     *
     * @param writer The writer receiving the JSON data.
     * @param value  The [HubSubItemsAPIModel] to serialize, or `null`.
     */
    override fun toJson(writer: JsonWriter, value: HubSubItemsAPIModel?) {
        // This adapter does not accept null; nullSafe is needed to write a nullable value.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Every key is written, including link and badge. A null link or badge goes through its
        // nullable adapter and is written as null unless the writer omits nulls.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("destination")
        hubDestinationAPITypeAdapter.toJson(writer, value.destination)
        writer.name("type")
        hubDestinationAPITypeAdapter.toJson(writer, value.type)
        writer.name("link")
        nullableLinkAPIModelAdapter.toJson(writer, value.link)
        writer.name("badge")
        nullableHubBadgeAPIModelAdapter.toJson(writer, value.badge)
        // The snake_case key names match the entries in options, so this output can be read back
        // by fromJson.
        writer.name("text_colors")
        listOfThemeAPIModelAdapter.toJson(writer, value.textColors)
        writer.name("background_colors")
        listOfThemeAPIModelAdapter.toJson(writer, value.backgroundColors)
        writer.name("icon_colors")
        listOfThemeAPIModelAdapter.toJson(writer, value.iconColors)
        writer.endObject()
    }

    /**
     * Returns a description of this [JsonAdapter].
     */
    override fun toString(): String = "GeneratedJsonAdapter(HubSubItemsAPIModel)"
}

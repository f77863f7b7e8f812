/*
 * Converts HubItemAPIModel to and from a JSON object with the keys id, icon, display_name,
 * description, badge and items, handing each value to a delegate adapter taken from Moshi at
 * construction. Reading collects the fields into locals and tracks in a bit mask whether badge
 * appeared, then builds the model either by a direct call or through a cached Kotlin
 * default-argument constructor. Writing emits all six keys in a fixed order.
 */
package ge.tnet.superapp.features.hub.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class HubItemAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HubItemAPIModel>() {
    @Volatile
    private var constructorRef: Constructor<HubItemAPIModel>? = null

    /**
     * The index of each name here is what selectName returns in fromJson, so this order must match
     * the when branches 0 to 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "icon",
        "display_name",
        "description",
        "badge",
        "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val hubIconAPIModelAdapter: JsonAdapter<HubIconAPIModel> =
        moshi.adapter<HubIconAPIModel>(HubIconAPIModel::class.java, emptySet(), "icon")

    /**
     * This adapter is nullable because badge is the only property whose JSON null is accepted
     * rather than rejected.
     */
    private val nullableHubBadgeAPIModelAdapter: JsonAdapter<HubBadgeAPIModel?> =
        moshi.adapter<HubBadgeAPIModel?>(HubBadgeAPIModel::class.java, emptySet(), "badge")

    private val listOfHubSubItemsAPIModelAdapter: JsonAdapter<List<HubSubItemsAPIModel>> =
        moshi.adapter<List<HubSubItemsAPIModel>>(Types.newParameterizedType(MutableList::class.java,
            HubSubItemsAPIModel::class.java), emptySet(), "items")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("HubItemAPIModel").append(')') }

    override fun fromJson(reader: JsonReader): HubItemAPIModel {
        reader.beginObject()
        var id: String? = null
        var icon: HubIconAPIModel? = null
        var displayName: String? = null
        var description: String? = null
        var badge: HubBadgeAPIModel? = null
        var items: List<HubSubItemsAPIModel>? = null
        // Bit 4 (0x10) stands for badge, the parameter at index 4, and is cleared when the key
        // appears; -1 means badge was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, and a repeated known
                    // key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while an absent key
                    // fails later with missingProperty.
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    icon = this.hubIconAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                        reader)
                }
                2 -> {
                    displayName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                        "display_name", reader)
                }
                3 -> {
                    description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                }
                4 -> {
                    // An explicit null is kept as null and still clears the bit, so it is not
                    // replaced by the default.
                    badge = this.nullableHubBadgeAPIModelAdapter.fromJson(reader)
                    // $mask = $mask and INV(1 shl index)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    items = this.listOfHubSubItemsAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                }
            }
        }
        reader.endObject()
        // Example: -1 and 0x10.inv() gives -17, so this path runs only when badge was present in
        // the JSON.
        if (mask0 == -17) {
            // All parameters with defaults are set, invoke the constructor directly
            return HubItemAPIModel(id = id ?: throw Util.missingProperty("id", "id", reader), icon =
            icon ?: throw Util.missingProperty("icon", "icon", reader), displayName = displayName ?:
            throw Util.missingProperty("displayName", "display_name", reader), description =
            description ?: throw Util.missingProperty("description", "description", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader), badge =
                badge)
        } else {
            // The parameter types must follow the model's constructor order, then the Int mask and
            // the marker; a mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            HubItemAPIModel::class.java.getDeclaredConstructor(String::class.java,
                    HubIconAPIModel::class.java, String::class.java, String::class.java,
                    HubBadgeAPIModel::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments are positional, so badge comes before items here, and a mask0 of -1 lets
            // the constructor apply its own default for badge.
            return localConstructor.newInstance(
                // id: String, icon: HubIconAPIModel, displayName: String, description: String,
                // badge: HubBadgeAPIModel?, items: List<HubSubItemsAPIModel>, mask0, null
                id ?: throw Util.missingProperty("id", "id", reader), icon ?: throw Util.missingProperty("icon", "icon", reader),
                displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                badge, items ?: throw Util.missingProperty("items", "items", reader), mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HubItemAPIModel?,
    ) {
        // A null model is refused; wrapping the adapter with nullSafe() handles null before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("icon")
        this.hubIconAPIModelAdapter.toJson(writer, value_.icon)
        writer.name("display_name")
        this.stringAdapter.toJson(writer, value_.displayName)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("badge")
        this.nullableHubBadgeAPIModelAdapter.toJson(writer, value_.badge)
        writer.name("items")
        this.listOfHubSubItemsAPIModelAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}

/*
 * Converts DashboardSectionApiModel to and from JSON with Moshi, mapping snake_case keys to
 * properties through a fixed name table and one delegate adapter per property type, all built once
 * in the constructor. Reading collects each field into a local and records in a bitmask which
 * defaulted parameters appeared. It then calls the constructor directly, or, when a default is
 * needed, calls the defaults constructor found by reflection and cached in a field. Writing emits
 * every property under its JSON key in declaration order, and a missing or null required field
 * fails with Moshi's data errors.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageType
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [DashboardSectionApiModel]
 */
class DashboardSectionApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<DashboardSectionApiModel>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * branch numbers in fromJson; a key not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "section_type",
            "content_type", "icon", "item_ratio", "has_all_button", "destination", "display_name",
            "description", "additional_info", "items", "badges")

    /**
     * One String adapter serves id, display_name and description alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Section, content and destination types each have their own adapter; fromJson treats a null
     * from any of them as an error.
     */
    private val dashboardSectionTypesAdapter: JsonAdapter<DashboardSectionTypes> =
            moshi.adapter(DashboardSectionTypes::class.java, emptySet(), "sectionType")

    private val dashboardContentTypesAdapter: JsonAdapter<DashboardContentTypes> =
            moshi.adapter(DashboardContentTypes::class.java, emptySet(), "contentType")

    private val nullableDashboardSectionIconApiModelAdapter:
            JsonAdapter<DashboardSectionIconApiModel?> =
            moshi.adapter(DashboardSectionIconApiModel::class.java, emptySet(), "icon")

    private val nullableImageTypeAdapter: JsonAdapter<ImageType?> = moshi.adapter(ImageType::class.java,
            emptySet(), "itemRatio")

    /**
     * javaObjectType asks for the boxed Boolean, so this adapter can yield null for a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasAllButton")

    private val dashboardDestinationTypesAPIEnumAdapter:
            JsonAdapter<DashboardDestinationTypesAPIEnum> =
            moshi.adapter(DashboardDestinationTypesAPIEnum::class.java, emptySet(), "destination")

    private val dashboardAdditionalInfoAPIModelAdapter:
            JsonAdapter<DashboardAdditionalInfoAPIModel> =
            moshi.adapter(DashboardAdditionalInfoAPIModel::class.java, emptySet(),
            "additionalInfo")

    /**
     * Types.newParameterizedType builds the full List<DashboardSectionItemApiModel> type, so each
     * element is decoded with the adapter for the item model.
     */
    private val nullableListOfDashboardSectionItemApiModelAdapter:
            JsonAdapter<List<DashboardSectionItemApiModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DashboardSectionItemApiModel::class.java), emptySet(), "items")

    private val nullableListOfDashboardSectionItemBadgeApiModelAdapter:
            JsonAdapter<List<DashboardSectionItemBadgeApiModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DashboardSectionItemBadgeApiModel::class.java), emptySet(), "badges")

    /**
     * The capacity 46 is the exact length of the result: 21 characters for the prefix, 24 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("DashboardSectionApiModel").append(')') }

    @Volatile
    private var constructorRef: Constructor<DashboardSectionApiModel>? = null

    override fun fromJson(reader: JsonReader): DashboardSectionApiModel {
        reader.beginObject()
        // Starts with every bit set; bit 5 stands for hasAllButton, bit 10 for items and bit 11
        // for badges, matching their parameter positions, and a set bit tells the defaults
        // constructor to use that parameter's default.
        var mask0 = -1
        // Every field starts null so that absence can be detected after the loop; a repeated key
        // simply overwrites the earlier value.
        var id: String? = null
        var sectionType: DashboardSectionTypes? = null
        var contentType: DashboardContentTypes? = null
        var icon: DashboardSectionIconApiModel? = null
        var itemRatio: ImageType? = null
        var hasAllButton: Boolean? = null
        var destination: DashboardDestinationTypesAPIEnum? = null
        var displayName: String? = null
        var description: String? = null
        var additionalInfo: DashboardAdditionalInfoAPIModel? = null
        var items: List<DashboardSectionItemApiModel>? = null
        var badges: List<DashboardSectionItemBadgeApiModel>? = null
        // Reads keys until the object ends, so the order of keys in the JSON does not matter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-null property fails at once with unexpectedNull, while an
                // absent key is only caught after the loop as missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> sectionType = dashboardSectionTypesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sectionType", "section_type", reader)
                2 -> contentType = dashboardContentTypesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentType", "content_type", reader)
                // icon and item_ratio have no default, so the mask does not track them and they
                // stay null when absent.
                3 -> icon = nullableDashboardSectionIconApiModelAdapter.fromJson(reader)
                4 -> itemRatio = nullableImageTypeAdapter.fromJson(reader)
                5 -> {
                    // An explicit "has_all_button": null still clears the bit, so the model gets
                    // null here rather than the default false.
                    hasAllButton = nullableBooleanAdapter.fromJson(reader)
                    // Clear this parameter's bit to record that its value is present.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> destination = dashboardDestinationTypesAPIEnumAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("destination", "destination", reader)
                7 -> displayName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                8 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                9 -> additionalInfo = dashboardAdditionalInfoAPIModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("additionalInfo", "additional_info", reader)
                10 -> {
                    items = nullableListOfDashboardSectionItemApiModelAdapter.fromJson(reader)
                    // Clear this parameter's bit to record that its value is present.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    badges = nullableListOfDashboardSectionItemBadgeApiModelAdapter.fromJson(reader)
                    // Clear this parameter's bit to record that its value is present.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its whole value, nested objects included, keeps
                    // the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-field checks, so a malformed object end fails here
        // before any required field is checked.
        reader.endObject()
        // 0xfffff3df is -1 with bits 5, 10 and 11 cleared, meaning all three defaulted keys were
        // in the JSON. For example, if only badges is absent the mask is 0xfffffbdf, so the
        // reflective branch runs and badges takes its default null.
        if (mask0 == 0xfffff3df.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DashboardSectionApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                sectionType = sectionType ?:
                        throw Util.missingProperty("sectionType", "section_type", reader),
                contentType = contentType ?:
                        throw Util.missingProperty("contentType", "content_type", reader),
                icon = icon,
                itemRatio = itemRatio,
                hasAllButton = hasAllButton,
                destination = destination ?:
                        throw Util.missingProperty("destination", "destination", reader),
                displayName = displayName ?:
                        throw Util.missingProperty("displayName", "display_name", reader),
                description = description ?:
                        throw Util.missingProperty("description", "description", reader),
                additionalInfo = additionalInfo ?:
                        throw Util.missingProperty("additionalInfo", "additional_info", reader),
                items = items,
                badges = badges
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: DashboardSectionApiModel::class.java.getDeclaredConstructor(String::class.java,
                    DashboardSectionTypes::class.java, DashboardContentTypes::class.java,
                    DashboardSectionIconApiModel::class.java, ImageType::class.java,
                    Boolean::class.javaObjectType, DashboardDestinationTypesAPIEnum::class.java,
                    String::class.java, String::class.java, DashboardAdditionalInfoAPIModel::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments must follow the parameter order given to getDeclaredConstructor; the
            // trailing Int carries the mask and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                sectionType ?: throw Util.missingProperty("sectionType", "section_type", reader),
                contentType ?: throw Util.missingProperty("contentType", "content_type", reader), 
                icon, 
                itemRatio, 
                hasAllButton, 
                destination ?: throw Util.missingProperty("destination", "destination", reader),
                displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                additionalInfo ?: throw Util.missingProperty("additionalInfo", "additional_info", reader),
                items, 
                badges, 
                mask0, 
                null // DefaultConstructorMarker
            )
        }
    }

    /**
     * Writes all twelve keys in data-class order, including has_all_button, items and badges even
     * when they only hold their defaults.
     */
    override fun toJson(writer: JsonWriter, value_: DashboardSectionApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // These key strings must stay identical to those in options so that fromJson can read back
        // what this method writes.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("section_type")
        dashboardSectionTypesAdapter.toJson(writer, value_.sectionType)
        writer.name("content_type")
        dashboardContentTypesAdapter.toJson(writer, value_.contentType)
        writer.name("icon")
        nullableDashboardSectionIconApiModelAdapter.toJson(writer, value_.icon)
        writer.name("item_ratio")
        nullableImageTypeAdapter.toJson(writer, value_.itemRatio)
        writer.name("has_all_button")
        nullableBooleanAdapter.toJson(writer, value_.hasAllButton)
        writer.name("destination")
        dashboardDestinationTypesAPIEnumAdapter.toJson(writer, value_.destination)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("additional_info")
        dashboardAdditionalInfoAPIModelAdapter.toJson(writer, value_.additionalInfo)
        writer.name("items")
        nullableListOfDashboardSectionItemApiModelAdapter.toJson(writer, value_.items)
        writer.name("badges")
        nullableListOfDashboardSectionItemBadgeApiModelAdapter.toJson(writer, value_.badges)
        writer.endObject()
    }
}

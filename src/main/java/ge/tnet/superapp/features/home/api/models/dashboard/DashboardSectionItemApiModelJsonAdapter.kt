/*
 * Converts DashboardSectionItemApiModel to and from a JSON object with sixteen snake_case keys
 * using Moshi. The constructor gets one delegate adapter per distinct property type from the
 * supplied Moshi. fromJson walks the object and hands each recognised value to its delegate. It
 * records which keys appeared in a bit mask, then builds the model through the primary constructor
 * or, when any key was absent, through a defaults constructor that is looked up by reflection and
 * cached in constructorRef. toJson writes the same keys in the same order through the same
 * delegates, so both directions depend on one key table.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.link.LinkAPIModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import java.lang.reflect.Constructor

class DashboardSectionItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardSectionItemApiModel>() {

    @Volatile
    private var constructorRef: Constructor<DashboardSectionItemApiModel>? = null

    /**
     * Key table for selectName: the position of each name is both its branch number in fromJson
     * and the bit it clears in mask0, so reordering or inserting names means renumbering those
     * branches and masks together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "price",
        "location",
        "installment",
        "description",
        "icon",
        "badges",
        "images",
        "background_color",
        "destination",
        "type",
        "image",
        "link",
        "text_colors",
        "background_colors",
    )

    /**
     * One String adapter serves id, title, location, description, icon and background_color. The
     * trailing argument of each moshi.adapter call only labels the property in Moshi's lookup
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableDashboardSectionItemPriceApiModelAdapter: JsonAdapter<DashboardSectionItemPriceApiModel?> =
        moshi.adapter(DashboardSectionItemPriceApiModel::class.java, emptySet(), "price")
    private val nullableDashboardSectionItemInstallmentApiModelAdapter:
        JsonAdapter<DashboardSectionItemInstallmentApiModel?> =
        moshi.adapter(DashboardSectionItemInstallmentApiModel::class.java, emptySet(), "installment")
    private val nullableListOfPromoBadgeAPIModelAdapter: JsonAdapter<List<PromoBadgeAPIModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PromoBadgeAPIModel::class.java,
            ),
            emptySet(),
            "badges",
        )
    private val nullableListOfDashboardSectionItemImageApiModelAdapter:
        JsonAdapter<List<DashboardSectionItemImageApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                DashboardSectionItemImageApiModel::class.java,
            ),
            emptySet(),
            "images",
        )
    private val nullableDashboardSectionItemDestinationAPIEnumAdapter:
        JsonAdapter<DashboardSectionItemDestinationAPIEnum?> =
        moshi.adapter(
            DashboardSectionItemDestinationAPIEnum::class.java,
            emptySet(),
            "destination",
        )
    private val nullableDashboardSectionItemTypeAPIEnumAdapter: JsonAdapter<DashboardSectionItemTypeAPIEnum?> =
        moshi.adapter(DashboardSectionItemTypeAPIEnum::class.java, emptySet(), "type")
    private val nullableDashboardSectionItemImageApiModelAdapter: JsonAdapter<DashboardSectionItemImageApiModel?> =
        moshi.adapter(DashboardSectionItemImageApiModel::class.java, emptySet(), "image")
    private val nullableLinkAPIModelAdapter: JsonAdapter<LinkAPIModel?> =
        moshi.adapter(LinkAPIModel::class.java, emptySet(), "link")
    /**
     * Shared by text_colors and background_colors, since both are lists of ThemeAPIModel.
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
        "GeneratedJsonAdapter(DashboardSectionItemApiModel)"

    /**
     * Expects the reader to be at the start of an object; beginObject fails on a JSON null, so
     * callers that need null support must wrap this adapter with nullSafe.
     */
    override fun fromJson(reader: JsonReader): DashboardSectionItemApiModel {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var price: DashboardSectionItemPriceApiModel? = null
        var location: String? = null
        var installment: DashboardSectionItemInstallmentApiModel? = null
        var description: String? = null
        var icon: String? = null
        var badges: List<PromoBadgeAPIModel>? = null
        var images: List<DashboardSectionItemImageApiModel>? = null
        var backgroundColor: String? = null
        var destination: DashboardSectionItemDestinationAPIEnum? = null
        var type: DashboardSectionItemTypeAPIEnum? = null
        var image: DashboardSectionItemImageApiModel? = null
        var link: LinkAPIModel? = null
        var textColors: List<ThemeAPIModel>? = null
        var backgroundColors: List<ThemeAPIModel>? = null
        // Each read property clears its bit; bits left set fall back to the constructor defaults.
        var mask0 = -1

        // Keys may arrive in any order. A duplicate key overwrites the earlier value and clears an
        // already clear bit, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value, nested content included, must be skipped to keep the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so a present null replaces the
                    // constructor default instead of falling back to it.
                    id = nullableStringAdapter.fromJson(reader)
                    // Each branch ands with the complement of 1 shl index: -2 clears bit 0 here,
                    // and price below uses -5 to clear bit 2.
                    mask0 = mask0 and -2
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    price = nullableDashboardSectionItemPriceApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    installment = nullableDashboardSectionItemInstallmentApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    badges = nullableListOfPromoBadgeAPIModelAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    images = nullableListOfDashboardSectionItemImageApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    destination = nullableDashboardSectionItemDestinationAPIEnumAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    type = nullableDashboardSectionItemTypeAPIEnumAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    image = nullableDashboardSectionItemImageApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    link = nullableLinkAPIModelAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    textColors = nullableListOfThemeAPIModelAdapter.fromJson(reader)
                    // text_colors and background_colors share one adapter but own separate bits,
                    // 14 and 15.
                    mask0 = mask0 and -16385
                }
                15 -> {
                    backgroundColors = nullableListOfThemeAPIModelAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
            }
        }

        reader.endObject()
        // -65536 has bits 0 to 15 clear and the upper sixteen set, which happens exactly when
        // every key appeared at least once. For example, an object with only id and title leaves
        // mask0 at -4 and takes the else branch.
        if (mask0 == -65536) {
            // Every value came from the JSON, so the primary constructor is called directly and no
            // reflection is involved.
            return DashboardSectionItemApiModel(
                id = id,
                title = title,
                price = price,
                location = location,
                installment = installment,
                description = description,
                icon = icon,
                badges = badges,
                images = images,
                backgroundColor = backgroundColor,
                destination = destination,
                type = type,
                image = image,
                link = link,
                textColors = textColors,
                backgroundColors = backgroundColors,
            )
        } else {
            // Synthetic defaults constructor: the mask tells which arguments take their default value.
            @Suppress("unchecked_cast") val localConstructor: Constructor<DashboardSectionItemApiModel> =
                this.constructorRef
                    ?: DashboardSectionItemApiModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        DashboardSectionItemPriceApiModel::class.java,
                        String::class.java,
                        DashboardSectionItemInstallmentApiModel::class.java,
                        String::class.java,
                        String::class.java,
                        MutableList::class.java,
                        MutableList::class.java,
                        String::class.java,
                        DashboardSectionItemDestinationAPIEnum::class.java,
                        DashboardSectionItemTypeAPIEnum::class.java,
                        DashboardSectionItemImageApiModel::class.java,
                        LinkAPIModel::class.java,
                        MutableList::class.java,
                        MutableList::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Arguments follow the lookup's parameter order: the sixteen values, then mask0, whose
            // set bits select defaults for the unseen keys, then null for the marker parameter.
            // With mask0 = -4, id and title are kept and bits 2 to 15 take their defaults.
            return localConstructor.newInstance(
                id,
                title,
                price,
                location,
                installment,
                description,
                icon,
                badges,
                images,
                backgroundColor,
                destination,
                type,
                image,
                link,
                textColors,
                backgroundColors,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes only non-null models; a null value throws immediately unless the adapter is wrapped
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: DashboardSectionItemApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is named even when its property is null. Moshi's JsonWriter drops a pending
        // name before a null value unless serializeNulls is on, so whether nulls appear in the
        // output depends on that writer setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("price")
        nullableDashboardSectionItemPriceApiModelAdapter.toJson(writer, value.price)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("installment")
        nullableDashboardSectionItemInstallmentApiModelAdapter.toJson(writer, value.installment)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("badges")
        nullableListOfPromoBadgeAPIModelAdapter.toJson(writer, value.badges)
        writer.name("images")
        nullableListOfDashboardSectionItemImageApiModelAdapter.toJson(writer, value.images)
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("destination")
        nullableDashboardSectionItemDestinationAPIEnumAdapter.toJson(writer, value.destination)
        writer.name("type")
        nullableDashboardSectionItemTypeAPIEnumAdapter.toJson(writer, value.type)
        writer.name("image")
        nullableDashboardSectionItemImageApiModelAdapter.toJson(writer, value.image)
        writer.name("link")
        nullableLinkAPIModelAdapter.toJson(writer, value.link)
        // Key spellings here must match the options table so that output read back by fromJson
        // lands on the same properties.
        writer.name("text_colors")
        nullableListOfThemeAPIModelAdapter.toJson(writer, value.textColors)
        writer.name("background_colors")
        nullableListOfThemeAPIModelAdapter.toJson(writer, value.backgroundColors)
        writer.endObject()
    }
}

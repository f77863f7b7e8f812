/*
 * Converts PetrolAnalyticsItemAPIModel to and from a JSON object with nine snake_case keys,
 * handing each value to an adapter obtained from the supplied Moshi instance. Reading walks the
 * object once and stores each recognised field in a local. It then checks that the seven required
 * fields were seen and builds the model. Only self_service is tracked in the mask0 bit mask, and
 * that mask chooses between the plain constructor and a reflectively looked-up defaults
 * constructor cached in constructorRef. Writing emits all nine keys in a fixed order.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PetrolAnalyticsItemAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PetrolAnalyticsItemAPIModel>() {
    /**
     * The order of these names fixes the indices selectName returns, 0 for id through 8 for badge,
     * so the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "provider", "fuel_type", "icon", "name", "value", "is_lowest_price", "self_service", "badge")

    /**
     * One String adapter is shared by id, icon and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val providerAPIModelAdapter: JsonAdapter<ProviderAPIModel> = moshi.adapter(ProviderAPIModel::class.java, emptySet(), "provider")
    private val fuelTypeAPIModelAdapter: JsonAdapter<FuelTypeAPIModel> = moshi.adapter(FuelTypeAPIModel::class.java, emptySet(), "fuelType")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "value")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isBestPrice")
    private val nullableSelfServiceAPIModelAdapter: JsonAdapter<SelfServiceAPIModel?> = moshi.adapter(SelfServiceAPIModel::class.java, emptySet(), "selfService")
    private val nullablePetrolBadgeAPIModelAdapter: JsonAdapter<PetrolBadgeAPIModel?> = moshi.adapter(PetrolBadgeAPIModel::class.java, emptySet(), "badge")

    /**
     * Filled by the first fromJson call that needs the defaults constructor and reused afterwards;
     * concurrent first calls may each look it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PetrolAnalyticsItemAPIModel>? = null

    /**
     * Capacity 49 is the exact length: 21 characters of prefix, 27 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PetrolAnalyticsItemAPIModel").append(')')
    }

    /**
     * Throws when a required field is explicitly null (unexpectedNull, at that value) or absent
     * (missingProperty, after the object closes); unknown keys are ignored.
     */
    override fun fromJson(reader: JsonReader): PetrolAnalyticsItemAPIModel {
        reader.beginObject()
        // Each cleared bit marks a parameter that was present in the JSON
        var mask0: Int = -1

        var id: String? = null
        var provider: ProviderAPIModel? = null
        var fuelType: FuelTypeAPIModel? = null
        var icon: String? = null
        var name: String? = null
        var value: Double? = null
        var isBestPrice: Boolean? = null
        var selfService: SelfServiceAPIModel? = null
        var badge: PetrolBadgeAPIModel? = null

        // If a key repeats, its branch runs again and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here fails at once, while a missing id fails only after the
                    // whole object has been read.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    provider = providerAPIModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("provider", "provider", reader)
                }
                2 -> {
                    fuelType = fuelTypeAPIModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fuelType", "fuel_type", reader)
                }
                3 -> {
                    icon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("icon", "icon", reader)
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                5 -> {
                    value = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                }
                6 -> {
                    isBestPrice = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isBestPrice", "is_lowest_price", reader)
                }
                7 -> {
                    selfService = nullableSelfServiceAPIModelAdapter.fromJson(reader)
                    // An explicit JSON null still clears bit 7 (0x80), so the model receives null
                    // rather than the declared default for selfService.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // badge leaves mask0 untouched, so whether it appears never changes which
                    // constructor is used; absent and null both end as null.
                    badge = nullablePetrolBadgeAPIModelAdapter.fromJson(reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()

        // 0xffffff7f is -1 with only bit 7 cleared, and only branch 7 changes mask0, so this holds
        // exactly when self_service was present; a payload without it keeps mask0 at -1 and takes
        // the reflective route.
        if (mask0 == 0xffffff7f.toInt()) {
            // Every defaultable parameter was present: call the primary constructor directly.
            return PetrolAnalyticsItemAPIModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
                fuelType = fuelType ?: throw Util.missingProperty("fuelType", "fuel_type", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                isBestPrice = isBestPrice ?: throw Util.missingProperty("isBestPrice", "is_lowest_price", reader),
                selfService = selfService,
                badge = badge,
            )
        }

        // Fall back to the synthetic defaults constructor, passing mask0 to mark absent parameters.
        val localConstructor: Constructor<PetrolAnalyticsItemAPIModel> = this.constructorRef
            ?: PetrolAnalyticsItemAPIModel::class.java.getDeclaredConstructor(
                String::class.java,
                ProviderAPIModel::class.java,
                FuelTypeAPIModel::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                SelfServiceAPIModel::class.java,
                PetrolBadgeAPIModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // Required fields are still checked here; mask0 of -1 has bit 7 set, telling the
        // constructor to use the default for selfService, and the trailing null fills the marker
        // parameter that ends the lookup's type list.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            provider ?: throw Util.missingProperty("provider", "provider", reader),
            fuelType ?: throw Util.missingProperty("fuelType", "fuel_type", reader),
            icon ?: throw Util.missingProperty("icon", "icon", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            value ?: throw Util.missingProperty("value__", "value", reader),
            isBestPrice ?: throw Util.missingProperty("isBestPrice", "is_lowest_price", reader),
            selfService,
            badge,
            mask0,
            null,
        )
    }

    /**
     * A null model throws; otherwise all nine keys are written in the same order as options, with
     * selfService and badge handed to their nullable adapters even when null.
     */
    override fun toJson(writer: JsonWriter, value_: PetrolAnalyticsItemAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("provider")
        providerAPIModelAdapter.toJson(writer, value_.provider)

        writer.name("fuel_type")
        fuelTypeAPIModelAdapter.toJson(writer, value_.fuelType)

        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("value")
        doubleAdapter.toJson(writer, value_.value)

        writer.name("is_lowest_price")
        booleanAdapter.toJson(writer, value_.isBestPrice)

        writer.name("self_service")
        nullableSelfServiceAPIModelAdapter.toJson(writer, value_.selfService)

        writer.name("badge")
        nullablePetrolBadgeAPIModelAdapter.toJson(writer, value_.badge)

        writer.endObject()
    }
}

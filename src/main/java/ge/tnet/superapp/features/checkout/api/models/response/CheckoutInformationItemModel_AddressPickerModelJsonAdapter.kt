/*
 * Converts the address picker subtype of CheckoutInformationItemModel to and from JSON, mapping
 * nine keys onto nine constructor parameters. Only title is required; needsRefresh may be absent
 * but rejects null, and the remaining fields accept null. Four parameters (payloadType,
 * needsRefresh, missingKeys, missingKeysDescriptions) have defaults, so fromJson records in mask0
 * which of them were present. When all four were present it calls the constructor directly;
 * otherwise it calls a defaults constructor found by reflection and cached in constructorRef.
 * Writing passes every property to its delegate in option order.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import java.lang.reflect.Constructor

class CheckoutInformationItemModel_AddressPickerModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutInformationItemModel.AddressPickerModel>() {

    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("CheckoutInformationItemModel.AddressPickerModel")
        append(')')
    }

    /**
     * Names are listed in constructor parameter order, so option index n, when branch n and mask
     * bit 1 shl n all refer to the same parameter; for example, need_refetch is index 4 and clears
     * bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "icon",
        "payload_key",
        "sub_title",
        "need_refetch",
        "missing_keys",
        "missing_keys_description",
        "title",
        "value"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    private val nullableCheckoutPayLoadTypeAdapter: JsonAdapter<CheckoutPayLoadType?> = moshi.adapter(
        CheckoutPayLoadType::class.java,
        emptySet(),
        "payloadType"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "needsRefresh"
    )

    private val nullableListOfCheckoutPayLoadTypeAdapter: JsonAdapter<List<CheckoutPayLoadType>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutPayLoadType::class.java
            ),
            emptySet(),
            "missingKeys"
        )

    /**
     * JSON object keys are read as CheckoutPayLoadType values and the values as strings; the whole
     * map may be null.
     */
    private val nullableMapOfCheckoutPayLoadTypeStringAdapter:
        JsonAdapter<Map<CheckoutPayLoadType, String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            CheckoutPayLoadType::class.java,
            String::class.java
        ),
        emptySet(),
        "missingKeysDescriptions"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    @Volatile
    private var constructorRef: Constructor<CheckoutInformationItemModel.AddressPickerModel>? = null

    /**
     * Parses one JSON object in a single pass and then builds the model; unknown keys are skipped
     * and a repeated key keeps its last value. The reflective branch passes the nine values, then
     * mask0 so that set bits select defaults, then null for the marker, matching the eleven
     * parameter types it looks up.
     */
    override fun fromJson(reader: JsonReader): CheckoutInformationItemModel.AddressPickerModel {
        var description: String? = null
        var icon: String? = null
        var payloadType: CheckoutPayLoadType? = null
        var subtitle: String? = null
        // Starts as false rather than null because the reflective call passes it to a primitive
        // boolean parameter; when the key is absent its bit stays set and the constructor uses its
        // own default instead of this value.
        var needsRefresh: Boolean? = false
        var missingKeys: List<CheckoutPayLoadType>? = null
        var missingKeysDescriptions: Map<CheckoutPayLoadType, String>? = null
        var title: String? = null
        var value: String? = null
        // With all bits set, every defaulted parameter is still unread. Each defaulted key that is
        // present clears its bit even when its JSON value is null, so an explicit null replaces
        // the default instead of falling back to it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> {
                    payloadType = nullableCheckoutPayLoadTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }

                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> {
                    needsRefresh = booleanAdapter.fromJson(reader)
                    // need_refetch may be absent but not null, since needsRefresh is a non-null
                    // Boolean.
                    if (needsRefresh == null) {
                        throw unexpectedNull("needsRefresh", "need_refetch", reader)
                    }
                    mask0 = mask0 and (0x10.inv())
                }

                5 -> {
                    missingKeys = nullableListOfCheckoutPayLoadTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }

                6 -> {
                    missingKeysDescriptions =
                        nullableMapOfCheckoutPayLoadTypeStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }

                // title clears no bit because it has no default; its absence is only caught after
                // the loop, in whichever constructor call runs.
                7 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }

                8 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF8B is -1 with bits 0x04, 0x10, 0x20 and 0x40 cleared, meaning all four defaulted
        // keys were read. Example: JSON without missing_keys leaves 0x20 set, giving 0xFFFFFFAB,
        // so the reflective path runs and missingKeys takes its default.
        if (mask0 == 0xFFFFFF8B.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CheckoutInformationItemModel.AddressPickerModel(
                description = description,
                icon = icon,
                payloadType = payloadType,
                subtitle = subtitle,
                needsRefresh = needsRefresh as Boolean,
                missingKeys = missingKeys,
                missingKeysDescriptions = missingKeysDescriptions,
                title = title ?: throw missingProperty("title", "title", reader),
                value = value,
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        return (
            constructorRef ?: CheckoutInformationItemModel.AddressPickerModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                CheckoutPayLoadType::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Map::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            ).newInstance(
                description,
                icon,
                payloadType,
                subtitle,
                needsRefresh,
                missingKeys,
                missingKeysDescriptions,
                title ?: throw missingProperty("title", "title", reader),
                value,
                mask0,
                null
            )
    }

    /**
     * Keys are written in the same order as the options table, each through the delegate that
     * reads it; a null model throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutInformationItemModel.AddressPickerModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("payload_key")
        nullableCheckoutPayLoadTypeAdapter.toJson(writer, value_.payloadType)
        writer.name("sub_title")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("need_refetch")
        booleanAdapter.toJson(writer, value_.needsRefresh)
        writer.name("missing_keys")
        nullableListOfCheckoutPayLoadTypeAdapter.toJson(writer, value_.missingKeys)
        writer.name("missing_keys_description")
        nullableMapOfCheckoutPayLoadTypeStringAdapter.toJson(
            writer,
            value_.missingKeysDescriptions
        )
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

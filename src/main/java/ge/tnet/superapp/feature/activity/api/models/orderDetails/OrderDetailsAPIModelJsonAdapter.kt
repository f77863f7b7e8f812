/*
 * Reads and writes OrderDetailsAPIModel as a JSON object keyed id, title, checkout_items,
 * payment_details, receiver_info and extra_details. fromJson fills one local per key, skips
 * unknown keys, and uses bits 3 to 5 of mask0 to record which of the three optional sections
 * appeared. After endObject the three required values must be present. If every optional key was
 * seen, the primary constructor is called; otherwise the reflective default-argument constructor
 * receives the mask so missing sections take their defaults. toJson writes all six keys in
 * declaration order.
 */
package ge.tnet.superapp.feature.activity.api.models.orderDetails

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderDetailsAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailsAPIModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "checkout_items", "payment_details", "receiver_info", "extra_details"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val checkoutInformationSectionAPIModelAdapter: JsonAdapter<CheckoutInformationSectionAPIModel> =
        moshi.adapter(CheckoutInformationSectionAPIModel::class.java, emptySet(), "checkoutItems")

    /**
     * One nullable adapter is shared by the three detail sections, since they have the same type.
     */
    private val nullableAdditionalDetailsSectionAPIModelAdapter: JsonAdapter<AdditionalDetailsSectionAPIModel?> =
        moshi.adapter(AdditionalDetailsSectionAPIModel::class.java, emptySet(), "paymentDetails")

    /**
     * Cached after the first read that omits an optional section; concurrent first reads may each
     * resolve it before one write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<OrderDetailsAPIModel>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OrderDetailsAPIModel").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderDetailsAPIModel {
        var id: String? = null
        var title: String? = null
        var checkoutItems: CheckoutInformationSectionAPIModel? = null
        var paymentDetails: AdditionalDetailsSectionAPIModel? = null
        var receiverInfo: AdditionalDetailsSectionAPIModel? = null
        var extraDetails: AdditionalDetailsSectionAPIModel? = null
        // Bits still set mark parameters that fall back to their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys have no mask bit: an explicit null throws here, and an absent key
                // throws missingProperty after the object ends.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                2 -> checkoutItems = checkoutInformationSectionAPIModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("checkoutItems", "checkout_items", reader)

                3 -> {
                    paymentDetails = nullableAdditionalDetailsSectionAPIModelAdapter.fromJson(reader)
                    // Bit 3 is paymentDetails' parameter index; clearing it even for a JSON null
                    // means that null is kept instead of the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    receiverInfo = nullableAdditionalDetailsSectionAPIModelAdapter.fromJson(reader)
                    // Bit 4 stands for receiverInfo, the fifth constructor parameter, and bit 5
                    // below for extraDetails.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    extraDetails = nullableAdditionalDetailsSectionAPIModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc7 is -1 with bits 3, 4 and 5 cleared. Example: only payment_details present
        // gives 0xfffffff7, which differs, so the reflective branch runs with bits 4 and 5 still
        // set.
        return if (mask0 == 0xffffffc7.toInt()) {
            OrderDetailsAPIModel(
                id = id ?: throw missingProperty("id", "id", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                checkoutItems = checkoutItems ?: throw missingProperty("checkoutItems", "checkout_items", reader),
                paymentDetails = paymentDetails,
                receiverInfo = receiverInfo,
                extraDetails = extraDetails
            )
        } else {
            val localConstructor: Constructor<OrderDetailsAPIModel> = this.constructorRef ?:
                OrderDetailsAPIModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, CheckoutInformationSectionAPIModel::class.java,
                    AdditionalDetailsSectionAPIModel::class.java, AdditionalDetailsSectionAPIModel::class.java,
                    AdditionalDetailsSectionAPIModel::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With bits 4 and 5 set, the constructor replaces the nulls passed for receiverInfo
            // and extraDetails with their declared defaults; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                title ?: throw missingProperty("title", "title", reader),
                checkoutItems ?: throw missingProperty("checkoutItems", "checkout_items", reader),
                paymentDetails,
                receiverInfo,
                extraDetails,
                mask0,
                null
            )
        }
    }

    /**
     * Null sections are written as JSON null; the writer's serializeNulls setting decides whether
     * those pairs are kept.
     */
    override fun toJson(writer: JsonWriter, value: OrderDetailsAPIModel?): Unit = (value ?: throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    )).run {
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, id)
        writer.name("title")
        stringAdapter.toJson(writer, title)
        writer.name("checkout_items")
        checkoutInformationSectionAPIModelAdapter.toJson(writer, checkoutItems)
        writer.name("payment_details")
        nullableAdditionalDetailsSectionAPIModelAdapter.toJson(writer, paymentDetails)
        writer.name("receiver_info")
        nullableAdditionalDetailsSectionAPIModelAdapter.toJson(writer, receiverInfo)
        writer.name("extra_details")
        nullableAdditionalDetailsSectionAPIModelAdapter.toJson(writer, extraDetails)
        writer.endObject()
    }
}

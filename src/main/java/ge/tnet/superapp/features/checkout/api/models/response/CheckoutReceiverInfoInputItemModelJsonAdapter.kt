/*
 * Reads and writes CheckoutReceiverInfoInputItemModel as a JSON object through Moshi, matching
 * wire keys such as payload_key to the model's properties. fromJson reads each key into a local
 * variable and rejects explicit nulls on the three required fields. It also records in a bit mask
 * which of the three optional keys appeared. It then builds the model through the primary
 * constructor or through the reflective default-argument constructor cached in constructorRef.
 * toJson writes all six keys in a fixed order.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ge.tnet.superapp.features.checkout.api.models.CheckoutPayLoadType
import java.lang.reflect.Constructor

class CheckoutReceiverInfoInputItemModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutReceiverInfoInputItemModel>() {

    /**
     * Key order fixes the indices that selectName returns below, 0 for payload_key through 5 for
     * field_validations; any other key yields -1, and that key and its value are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payload_key", "value", "placeholder",
        "field_type", "data_type", "field_validations"
    )

    private val checkoutPayLoadTypeAdapter: JsonAdapter<CheckoutPayLoadType> =
        moshi.adapter(CheckoutPayLoadType::class.java, emptySet(), "payLoadType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fieldType")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fieldValidations")

    @Volatile
    private var constructorRef: Constructor<CheckoutReceiverInfoInputItemModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutReceiverInfoInputItemModel)"

    override fun fromJson(reader: JsonReader): CheckoutReceiverInfoInputItemModel {
        var payLoadType: CheckoutPayLoadType? = null
        var value: String? = null
        var placeholder: String? = null
        var fieldType: String? = null
        var dataType: String? = null
        var fieldValidations: List<String>? = null
        // Starts with every bit set. Bits 1, 2 and 5 stand for value, placeholder and
        // fieldValidations, matching their parameter positions, and each is cleared when its key
        // is read, so a bit still set tells the constructor to use that parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for a required key fails here with unexpectedNull, while
                // an absent key is only caught after the loop by missingProperty.
                0 -> payLoadType = checkoutPayLoadTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("payLoadType", "payload_key", reader)
                // Bit 1 is cleared even when the value read is null, because it records that the
                // key was present, not that it held a value.
                1 -> { value = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { placeholder = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> fieldType = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("fieldType", "field_type", reader)
                4 -> dataType = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("dataType", "data_type", reader)
                5 -> { fieldValidations = nullableListOfStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
            }
        }
        reader.endObject()

        // All optional properties were present, so the primary constructor can be used directly
        if (mask == 0xFFFFFFD9.toInt()) {
            return CheckoutReceiverInfoInputItemModel(
                payLoadType = payLoadType ?: throw missingProperty("payLoadType", "payload_key", reader),
                value = value,
                placeholder = placeholder,
                fieldType = fieldType ?: throw missingProperty("fieldType", "field_type", reader),
                dataType = dataType ?: throw missingProperty("dataType", "data_type", reader),
                fieldValidations = fieldValidations
            )
        }

        // Example: a payload whose only optional key is value leaves mask at 0xFFFFFFFD, which
        // differs from 0xFFFFFFD9, so this path runs with bits 2 and 5 still set, and placeholder
        // and fieldValidations take their declared defaults of null.
        val constructor = constructorRef ?: CheckoutReceiverInfoInputItemModel::class.java
            .getDeclaredConstructor(
                CheckoutPayLoadType::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // The trailing mask and null fill the Int and marker parameters looked up above, and the
        // required fields are still checked for absence before the call.
        return constructor.newInstance(
            payLoadType ?: throw missingProperty("payLoadType", "payload_key", reader),
            value, placeholder,
            fieldType ?: throw missingProperty("fieldType", "field_type", reader),
            dataType ?: throw missingProperty("dataType", "data_type", reader),
            fieldValidations, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, model: CheckoutReceiverInfoInputItemModel?) {
        // A null model is rejected rather than written as JSON null; callers that need null
        // support wrap the adapter with nullSafe.
        model ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("payload_key"); checkoutPayLoadTypeAdapter.toJson(writer, model.payLoadType)
        // Null optional values are handed to the writer as null, so whether the name is emitted
        // depends on the writer's serializeNulls setting.
        writer.name("value"); nullableStringAdapter.toJson(writer, model.value)
        writer.name("placeholder"); nullableStringAdapter.toJson(writer, model.placeholder)
        writer.name("field_type"); stringAdapter.toJson(writer, model.fieldType)
        writer.name("data_type"); stringAdapter.toJson(writer, model.dataType)
        writer.name("field_validations"); nullableListOfStringAdapter.toJson(writer, model.fieldValidations)
        writer.endObject()
    }
}

/*
 * Reads and writes CheckoutPaymentResponse as a JSON object with the keys status and
 * additional_data. fromJson uses mask0 to track whether additional_data appeared. If it did, the
 * plain constructor is called. If it did not, the Kotlin default-argument constructor is looked up
 * by reflection, cached in constructorRef and given the mask, so the declared default is used.
 * status is required: a JSON null fails while reading, and an absent key fails after endObject.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckoutPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutPaymentResponse>() {
    private val options: Options = Options.of("status", "additional_data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
        String::class.java,
        emptySet(), "status")
    private val nullableCheckoutPaymentAdditionalDataAdapter:
            JsonAdapter<CheckoutPaymentAdditionalData?> =
        moshi.adapter(CheckoutPaymentAdditionalData::class.java,
            emptySet(), "additionalData")

    /**
     * Volatile, so a constructor cached by one thread is seen by other threads; two racing first
     * calls may each look it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CheckoutPaymentResponse>? = null

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(CheckoutPaymentResponse)") }
    override fun fromJson(reader: JsonReader): CheckoutPaymentResponse {
        reader.beginObject()
        var status: String? = null
        var additionalData: CheckoutPaymentAdditionalData? = null
        // Every bit starts set, which means use the default; bit 1 stands for additionalData, the
        // second constructor parameter.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                1 -> {
                    additionalData = nullableCheckoutPaymentAdditionalDataAdapter.fromJson(reader)
                    // Clears bit 1 (value 2): -1 and -3 gives -3. An explicit JSON null also
                    // clears it, and that null is then passed on.
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -3 means the key was present, so both arguments are known and no reflection is needed.
        if (mask0 == -3 ) {
            return CheckoutPaymentResponse(
                status = status ?: throw missingProperty("status", "status", reader), additionalData
            )
        } else {
            val constructorInstance = this.constructorRef
                ?: CheckoutPaymentResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        CheckoutPaymentAdditionalData::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { ctor ->
                        this.constructorRef = ctor
                    }
            return constructorInstance.newInstance(
                    status ?: throw missingProperty("status", "status", reader), additionalData, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: CheckoutPaymentResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, response.status)

        writer.name("additional_data")
        this.nullableCheckoutPaymentAdditionalDataAdapter.toJson(writer, response.additionalData)

        writer.endObject()
    }
}

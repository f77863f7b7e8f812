/*
 * Reads and writes PayRequest as JSON with the keys request_id, amount, step and card_id. fromJson
 * records in mask whether card_id appeared. If it did, fromJson calls the plain constructor.
 * Otherwise it uses a reflective constructor that takes the mask, so cardId gets its Kotlin
 * default; that constructor is looked up once and kept in constructorRef.
 */
package ge.tnet.superapp.features.payments.models.merchants.request.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PayRequest>() {
    @Volatile
    private var constructorRef: Constructor<PayRequest>? = null

    /**
     * The selectName indices 0 to 3 follow this order, and index 3 matches the bit tracked in
     * mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request_id",
        "amount",
        "step",
        "card_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(),
        "requestId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(),
        "amount")

    /**
     * Reads card_id with null allowed, so an explicit null is kept without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PayRequest)"
    }

    override fun fromJson(reader: JsonReader): PayRequest {
        var requestId: String? = null
        var amount: Double? = null
        var step: String? = null
        var cardId: String? = null
        // Bit 3 is cleared once "card_id" has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requestId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requestId", "request_id", reader)

                1 -> amount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)

                2 -> step = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("step", "step", reader)

                // An explicit null still counts as present: the bit is cleared and cardId stays
                // null.
                3 -> {
                    cardId = nullableStringAdapter.fromJson(reader)
                    // (1 shl 3).inv() is -9, every bit but bit 3, so -1 and -9 gives -9.
                    mask = mask and (1 shl 3).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when card_id is present, mask is -9 and this path is taken. When card_id is
        // absent, mask stays -1 and control falls through.
        if (mask == (1 shl 3).inv()) {
            return PayRequest(requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                step = step ?: throw Util.missingProperty("step", "step", reader),
                cardId = cardId)
        }
        // Fall back to the synthetic constructor so the default value of cardId is applied
        val localConstructor: Constructor<PayRequest> = this.constructorRef
            ?: PayRequest::class.java.getDeclaredConstructor(String::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A set bit in mask makes the constructor use the default for that parameter. Bit 3 still
        // set therefore means cardId takes its default, and the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            step ?: throw Util.missingProperty("step", "step", reader),
            cardId,
            mask,
            null)
    }

    /**
     * A null cardId is handed to the writer as a JSON null, and the writer's serializeNulls
     * setting decides whether card_id is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: PayRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("step")
        stringAdapter.toJson(writer, value_.step)
        writer.name("card_id")
        nullableStringAdapter.toJson(writer, value_.cardId)
        writer.endObject()
    }
}

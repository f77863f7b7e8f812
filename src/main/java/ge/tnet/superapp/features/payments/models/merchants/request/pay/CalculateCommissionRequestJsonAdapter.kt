/*
 * Reads and writes CalculateCommissionRequest as JSON with the snake_case keys request_id, amount
 * and service_id. fromJson accepts the keys in any order, holds them in nullable locals and builds
 * the request once the object ends. toJson writes all three keys every time. Error helpers get the
 * Kotlin property name first and the JSON key second.
 */
package ge.tnet.superapp.features.payments.models.merchants.request.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalculateCommissionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalculateCommissionRequest>() {
    /**
     * The when branches in fromJson rely on this order: 0 request_id, 1 amount, 2 service_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request_id",
        "amount",
        "service_id")

    /**
     * Shared by requestId and serviceId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(),
        "requestId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(),
        "amount")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CalculateCommissionRequest)"
    }

    /**
     * For {"amount":5,"request_id":"r"} the loop fills amount and requestId, and then
     * missingProperty is thrown for service_id. A JSON null under any key fails inside the loop
     * instead.
     */
    override fun fromJson(reader: JsonReader): CalculateCommissionRequest {
        var requestId: String? = null
        var amount: Double? = null
        var serviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requestId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requestId", "request_id", reader)

                1 -> amount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)

                2 -> serviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceId", "service_id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-key checks, so the whole object has been consumed by
        // the time one of them throws.
        reader.endObject()
        return CalculateCommissionRequest(
            requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            serviceId = serviceId ?: throw Util.missingProperty("serviceId", "service_id", reader))
    }

    /**
     * Keys are written in options order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: CalculateCommissionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("service_id")
        stringAdapter.toJson(writer, value_.serviceId)
        writer.endObject()
    }
}

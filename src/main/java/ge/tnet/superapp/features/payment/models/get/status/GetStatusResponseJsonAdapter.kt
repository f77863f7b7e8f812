/*
 * Maps a payment status JSON object to GetStatusResponse and back using Moshi. fromJson scans the
 * keys once, matching them against a five-name table whose order fixes the when branches, and
 * gives each value to a child adapter made at construction. payment_id, status and receipts are
 * then required, while info_object and railway_subscriptions may be null or absent. toJson writes
 * all five keys in table order under their JSON names.
 */
package ge.tnet.superapp.features.payment.models.get.status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetStatusResponse>() {
    /**
     * These are JSON names, not property names: info_object feeds info and railway_subscriptions
     * feeds railwaySubscriptions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_id", "status", "receipts", "info_object",
        "railway_subscriptions"
    )

    /**
     * Used only for the required payment id, so a JSON null for it is turned into an error below.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "paymentId")

    private val paymentStatusTypeAdapter: JsonAdapter<PaymentStatusType> =
        moshi.adapter(PaymentStatusType::class.java, emptySet(), "status")

    private val listOfPaymentReceiptModelAdapter: JsonAdapter<List<PaymentReceiptModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentReceiptModel::class.java
            ), emptySet(), "receipts"
        )

    private val nullablePaymentInfoAPIModelAdapter: JsonAdapter<PaymentInfoAPIModel?> =
        moshi.adapter(PaymentInfoAPIModel::class.java, emptySet(), "info")

    private val nullableListOfRailwaySubscriptionsAPIModelAdapter:
            JsonAdapter<List<RailwaySubscriptionsAPIModel>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, RailwaySubscriptionsAPIModel::class.java
        ), emptySet(), "railwaySubscriptions"
    )

    override fun toString(): String {
        // A capacity of 39 matches the built text: a 21-character prefix, the 17-character class
        // name and one parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("GetStatusResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetStatusResponse {
        var paymentId: String? = null
        var status: PaymentStatusType? = null
        var receipts: List<PaymentReceiptModel>? = null
        var info: PaymentInfoAPIModel? = null
        var railwaySubscriptions: List<RailwaySubscriptionsAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both sides: first the property paymentId, then the JSON key
                // payment_id.
                0 -> paymentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "paymentId", "payment_id",
                    reader
                )
                1 -> status = paymentStatusTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "status", "status", reader
                )
                2 -> receipts = listOfPaymentReceiptModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "receipts", "receipts", reader
                    )
                // There is no null check here, so a null and an absent info_object both leave info
                // null and callers cannot tell them apart.
                3 -> info = nullablePaymentInfoAPIModelAdapter.fromJson(reader)
                4 -> railwaySubscriptions =
                    nullableListOfRailwaySubscriptionsAPIModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are passed over together with their whole value, including
                    // nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"payment_id":"a","status":...,"receipts":[]} succeeds with info and
        // railwaySubscriptions null. Dropping receipts throws missingProperty for receipts, but
        // only after the whole object has been read.
        return GetStatusResponse(
            paymentId = paymentId ?: throw missingProperty("paymentId", "payment_id", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            receipts = receipts ?: throw missingProperty("receipts", "receipts", reader),
            info = info,
            railwaySubscriptions = railwaySubscriptions
        )
    }

    override fun toJson(writer: JsonWriter, response: GetStatusResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_id")
        stringAdapter.toJson(writer, response.paymentId)
        writer.name("status")
        paymentStatusTypeAdapter.toJson(writer, response.status)
        writer.name("receipts")
        listOfPaymentReceiptModelAdapter.toJson(writer, response.receipts)
        writer.name("info_object")
        // The name is written even when the value is null; whether the null pair appears in the
        // output depends on the writer's null-serialization setting.
        nullablePaymentInfoAPIModelAdapter.toJson(writer, response.info)
        writer.name("railway_subscriptions")
        nullableListOfRailwaySubscriptionsAPIModelAdapter.toJson(
            writer, response.railwaySubscriptions
        )
        writer.endObject()
    }
}

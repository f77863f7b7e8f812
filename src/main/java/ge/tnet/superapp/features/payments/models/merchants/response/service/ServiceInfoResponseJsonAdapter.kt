/*
 * Converts between JSON objects with the keys request_id, step, field, action and money_info and
 * ServiceInfoResponse values. Reading makes one pass over the object, matches each key against a
 * fixed options table, and hands the three nested values to adapters obtained from the Moshi
 * instance given to the constructor. It builds the response only after confirming that all five
 * keys were present. Writing always emits the same five keys in the same order. No key may be null
 * in either direction.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("ktlint")
class ServiceInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceInfoResponse>() {
    /**
     * The index selectName returns is this key's position here, from 0 for request_id to 4 for
     * money_info. The when branches in fromJson rely on this order, so reordering or adding a key
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "request_id",
        "step",
        "field",
        "action",
        "money_info",
    )

    /**
     * This single string adapter reads and writes both request_id and step.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "requestId"
    )

    private val serviceInfoFieldModelAdapter: JsonAdapter<ServiceInfoFieldModel> = moshi.adapter(
        ServiceInfoFieldModel::class.java, emptySet(), "field"
    )

    private val serviceInfoActionModelAdapter: JsonAdapter<ServiceInfoActionModel> =
        moshi.adapter(ServiceInfoActionModel::class.java, emptySet(), "action")
    private val serviceInfoModelAdapter: JsonAdapter<ServiceInfoModel> = moshi.adapter(
        ServiceInfoModel::class.java, emptySet(), "moneyInfo"
    )

    @Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER")
    override fun fromJson(reader: JsonReader): ServiceInfoResponse {
        reader.beginObject()
        // Each local starts as null, so after the loop a null means the key never appeared. If a
        // key occurs twice, its last value is kept.
        var requestId: String? = null
        var step: String? = null
        var field: ServiceInfoFieldModel? = null
        var action: ServiceInfoActionModel? = null
        var moneyInfo: ServiceInfoModel? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present but holds JSON null fails here through unexpectedNull
                    // rather than being stored.
                    requestId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "requestId", "request_id", reader
                    )
                }


                1 -> {
                    step = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "step", "step", reader
                    )
                }

                2 -> {
                    field = serviceInfoFieldModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "field_", "field", reader
                    )

                }

                3 -> {
                    action = serviceInfoActionModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "action", "action", reader
                    )

                }

                4 -> {
                    moneyInfo = serviceInfoModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "moneyInfo", "money_info", reader
                    )
                }

                -1 -> {
                    // Keys not listed in options are discarded together with their whole value,
                    // nested objects included, so extra keys never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        // Each absent key throws missingProperty. The checks run in key order, so when both
        // request_id and step are missing, only request_id is reported.
        if (requestId == null) {
            throw missingProperty("requestId", "request_id", reader)
        }

        if (step == null) {
            throw missingProperty("step", "step", reader)
        }

        if (field == null) {
            throw missingProperty("field_", "field", reader)
        }

        if (action == null) {
            throw missingProperty("action", "action", reader)
        }

        if (moneyInfo == null) {
            throw missingProperty("moneyInfo", "money_info", reader)
        }

        // The arguments are positional and must follow the order of the constructor's parameters.
        return ServiceInfoResponse(
            requestId,
            step,
            field,
            action,
            moneyInfo,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceInfoResponse?) {
        // A null value is refused rather than written as JSON null; callers who need null output
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The names written here match the options keys, so fromJson can read this output back.
        writer.name("request_id")
        stringAdapter.toJson(writer, value_.requestId)
        writer.name("step")
        stringAdapter.toJson(writer, value_.step)
        writer.name("field")
        serviceInfoFieldModelAdapter.toJson(writer, value_.field)
        writer.name("action")
        serviceInfoActionModelAdapter.toJson(writer, value_.action)
        writer.name("money_info")
        serviceInfoModelAdapter.toJson(writer, value_.moneyInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 41 is the exact result length: 20 characters for GeneratedJsonAdapter, 19
        // for ServiceInfoResponse and 2 for the parentheses.
        return buildString(41) {
            append("GeneratedJsonAdapter")
            append('(')
            append("ServiceInfoResponse")
            append(')')
        }
    }
}

/*
 * Converts a checkout details JSON object to CheckoutDetailsResponse and back, mapping the keys
 * items, full_amount, can_pay and payload onto the model's properties. When reading, each key goes
 * through the options table to one of four delegate adapters, which are taken from the Moshi
 * instance at construction. After one pass over the object, the code checks that every property
 * was seen and then builds the model. Writing sends the same four keys, in a fixed order, through
 * the same delegates. All four properties are required and non-null: an explicit JSON null fails
 * inside the loop, and an absent key fails after the object is closed.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckoutDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutDetailsResponse>() {

    /**
     * Returns a fixed label that names the model type; the capacity 45 is only a size hint, from
     * the 21-character prefix, the 23-character type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CheckoutDetailsResponse").append(')')
    }

    /**
     * The position of each name here is the index selectName returns, so this order must stay in
     * step with the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "full_amount",
        "can_pay",
        "payload"
    )

    /**
     * Each delegate is looked up once per adapter instance; the last argument only names the
     * property in the exception Moshi throws if it finds no adapter for the type.
     */
    private val listOfCheckoutDetailsItemModelAdapter: JsonAdapter<List<CheckoutDetailsItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutDetailsItemModel::class.java
            ),
            emptySet(),
            "items"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fullAmount"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "canPay"
    )

    private val listOfCheckoutDetailsPayLoadModelAdapter: JsonAdapter<List<CheckoutDetailsPayLoadModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutDetailsPayLoadModel::class.java
            ),
            emptySet(),
            "payload"
        )

    /**
     * Each local stays null until its key is read, so null after the loop means the key never
     * appeared; a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): CheckoutDetailsResponse {
        var items: List<CheckoutDetailsItemModel>? = null
        var fullAmount: String? = null
        var canPay: Boolean? = null
        var payload: List<CheckoutDetailsPayLoadModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = listOfCheckoutDetailsItemModelAdapter.fromJson(reader)
                    if (items == null) {
                        throw unexpectedNull("items", "items", reader)
                    }
                }

                1 -> {
                    fullAmount = stringAdapter.fromJson(reader)
                    if (fullAmount == null) {
                        throw unexpectedNull("fullAmount", "full_amount", reader)
                    }
                }

                2 -> {
                    canPay = booleanAdapter.fromJson(reader)
                    if (canPay == null) {
                        throw unexpectedNull("canPay", "can_pay", reader)
                    }
                }

                3 -> {
                    payload = listOfCheckoutDetailsPayLoadModelAdapter.fromJson(reader)
                    if (payload == null) {
                        throw unexpectedNull("payload", "payload", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"items":[],"full_amount":"10","can_pay":true} gets through the loop but fails
        // at the payload check below with a missing-property error.
        if (items == null) {
            throw missingProperty("items", "items", reader)
        }
        if (fullAmount == null) {
            throw missingProperty("fullAmount", "full_amount", reader)
        }
        if (canPay == null) {
            throw missingProperty("canPay", "can_pay", reader)
        }
        if (payload == null) {
            throw missingProperty("payload", "payload", reader)
        }
        return CheckoutDetailsResponse(
            items = items,
            fullAmount = fullAmount,
            canPay = canPay,
            payload = payload,
        )
    }

    /**
     * A null model is rejected rather than written as JSON null, and the keys are always written
     * in the order items, full_amount, can_pay, payload.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfCheckoutDetailsItemModelAdapter.toJson(writer, value_.items)
        writer.name("full_amount")
        stringAdapter.toJson(writer, value_.fullAmount)
        writer.name("can_pay")
        booleanAdapter.toJson(writer, value_.canPay)
        writer.name("payload")
        listOfCheckoutDetailsPayLoadModelAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}

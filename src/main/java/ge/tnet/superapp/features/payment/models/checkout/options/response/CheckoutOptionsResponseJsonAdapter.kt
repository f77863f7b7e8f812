/*
 * Reads and writes a CheckoutOptionsResponse using Moshi. fromJson matches keys against a two-name
 * table and passes items to a list adapter of CheckoutOptionsModel and next_action to a
 * CheckoutNextActionTypes adapter. It requires both fields once the object is closed. toJson
 * writes the same two keys in the same order.
 */
package ge.tnet.superapp.features.payment.models.checkout.options.response

import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutNextActionTypes
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutOptionsModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckoutOptionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutOptionsResponse>() {
    /**
     * Index 0 is items and index 1 is next_action in the when inside fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "next_action")

    private val listOfCheckoutOptionsModelAdapter: JsonAdapter<List<CheckoutOptionsModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutOptionsModel::class.java
            ), emptySet(), "items"
        )

    private val checkoutNextActionTypesAdapter: JsonAdapter<CheckoutNextActionTypes> =
        moshi.adapter(CheckoutNextActionTypes::class.java, emptySet(), "next_action")

    override fun toString(): String {
        // A capacity of 45 equals the built text's length: a 21-character prefix, the 23-character
        // class name and the closing parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("CheckoutOptionsResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CheckoutOptionsResponse {
        var items: List<CheckoutOptionsModel>? = null
        var next_action: CheckoutNextActionTypes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for items throws unexpectedNull, while an empty array is
                // accepted and gives an empty list.
                0 -> items = listOfCheckoutOptionsModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "items", "items", reader
                )
                1 -> next_action = checkoutNextActionTypesAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "next_action", "next_action", reader
                    )
                -1 -> {
                    // Unlisted keys are skipped, so extra fields in the JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"items":[]} ends the loop with next_action still null, so missingProperty
        // is thrown for next_action.
        return CheckoutOptionsResponse(
            items = items ?: throw missingProperty("items", "items", reader),
            next_action = next_action ?: throw missingProperty("next_action", "next_action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: CheckoutOptionsResponse?) {
        // Null input is refused rather than written as JSON null; callers that need null must wrap
        // the adapter with nullSafe.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfCheckoutOptionsModelAdapter.toJson(writer, response.items)
        writer.name("next_action")
        checkoutNextActionTypesAdapter.toJson(writer, response.next_action)
        writer.endObject()
    }
}

/*
 * Reads and writes CheckoutDetailsResponse as a JSON object with the keys items and full_amount.
 * fromJson walks the object's names once and fills two nullable locals. The response is built only
 * after endObject, and only when both keys were seen with non-null values. toJson writes both keys
 * in a fixed order through the same two adapters that fromJson reads with.
 */
package ge.tnet.superapp.features.payment.models.checkout.details.response

import ge.tnet.superapp.features.payment.models.checkout.details.DetailsModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutDetailsResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<CheckoutDetailsResponse>() {

    /**
     * selectName returns the matched key's position here (0 for items, 1 for full_amount), which
     * picks the branch in fromJson; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "full_amount")

    /**
     * The parameterized type List<DetailsModel> makes Moshi return a list adapter that decodes
     * each array element with its DetailsModel adapter.
     */
    private val listOfDetailsModelAdapter: JsonAdapter<List<DetailsModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, DetailsModel::class.java), emptySet(), "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "full_amount")

    override fun toString(): String = "GeneratedJsonAdapter(${"CheckoutDetailsResponse"})"

    override fun fromJson(reader: JsonReader): CheckoutDetailsResponse {
        reader.beginObject()
        var items: List<DetailsModel>? = null
        var full_amount: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated items key overwrites the earlier value; a null result fails at
                    // once instead of counting as absent.
                    items = listOfDetailsModelAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }

                1 -> {
                    full_amount = stringAdapter.fromJson(reader)
                    if (full_amount == null) {
                        throw Util.unexpectedNull("full_amount", "full_amount", reader)
                    }
                }
            }
        }
        reader.endObject()
        // items is checked before full_amount, so when both are missing the error names items.
        if (items == null) {
            throw Util.missingProperty("items", "items", reader)
        } else if (full_amount == null) {
            throw Util.missingProperty("full_amount", "full_amount", reader)
        } else {
            return CheckoutDetailsResponse(
                items,
                full_amount,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfDetailsModelAdapter.toJson(writer, value_.items)
        writer.name("full_amount")
        stringAdapter.toJson(writer, value_.full_amount)
        writer.endObject()
    }
}

package ge.tnet.superapp.features.payment.models.checkout.details.response

import ge.tnet.superapp.features.payment.models.checkout.details.DetailsModel
import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi
import oj.Types
import pn0.EmptySet
import qj.Util

class CheckoutDetailsResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<CheckoutDetailsResponse>() {

    /**
     * A name's position here is the index matched in fromJson: 0 is items and 1 is full_amount.
     * Reordering the names breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("items", "full_amount")

    private val listOfDetailsModelAdapter: JsonAdapter<List<DetailsModel>> = moshi.c(Types.d(List::class.java, DetailsModel::class.java), EmptySet.F, "items")

    private val stringAdapter: JsonAdapter<String> = moshi.c(String::class.java, EmptySet.F, "full_amount")

    override fun toString(): String = "GeneratedJsonAdapter(${"CheckoutDetailsResponse"})"

    override fun fromJson(reader: JsonReader): CheckoutDetailsResponse {
        reader.b()
        var items: List<DetailsModel>? = null
        var full_amount: String? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier value.
        while (reader.f()) {
            when (reader.t(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.v()
                    reader.x()
                }

                0 -> {
                    items = listOfDetailsModelAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, separately from a key that never
                    // appears.
                    if (items == null) {
                        throw Util.l("items", "items", reader)
                    }
                }

                1 -> {
                    full_amount = stringAdapter.fromJson(reader)
                    if (full_amount == null) {
                        throw Util.l("full_amount", "full_amount", reader)
                    }
                }
            }
        }
        reader.d()
        // A key that never appeared leaves its local null. items is checked first, so it alone is
        // reported when both are missing.
        if (items == null) {
            throw Util.g("items", "items", reader)
        } else if (full_amount == null) {
            throw Util.g("full_amount", "full_amount", reader)
        } else {
            return CheckoutDetailsResponse(
                items,
                full_amount,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutDetailsResponse?) {
        // A null value is never written as JSON null; it throws instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.g("items")
        listOfDetailsModelAdapter.toJson(writer, value_.items)
        writer.g("full_amount")
        stringAdapter.toJson(writer, value_.full_amount)
        writer.e()
    }
}

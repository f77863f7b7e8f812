/*
 * Reads and writes InfoModel as a JSON object whose one known key is "dept", handing the value to
 * Moshi's adapter for DebtModel. fromJson scans the object's names against options, keeps the
 * "dept" value and discards every other key. toJson always emits the "dept" name.
 */
package ge.tnet.superapp.features.payments.models.paymentsDashboard

import ge.tnet.superapp.core.navigation.models.payments.DebtModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dept")

    private val nullableDebtModelAdapter: JsonAdapter<DebtModel?> =
        moshi.adapter(DebtModel::class.java, emptySet(), "debt")

    /**
     * Capacity 31 is the exact length of the result: 21 characters of prefix, 9 for InfoModel and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("InfoModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): InfoModel {
        var debt: DebtModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "dept" and -1 for any other name; a missing key leaves debt
            // null, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> debt = nullableDebtModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InfoModel(
            debt = debt,
        )
    }

    override fun toJson(writer: JsonWriter, value_: InfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dept")
        nullableDebtModelAdapter.toJson(writer, value_.debt)
        writer.endObject()
    }
}

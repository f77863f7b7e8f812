/*
 * Converts CurrencyCompaniesResponse to and from a JSON object holding updated_at and an items
 * array. fromJson reads the two keys in any order and needs both to be present and non-null. Each
 * array element is decoded by whatever adapter Moshi supplies for DashboardCompanyAPIModel. toJson
 * writes updated_at first and items second.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import ge.tnet.superapp.features.currency.analytics.api.models.compare.DashboardCompanyAPIModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurrencyCompaniesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrencyCompaniesResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "updated_at",
            "items",
        )

    /**
     * updatedAt is kept as the raw string from the server; no date parsing happens in this
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "updatedAt")
    /**
     * The element type is passed as a parameterized List so Moshi decodes each entry as
     * DashboardCompanyAPIModel; a raw List type would lose it.
     */
    private val listOfDashboardCompanyAPIModelAdapter: JsonAdapter<List<DashboardCompanyAPIModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DashboardCompanyAPIModel::class.java),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): CurrencyCompaniesResponse {
        var updatedAt: String? = null
        var items: List<DashboardCompanyAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                }

                1 -> {
                    // An empty array gives an empty list and passes, while a JSON null throws; a
                    // bad element fails the whole response.
                    items = listOfDashboardCompanyAPIModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"updated_at":"x"} with no items key throws here after the object has been
        // fully read.
        return CurrencyCompaniesResponse(
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CurrencyCompaniesResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("items")
        listOfDashboardCompanyAPIModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * A capacity of 47 is 21 for the prefix, 25 for "CurrencyCompaniesResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CurrencyCompaniesResponse").append(')')
    }
}
